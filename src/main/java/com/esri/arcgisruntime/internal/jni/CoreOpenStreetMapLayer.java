/*
 * Builds an OpenStreetMap tiled layer, either creating a new native layer or adopting an existing
 * handle.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * An Open Street Map layer.
 */
public class CoreOpenStreetMapLayer extends CoreWebTiledLayer {
  public static CoreOpenStreetMapLayer createCoreOpenStreetMapLayerFromHandle(long handle) {
    CoreOpenStreetMapLayer instance = null;
    if (handle != 0) {
      instance = new CoreOpenStreetMapLayer();
      // The public constructor has already created a native layer, so that layer is destroyed
      // before the given handle replaces it.
      if (instance.mHandle != 0) {
        nativeDestroy(instance.mHandle);
      }
      instance.setHandle(handle);
    }
    return instance;
  }


  public CoreOpenStreetMapLayer() {
    setHandle(nativeCreate());
  }

  private static native long nativeCreate();

}
