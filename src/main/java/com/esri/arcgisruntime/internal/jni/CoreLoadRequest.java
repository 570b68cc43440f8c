/*
 * Typed wrapper for a native load request. The private constructor means instances come only from
 * the handle factory, which returns null for handle 0.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreLoadRequest extends CoreRequest {

  public static CoreLoadRequest createCoreLoadRequestFromHandle(long handle) {
    CoreLoadRequest result = null;
    if (handle != 0) {
      result = new CoreLoadRequest();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CoreLoadRequest() {
  }

}
