/*
 * Wraps a native symbol handle in a type with no getters of its own. Only the static factory
 * creates instances, and it returns null when given handle zero.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUnsupportedSymbol extends CoreSymbol {

  private CoreUnsupportedSymbol() {
  }

  public static CoreUnsupportedSymbol createCoreUnsupportedSymbolFromHandle(long nativeHandle) {
    CoreUnsupportedSymbol result = null;
    if (nativeHandle != 0) {
      result = new CoreUnsupportedSymbol();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(nativeHandle);
    }
    return result;
  }

}
