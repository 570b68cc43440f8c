/*
 * Builds native polygons through a handle-based builder whose handle field, setHandle and
 * nativeDestroy are inherited from CoreMultipartBuilder. A builder starts from an existing
 * polygon, from a spatial reference, or from a capacity plus a spatial reference, with null
 * arguments sent as handle 0. extractPolygon and toPolyline wrap the handles native code returns
 * in new objects, or return null for a 0 handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CorePolygonBuilder extends CoreMultipartBuilder {
  public static CorePolygonBuilder createCorePolygonBuilderFromHandle(
     long handle) {
    CorePolygonBuilder centity = null;

    // A 0 handle returns null instead of a builder with no peer.
    if (handle != 0) {
      centity = new CorePolygonBuilder();

      // Free automatically created member data
      if (centity.mHandle != 0) {
        nativeDestroy(centity.mHandle);
      }

      // Associate C++ peer with this abject
      centity.setHandle(handle);
    }

    return centity;
  }

  /**
   * Private, so the only way to get a builder without a new native peer is the handle factory.
   */
  private CorePolygonBuilder() {}

  public CorePolygonBuilder(
     CorePolygon polygon) {

      setHandle(nativeCreateFromPolygon(
      (polygon != null) ? polygon.getHandle() : 0));
  }

  public CorePolygonBuilder(
     CoreSpatialReference spatialReference) {

      setHandle(nativeCreateFromSpatialReference(
      (spatialReference != null) ? spatialReference.getHandle() : 0));
  }

  public CorePolygonBuilder(
     long capacity, 
     CoreSpatialReference spatialReference) {

      // capacity is passed to native code unchanged, together with the spatial reference handle or
      // 0.
      setHandle(nativeCreateWithCapacity(capacity,
      (spatialReference != null) ? spatialReference.getHandle() : 0));
  }

  //CorePolygon extractPolygon ()
  public CorePolygon extractPolygon() {
    return CorePolygon.createCorePolygonFromHandle(
       nativeExtractPolygon(getHandle()));
  }

  //CorePolyline toPolyline ()
  public CorePolyline toPolyline() {
    return CorePolyline.createCorePolylineFromHandle(
       nativeToPolyline(getHandle()));
  }

  // JNI functions

  private static native long nativeCreateFromPolygon(
     long polygon);
  private static native long nativeCreateFromSpatialReference(
     long spatialReference);
  private static native long nativeCreateWithCapacity(
     long capacity, 
     long spatialReference);
  private static native long nativeExtractPolygon(
     long handle);
  private static native long nativeToPolyline(
     long handle);
}
