package com.esri.arcgisruntime.internal.jni;

// This class is not instantiable by itself; it can only be created from the static factory method of this class.
public class CoreUnknownLayer extends CoreLayer {

  /**
   * Private so that instances come only from the factory, which takes ownership of a native
   * handle.
   */
  private CoreUnknownLayer() {
  }

  /**
   * A zero handle yields null; otherwise the new wrapper owns the handle and frees it when
   * disposed.
   */
  public static CoreUnknownLayer createCoreUnknownLayerFromHandle(long nativeHandle) {
    CoreUnknownLayer result = null;
    if (nativeHandle != 0) {
      result = new CoreUnknownLayer();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(nativeHandle);
    }
    return result;
  }

}
