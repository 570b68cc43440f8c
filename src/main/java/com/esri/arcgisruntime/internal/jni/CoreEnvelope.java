/*
 * Wraps a native envelope geometry described by minimum and maximum x and y values, with optional
 * z and m values. The constructors cover two-dimensional, z-aware, center-based and two-point
 * forms, and each stores the handle returned by native code. The m-aware forms are static
 * factories that pass the returned handle through createCoreEnvelopeFromHandle instead. Accessors
 * pass the stored handle to native calls and return whatever the native object reports.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreEnvelope extends CoreGeometry {

  /**
   * Static factory for creating new object wrapping specific native handle.
   * @param nativeHandle native handle
   * @return new Java wrapper object to be used for accessing the object by Java code.
   */
  public static CoreEnvelope createCoreEnvelopeFromHandle(long nativeHandle) {
    // A zero handle yields null. For example, createCoreEnvelopeFromHandle(0) returns null, while
    // any nonzero handle h yields a new wrapper whose getHandle() returns h.
    CoreEnvelope result = null;
    if (nativeHandle != 0L) {
      result = new CoreEnvelope();
      // The private constructor sets no handle. If the superclass left one set, it is destroyed
      // here so it is not lost when setHandle replaces it with the adopted handle.
      if (result.getHandle() != 0) {
        result.nativeDestroy(result.getHandle());
      }
      result.setHandle(nativeHandle);
    }
    return result;
  }
  
  /**
   * Private constructor disallows instantiation with 0 as the native handle.
   */
  private CoreEnvelope () {
  }
  
  /**
   * Centered form: width and height are passed to native code along with the center's handle, or
   * 0L when centre is null. No argument checks are done in Java.
   */
  public CoreEnvelope(CorePoint centre, double dWidth, double dHeight) {
    this.setHandle(nativeCreateWithCenterPoint((centre != null) ? centre.getHandle() : 0L, dWidth, dHeight));
  }

  /**
   * Same as the three-argument centered form, with dDepth passed on as a fourth extent.
   */
  public CoreEnvelope(CorePoint centre, double dWidth, double dHeight, double dDepth) {
    this.setHandle(nativeCreateWithCenterPointAndDepth((centre != null) ? centre.getHandle() : 0L, dWidth, dHeight, dDepth));
  }

  /**
   * Two-point form: min and max are each reduced to a handle, 0L when null, and native code builds
   * the envelope from them.
   */
  public CoreEnvelope(CorePoint min, CorePoint max) {
    this.setHandle(nativeCreateWithPoints((min != null) ? min.getHandle() : 0L, (max != null) ? max.getHandle() : 0L));
  }

  /**
   * Corner values are passed in xMin, yMin, xMax, yMax order, and no spatial reference is given in
   * this form.
   */
  public CoreEnvelope(double xMin, double yMin, double xMax, double yMax) {
    this.setHandle(nativeCreateWithXY(xMin, yMin, xMax, yMax));
  }

  public CoreEnvelope(double xMin, double yMin, double xMax, double yMax, CoreSpatialReference reference) {
    this.setHandle(nativeCreateWithXYSpatialReference(xMin, yMin, xMax, yMax, (reference != null) ? reference.getHandle() : 0L));
  }

  /**
   * This x, y, z form takes the six-double signature. The m-aware variant with the same parameter
   * count therefore has to be a static factory with a distinct name instead of a constructor.
   */
  public CoreEnvelope(double xMin, double yMin, double zMin, double xMax, double yMax, double zMax) {
    this.setHandle(nativeCreateWithXYZ(xMin, yMin, zMin, xMax, yMax, zMax));
  }

  public CoreEnvelope(double xMin, double yMin, double zMin, double xMax, double yMax, double zMax, CoreSpatialReference spatialReference) {
    this.setHandle(nativeCreateWithXYZSpatialReference(xMin, yMin, zMin, xMax, yMax, zMax, (spatialReference != null) ? spatialReference.getHandle() : 0L));
  }

  public CorePoint getCenter() {
    // Each call wraps the returned center handle in a new CorePoint, so every call gives a
    // separate Java object.
    return CorePoint.createCorePointFromHandle(nativeGetCenter(getHandle()));
  }

  public double getDepth() {
    return nativeGetDepth(getHandle());
  }

  public double getHeight() {
    return nativeGetHeight(getHandle());
  }

  public double getMMax() {
    return nativeGetMMax(getHandle());
  }

  public double getMMin() {
    return nativeGetMMin(getHandle());
  }

  public double getWidth() {
    return nativeGetWidth(getHandle());
  }

  public double getXMax() {
    return nativeGetXMax(getHandle());
  }

  public double getXMin() {
    return nativeGetXMin(getHandle());
  }

  public double getYMax() {
    return nativeGetYMax(getHandle());
  }

  public double getYMin() {
    return nativeGetYMin(getHandle());
  }

  public double getZMax() {
    return nativeGetZMax(getHandle());
  }

  public double getZMin() {
    return nativeGetZMin(getHandle());
  }

  /**
   * Returns null when native creation yields 0, whereas the constructors store whatever handle
   * comes back.
   */
  public static CoreEnvelope createWithM(double xMin, double yMin, double mMin, double xMax, double yMax, double mMax) {
    return createCoreEnvelopeFromHandle((nativeCreateWithM(xMin, yMin, mMin, xMax, yMax, mMax)));
  }

  public static CoreEnvelope createWithMSpatialReference(double xMin, double yMin, double mMin, double xMax, double yMax, double mMax, CoreSpatialReference spatialReference) {
    return createCoreEnvelopeFromHandle((nativeCreateWithMSpatialReference(xMin, yMin, mMin, xMax, yMax, mMax, (spatialReference != null) ? spatialReference.getHandle() : 0L)));
  }

  public static CoreEnvelope createWithZM(double xMin, double yMin, double zMin, double mMin, double xMax, double yMax, double zMax, double mMax) {
    return createCoreEnvelopeFromHandle((nativeCreateWithZM(xMin, yMin, zMin, mMin, xMax, yMax, zMax, mMax)));
  }

  /**
   * Full form with z, m and a spatial reference. A null spatialReference is sent as 0L.
   */
  public static CoreEnvelope createWithZMSpatialReference(double xMin, double yMin, double zMin, double mMin, double xMax, double yMax, double zMax, double mMax, CoreSpatialReference spatialReference) {
    return createCoreEnvelopeFromHandle((nativeCreateWithZMSpatialReference(xMin, yMin, zMin, mMin, xMax, yMax, zMax, mMax, (spatialReference != null) ? spatialReference.getHandle() : 0L)));
  }

  private static native long nativeCreateWithCenterPoint(long nativeCentre, double dWidth, double dHeight);
  private static native long nativeCreateWithCenterPointAndDepth(long nativeCentre, double dWidth, double dHeight, double dDepth);
  private static native long nativeCreateWithM(double xMin, double yMin, double mMin, double xMax, double yMax, double mMax);
  private static native long nativeCreateWithMSpatialReference(double xMin, double yMin, double mMin, double xMax, double yMax, double mMax, long nativeSpatialReference);
  private static native long nativeCreateWithPoints(long nativeMin, long nativeMax);
  private static native long nativeCreateWithXY(double xMin, double yMin, double xMax, double yMax);
  private static native long nativeCreateWithXYSpatialReference(double xMin, double yMin, double xMax, double yMax, long nativeReference);
  private static native long nativeCreateWithXYZ(double xMin, double yMin, double zMin, double xMax, double yMax, double zMax);
  private static native long nativeCreateWithXYZSpatialReference(double xMin, double yMin, double zMin, double xMax, double yMax, double zMax, long nativeSpatialReference);
  private static native long nativeCreateWithZM(double xMin, double yMin, double zMin, double mMin, double xMax, double yMax, double zMax, double mMax);
  private static native long nativeCreateWithZMSpatialReference(double xMin, double yMin, double zMin, double mMin, double xMax, double yMax, double zMax, double mMax, long nativeSpatialReference);
  private static native long nativeGetCenter(long nativeHandle);
  private static native double nativeGetDepth(long nativeHandle);
  private static native double nativeGetHeight(long nativeHandle);
  private static native double nativeGetMMax(long nativeHandle);
  private static native double nativeGetMMin(long nativeHandle);
  private static native double nativeGetWidth(long nativeHandle);
  private static native double nativeGetXMax(long nativeHandle);
  private static native double nativeGetXMin(long nativeHandle);
  private static native double nativeGetYMax(long nativeHandle);
  private static native double nativeGetYMin(long nativeHandle);
  private static native double nativeGetZMax(long nativeHandle);
  private static native double nativeGetZMin(long nativeHandle);

}
