/*
 * Creates native straight-line segments from Java points, raw coordinates or an angle, and each
 * constructor stores the handle returned by its native factory through setHandle. The variants
 * differ in whether z values and a spatial reference are passed. A null point or spatial reference
 * is sent as handle 0.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreLineSegment extends CoreSegment {

  /**
   * Wraps an existing native handle, and 0 returns null. Any handle the private constructor left
   * is destroyed before the new one is set.
   */
  public static CoreLineSegment createCoreLineSegmentFromHandle(long handle) {
    CoreLineSegment result = null;
    if (handle != 0) {
      result = new CoreLineSegment();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Used only by the handle factory, which supplies the handle afterwards.
   */
  private CoreLineSegment() {
  }

  /**
   * Null endpoints become handle 0 rather than failing in Java.
   */
  public CoreLineSegment(CorePoint startPoint, CorePoint endPoint) {
    setHandle(nativeCreate(
        (startPoint != null) ? startPoint.getHandle() : 0,
        (endPoint != null) ? endPoint.getHandle() : 0
    ));
  }

  public CoreLineSegment(CorePoint startPoint, CorePoint endPoint, CoreSpatialReference
      spatialReference) {
    setHandle(nativeCreateWithSpatialReference(
        (startPoint != null) ? startPoint.getHandle() : 0,
        (endPoint != null) ? endPoint.getHandle() : 0,
        (spatialReference != null) ? spatialReference.getHandle() : 0
    ));
  }

  public CoreLineSegment(double x1, double y1, double x2, double y2) {
    setHandle(nativeCreateWithXY(x1, y1, x2, y2));
  }

  /**
   * Same as the four-coordinate form, but the segment is created in the given coordinate system,
   * with null sent as 0.
   */
  public CoreLineSegment(double x1, double y1, double x2, double y2, CoreSpatialReference
      coordinateSystem) {
    setHandle(nativeCreateWithXYSpatialReference(x1, y1, x2, y2,
        (coordinateSystem != null) ? coordinateSystem.getHandle() : 0
    ));
  }

  public CoreLineSegment(double x1, double y1, double z1, double x2, double y2, double z2) {
    setHandle(nativeCreateWithXYZ(x1, y1, z1, x2, y2, z2));
  }

  public CoreLineSegment(double x1, double y1, double z1, double x2, double y2, double z2,
      CoreSpatialReference coordinateSystem) {
    setHandle(nativeCreateWithXYZSpatialReference(x1, y1, z1, x2, y2, z2,
        (coordinateSystem != null) ? coordinateSystem.getHandle() : 0
    ));
  }

  /**
   * Goes through the handle factory, so a zero native result comes back as null instead of a
   * segment.
   */
  public static CoreLineSegment createLineAtAngleFromStartPoint(CorePoint startPoint,
      double startPointAngle, double direction) {
    return createCoreLineSegmentFromHandle(nativeCreateLineAtAngleFromStartPoint(
        (startPoint != null) ? startPoint.getHandle() : 0,
        startPointAngle, direction
    ));
  }

  private static native long nativeCreate(long startPointHandle, long endPointHandle);
  private static native long nativeCreateLineAtAngleFromStartPoint(long startPointHandle,
      double startPointAngle, double direction);
  private static native long nativeCreateWithSpatialReference(long startPointHandle, long
      endPointHandle, long coordinateSystemHandle);
  private static native long nativeCreateWithXY(double x1, double y1, double x2, double y2);
  private static native long nativeCreateWithXYSpatialReference(double x1, double y1, double x2,
      double y2, long coordinateSystemHandle);
  private static native long nativeCreateWithXYZ(double x1, double y1, double z1, double x2,
      double y2, double z2);
  private static native long nativeCreateWithXYZSpatialReference(double x1, double y1, double z1,
      double x2, double y2, double z2, long coordinateSystemHandle);
}
