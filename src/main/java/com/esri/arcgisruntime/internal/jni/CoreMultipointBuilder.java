/*
 * Builds multipoints in native code: a builder starts from an existing multipoint or from a
 * spatial reference, and its points are read or replaced as a mutable point collection. Null
 * arguments are sent as handle 0, and the static factory adopts an existing native builder handle.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Builder for multipoints; native lifetime handling is inherited from CoreGeometryBuilder.
 */
public class CoreMultipointBuilder extends CoreGeometryBuilder {

  /**
   * Creates an instance of {@code CoreMultipointBuilder} from a handle to a native MultipointBuilder object; a 0 handle
   * gives null.
   */
  public static CoreMultipointBuilder createCoreMultipointBuilderFromHandle(long handle) {
    CoreMultipointBuilder ret = null;
    if (handle != 0) {
      ret = new CoreMultipointBuilder();
      // The private constructor makes no native object itself, so this destroy runs only if the
      // CoreGeometryBuilder constructor has set a handle.
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }
    return ret;
  }

  private CoreMultipointBuilder() {
  }

  public CoreMultipointBuilder(CoreMultipoint multipoint) {
    setHandle(nativeCreateFromMultipoint(multipoint != null ? multipoint.getHandle() : 0L));
  }

  public CoreMultipointBuilder(CoreSpatialReference spatialReference) {
    setHandle(nativeCreateFromSpatialReference(spatialReference != null ? spatialReference.getHandle() : 0L));
  }

  /**
   * Returns a new wrapper around the native point collection handle on each call.
   */
  public CoreMutablePointCollection getPoints() {
    return CoreMutablePointCollection.createCoreMutablePointCollectionFromHandle(nativeGetPoints(getHandle()));
  }

  public void setPoints(CoreMutablePointCollection value) {
    nativeSetPoints(getHandle(), value != null ? value.getHandle() : 0L);
  }

  private static native long nativeGetPoints(long handle);
  private static native void nativeSetPoints(long handle, long value);
  private static native long nativeCreateFromMultipoint(long multipoint);
  private static native long nativeCreateFromSpatialReference(long spatialReference);
}
