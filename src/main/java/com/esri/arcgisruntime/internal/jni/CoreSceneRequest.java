/*
 * Wraps a native scene request handle. The constructor is private, so instances come only from the
 * factory, which returns null for zero.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSceneRequest extends CoreRequest {
  public static CoreSceneRequest createCoreSceneRequestFromHandle(long handle) {
    CoreSceneRequest in = null;
    if (handle != 0) {
      in = new CoreSceneRequest();
      if (in.mHandle != 0) {
        nativeDestroy(in.mHandle);
      }
      in.setHandle(handle);
    }
    return in;
  }
  private CoreSceneRequest() {
  }
}
