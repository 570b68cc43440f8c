/*
 * Wraps a native popup element handle in a type with no getters of its own. The private
 * constructor leaves the factory as the only way in, and the factory returns null for handle zero.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUnsupportedPopupElement extends CorePopupElement {

  private CoreUnsupportedPopupElement() {
  }

  /**
   * The new wrapper starts with handle zero, so the destroy branch is skipped and the wrapper
   * takes ownership of nativeHandle.
   */
  public static CoreUnsupportedPopupElement createCoreUnsupportedPopupElementFromHandle(long nativeHandle) {
    CoreUnsupportedPopupElement result = null;
    if (nativeHandle != 0) {
      result = new CoreUnsupportedPopupElement();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(nativeHandle);
    }
    return result;
  }

}
