/*
 * Request subtype with no members of its own, built only from an existing native handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreJSONRequest extends CoreRequest {

  /**
   * Returns null for handle 0; otherwise it wraps and owns the handle.
   */
  public static CoreJSONRequest createCoreJSONRequestFromHandle(long coreJSONRequestHandle) {
    CoreJSONRequest coreJSONRequest = null;

    if (coreJSONRequestHandle != 0) {
      coreJSONRequest = new CoreJSONRequest();

      if (coreJSONRequest.mHandle != 0) {
        nativeDestroy(coreJSONRequest.mHandle);
      }

      coreJSONRequest.setHandle(coreJSONRequestHandle);
    }

    return coreJSONRequest;
  }

  private CoreJSONRequest() {
  }
}
