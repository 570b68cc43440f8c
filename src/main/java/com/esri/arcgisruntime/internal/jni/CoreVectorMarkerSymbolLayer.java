/*
 * Wraps a native vector marker symbol layer in a Java object that holds only its native handle. It
 * is built either around a handle the native side has already returned or from a CoreVector of
 * symbol elements. The element getter and setter pass handles across the native boundary in both
 * directions.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreVectorMarkerSymbolLayer extends CoreMarkerSymbolLayer {

  public static CoreVectorMarkerSymbolLayer createCoreVectorMarkerSymbolLayerFromHandle(long handle) {
    CoreVectorMarkerSymbolLayer obj = null;
    // A zero handle gives null rather than a wrapper around nothing, so callers must check the
    // result.
    if (handle != 0) {
      obj = new CoreVectorMarkerSymbolLayer();
      if (obj.mHandle != 0) {
        nativeDestroy(obj.mHandle);
      }
      obj.setHandle(handle);
    }
    return obj;
  }

  private CoreVectorMarkerSymbolLayer() {
  }

  public CoreVectorMarkerSymbolLayer(CoreVector symbolElements) {
    // A null vector is passed to the native constructor as handle 0.
    setHandle(nativeCreateWithVectorMarkerSymbolElements(symbolElements != null ? symbolElements.getHandle() : 0));
  }


  //C++ Function: GetVectorMarkerSymbolElements
  public CoreVector getVectorMarkerSymbolElements() {
    return CoreVector.createCoreVectorFromHandle(nativeGetVectorMarkerSymbolElements(getHandle()));
  }
  private static native long nativeGetVectorMarkerSymbolElements(long handle);

  //C++ Function: SetVectorMarkerSymbolElements
  public void setVectorMarkerSymbolElements(CoreVector value) {
    nativeSetVectorMarkerSymbolElements(getHandle(), value != null ? value.getHandle() : 0);
  }
  private static native void nativeSetVectorMarkerSymbolElements(long handle, long value);

  //C++ Function: CreateWithVectorMarkerSymbolElements
  private static native long nativeCreateWithVectorMarkerSymbolElements(long symbolElements);
}
