/*
 * Wraps a native ENC layer, a CoreLayer subtype, built either from a CoreENCCell or from an
 * existing handle. Cell lookup, feature selection and clearing the selection each pass the layer
 * handle to a static native method.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreENCLayer extends CoreLayer
{
  
  /**
   * Zero yields null; any other handle is set on a layer built with the private constructor.
   */
  public static CoreENCLayer createCoreENCLayerFromHandle(long handle) {

    CoreENCLayer value = null;
    if (handle != 0) {
      value = new CoreENCLayer();
      if (value.mHandle != 0)
        nativeDestroy(value.mHandle);
      value.setHandle(handle);
    }
    return value;
  }

  public CoreENCLayer(com.esri.arcgisruntime.internal.jni.CoreENCCell cell) {
    // A null cell is sent as handle 0; the handle of the new native layer becomes this wrapper's
    // handle.
    setHandle(nativeCreateWithCell(cell != null ? cell.getHandle() : 0));
  }

  private CoreENCLayer() {
    super();
  }
  

  
  public com.esri.arcgisruntime.internal.jni.CoreENCCell getCell()  {
    return com.esri.arcgisruntime.internal.jni.CoreENCCell.createCoreENCCellFromHandle(nativeGetCell(getHandle()));
  }
  

  
  public void clearSelection()  {
    nativeClearSelection(getHandle());
  }
  

  
  /**
   * Static because the native call takes no layer handle, so the result is not tied to any one
   * layer.
   */
  public static com.esri.arcgisruntime.internal.jni.CoreENCEnvironmentSettings getEnvironmentSettings()  {
    return com.esri.arcgisruntime.internal.jni.CoreENCEnvironmentSettings.createCoreENCEnvironmentSettingsFromHandle(nativeGetEnvironmentSettings());
  }
  

  
  public void selectFeature(com.esri.arcgisruntime.internal.jni.CoreENCFeature enc)  {
    // A null feature is sent as handle 0.
    nativeSelectFeature(getHandle(), enc != null ? enc.getHandle() : 0);
  }
  
  
  
  private static native long nativeCreateWithCell(long cell);
  private static native long nativeGetCell(long handle);
  private static native void nativeClearSelection(long handle);
  private static native long nativeGetEnvironmentSettings();
  private static native void nativeSelectFeature(long handle, long enc);
  
}
