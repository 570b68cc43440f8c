package com.esri.arcgisruntime.internal.jni;

// This class is not instantiable by itself; it can only be created from the static factory method of this class.
public class CoreUnsupportedLayer extends CoreLayer {

  /**
   * Private so that instances come only from the factory below.
   */
  private CoreUnsupportedLayer() {
  }

  /**
   * A zero handle yields null; otherwise the wrapper takes over the handle and releases it on
   * dispose.
   */
  public static CoreUnsupportedLayer createCoreUnsupportedLayerFromHandle(long nativeHandle) {
    CoreUnsupportedLayer result = null;
    if (nativeHandle != 0) {
      result = new CoreUnsupportedLayer();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(nativeHandle);
    }
    return result;
  }

}
