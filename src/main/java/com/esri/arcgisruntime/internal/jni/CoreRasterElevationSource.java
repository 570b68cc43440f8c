/*
 * Elevation source built from raster files; its list of file paths is read and replaced as a
 * native vector, and its full extent is read as an envelope. Handle storage and destruction are
 * inherited from CoreElevationSource.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreRasterElevationSource extends CoreElevationSource
{
  /**
   * The no-argument constructor creates a native source, so that fresh handle is destroyed before
   * the given one is adopted; a zero handle gives null.
   */
  public static CoreRasterElevationSource createCoreRasterElevationSourceFromHandle(long handle) {
    CoreRasterElevationSource result = null;
    if (handle != 0) {
      result = new CoreRasterElevationSource();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }
  
  public CoreRasterElevationSource() {
    setHandle(nativeCreate());
  }
  
  /**
   * A null vector is sent to native code as a zero handle.
   */
  public CoreRasterElevationSource(CoreVector filePaths) {
    setHandle(nativeCreateWithFilePaths(((filePaths == null) ? 0 : filePaths.getHandle())));
  }
  
  public CoreVector getFilePaths() {
    return CoreVector.createCoreVectorFromHandle(nativeGetFilePaths(getHandle()));
  }
  
  public void setFilePaths(CoreVector filePaths) {
    // A null vector is likewise sent as a zero handle.
    nativeSetFilePaths(getHandle(), ((filePaths == null) ? 0 : filePaths.getHandle()));
  }
  
  public CoreEnvelope getFullExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
  }
  
  private static native long nativeCreate();
  
  private static native long nativeCreateWithFilePaths(long filePathsHandle);
  
  private static native long nativeGetFilePaths(long handle);
  
  private static native long nativeGetFullExtent(long handle);
  
  private static native void nativeSetFilePaths(long handle, long filePathsHandle);
}
