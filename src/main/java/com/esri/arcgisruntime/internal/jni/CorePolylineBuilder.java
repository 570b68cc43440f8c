/*
 * Builds native polylines through a handle-based builder that inherits its handle storage,
 * setHandle and nativeDestroy from CoreMultipartBuilder. A builder is created from an existing
 * polyline, from a spatial reference, or from a capacity with a spatial reference, and null
 * arguments become handle 0. extractPolyline wraps the returned handle in a new CorePolyline, or
 * gives null for 0.
 */
package com.esri.arcgisruntime.internal.jni;

public class CorePolylineBuilder extends CoreMultipartBuilder {
  public static CorePolylineBuilder createCorePolylineBuilderFromHandle(
     long handle) {
    CorePolylineBuilder centity = null;

    // A 0 handle yields null rather than a builder without a peer.
    if (handle != 0) {
      centity = new CorePolylineBuilder();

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
   * Private, so builders without a fresh native peer come only from the handle factory.
   */
  private CorePolylineBuilder() {}

  public CorePolylineBuilder(
     CorePolyline polyline) {

      setHandle(nativeCreateFromPolyline(
      (polyline != null) ? polyline.getHandle() : 0));
  }

  public CorePolylineBuilder(
     CoreSpatialReference spatialReference) {

      setHandle(nativeCreateFromSpatialReference(
      (spatialReference != null) ? spatialReference.getHandle() : 0));
  }

  public CorePolylineBuilder(
     long capacity, 
     CoreSpatialReference spatialReference) {

      // capacity goes to native code as given, along with the spatial reference handle or 0.
      setHandle(nativeCreateWithCapacity(capacity,
      (spatialReference != null) ? spatialReference.getHandle() : 0));
  }

  //CorePolyline extractPolyline ()
  public CorePolyline extractPolyline() {
    return CorePolyline.createCorePolylineFromHandle(
       nativeExtractPolyline(getHandle()));
  }

  // JNI functions

  private static native long nativeCreateFromPolyline(
     long polyline);
  private static native long nativeCreateFromSpatialReference(
     long spatialReference);
  private static native long nativeCreateWithCapacity(
     long capacity, 
     long spatialReference);
  private static native long nativeExtractPolyline(
     long handle);
}
