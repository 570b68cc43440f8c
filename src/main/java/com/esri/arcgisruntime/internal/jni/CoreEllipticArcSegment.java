/*
 * Wraps a native elliptic arc segment in a Java object that holds only its handle. Arcs are built
 * in two ways: the public constructors store whatever handle native code returns, and the static
 * circular-arc factories route the returned handle through createCoreEllipticArcSegmentFromHandle.
 * Every getter passes the stored handle to a native call, so values are read from the native
 * object each time rather than cached in Java.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreEllipticArcSegment extends CoreSegment {

  /**
   * Static factory for creating new object wrapping specific native handle.
   * @param nativeHandle native handle
   * @return new Java wrapper object to be used for accessing the object by Java code.
   */
  public static CoreEllipticArcSegment createCoreEllipticArcSegmentFromHandle(long nativeHandle) {
    // A zero handle returns null, so a failed native creation in the static factories reaches the
    // caller as null rather than as a wrapper around 0.
    CoreEllipticArcSegment result = null;
    if (nativeHandle != 0L) {
      result = new CoreEllipticArcSegment();
      // The no-argument constructor sets no handle itself. If the superclass left one set, it is
      // destroyed here so it is not lost when setHandle overwrites it with the adopted handle.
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
  private CoreEllipticArcSegment () {
  }
  
  /**
   * A null center point or spatial reference is passed to native code as handle 0L. This
   * constructor checks neither the arguments nor the returned handle.
   */
  public CoreEllipticArcSegment(CorePoint centerPoint, double semiMajorAxis, double semiMinorAxis, double rotationAngle, double startAngle, double endAngle, CoreSpatialReference spatialReference) {
    this.setHandle(nativeCreateWithCenter((centerPoint != null) ? centerPoint.getHandle() : 0L, semiMajorAxis, semiMinorAxis, rotationAngle, startAngle, endAngle, (spatialReference != null) ? spatialReference.getHandle() : 0L));
  }

  /**
   * Describes the arc by its endpoints rather than its center. The same null-to-0L mapping applies
   * to both points and the spatial reference, and the flags and angles are passed on unchanged.
   */
  public CoreEllipticArcSegment(CorePoint startPoint, CorePoint endPoint, double minorMajorRatio, boolean isCircular, boolean isCounterClockwise, double rotationAngle, double centralAngle, CoreSpatialReference spatialReference) {
    this.setHandle(nativeCreateWithStartAndEndpoints((startPoint != null) ? startPoint.getHandle() : 0L, (endPoint != null) ? endPoint.getHandle() : 0L, minorMajorRatio, isCircular, isCounterClockwise, rotationAngle, centralAngle, (spatialReference != null) ? spatialReference.getHandle() : 0L));
  }

  public CorePoint getCenterPoint() {
    // Builds a fresh CorePoint wrapper around the handle returned on each call, so two calls give
    // two distinct Java objects.
    return CorePoint.createCorePointFromHandle(nativeGetCenterPoint(getHandle()));
  }

  public double getCentralAngle() {
    return nativeGetCentralAngle(getHandle());
  }

  public double getEndAngle() {
    return nativeGetEndAngle(getHandle());
  }

  public boolean getIsCircular() {
    return nativeGetIsCircular(getHandle());
  }

  public boolean getIsCounterClockwise() {
    return nativeGetIsCounterClockwise(getHandle());
  }

  public double getMinorMajorRatio() {
    return nativeGetMinorMajorRatio(getHandle());
  }

  public double getRotationAngle() {
    return nativeGetRotationAngle(getHandle());
  }

  public double getSemiMajorAxis() {
    return nativeGetSemiMajorAxis(getHandle());
  }

  public double getSemiMinorAxis() {
    return nativeGetSemiMinorAxis(getHandle());
  }

  public double getStartAngle() {
    return nativeGetStartAngle(getHandle());
  }

  /**
   * Unlike the constructors, this factory can return null: if the native call returns 0,
   * createCoreEllipticArcSegmentFromHandle returns null.
   */
  public static CoreEllipticArcSegment createCircularEllipticArcWithCenterRadiusAndAngles(CorePoint centerPoint, double radius, double startAngleDegrees, double endAngleDegrees, CoreSpatialReference spatialReference) {
    return createCoreEllipticArcSegmentFromHandle((nativeCreateCircularEllipticArcWithCenterRadiusAndAngles((centerPoint != null) ? centerPoint.getHandle() : 0L, radius, startAngleDegrees, endAngleDegrees, (spatialReference != null) ? spatialReference.getHandle() : 0L)));
  }

  /**
   * Three points define the circle. Each null point becomes 0L, and a 0 result from native code
   * becomes a null return.
   */
  public static CoreEllipticArcSegment createCircularEllipticArcWithStartEndAndInterior(CorePoint startPoint, CorePoint endPoint, CorePoint interiorPoint, CoreSpatialReference spatialReference) {
    return createCoreEllipticArcSegmentFromHandle((nativeCreateCircularEllipticArcWithStartEndAndInterior((startPoint != null) ? startPoint.getHandle() : 0L, (endPoint != null) ? endPoint.getHandle() : 0L, (interiorPoint != null) ? interiorPoint.getHandle() : 0L, (spatialReference != null) ? spatialReference.getHandle() : 0L)));
  }

  private static native long nativeCreateCircularEllipticArcWithCenterRadiusAndAngles(long nativeCenterPoint, double radius, double startAngleDegrees, double endAngleDegrees, long nativeSpatialReference);
  private static native long nativeCreateCircularEllipticArcWithStartEndAndInterior(long nativeStartPoint, long nativeEndPoint, long nativeInteriorPoint, long nativeSpatialReference);
  private static native long nativeCreateWithCenter(long nativeCenterPoint, double semiMajorAxis, double semiMinorAxis, double rotationAngle, double startAngle, double endAngle, long nativeSpatialReference);
  private static native long nativeCreateWithStartAndEndpoints(long nativeStartPoint, long nativeEndPoint, double minorMajorRatio, boolean isCircular, boolean isCounterClockwise, double rotationAngle, double centralAngle, long nativeSpatialReference);
  private static native long nativeGetCenterPoint(long nativeHandle);
  private static native double nativeGetCentralAngle(long nativeHandle);
  private static native double nativeGetEndAngle(long nativeHandle);
  private static native boolean nativeGetIsCircular(long nativeHandle);
  private static native boolean nativeGetIsCounterClockwise(long nativeHandle);
  private static native double nativeGetMinorMajorRatio(long nativeHandle);
  private static native double nativeGetRotationAngle(long nativeHandle);
  private static native double nativeGetSemiMajorAxis(long nativeHandle);
  private static native double nativeGetSemiMinorAxis(long nativeHandle);
  private static native double nativeGetStartAngle(long nativeHandle);

}
