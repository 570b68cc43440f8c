/*
 * Wraps a native renderer handle in a type with no getters of its own. Only the static factory
 * creates instances, and it returns null when given handle zero.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUnsupportedRenderer extends CoreRenderer {

  private CoreUnsupportedRenderer() {
  }

  public static CoreUnsupportedRenderer createCoreUnsupportedRendererFromHandle(long nativeHandle) {
    CoreUnsupportedRenderer result = null;
    if (nativeHandle != 0) {
      result = new CoreUnsupportedRenderer();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(nativeHandle);
    }
    return result;
  }

}
