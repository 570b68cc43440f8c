package com.esri.arcgisruntime.internal.jni;

/**
 * A simple class which holds common information for simple fill symbols.
 * 
 */
public class CoreMaterialFillSymbolLayer extends CoreFillSymbolLayer {

  /**
   * This factory calls the public constructor, which already creates a native layer through
   * nativeCreate. The check below destroys that layer so it is not leaked when the given handle is
   * adopted.
   */
  public static CoreMaterialFillSymbolLayer createCoreMaterialFillSymbolLayerFromHandle(long handle) {
    CoreMaterialFillSymbolLayer result = null;
    if (handle != 0) {
      result = new CoreMaterialFillSymbolLayer();

      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }

      result.setHandle(handle);
    }

    return result;
  }

  /**
   * Constructor for a CoreMaterialFillSymbolLayer.
   *
   */
  public CoreMaterialFillSymbolLayer() {
    super();
    // super() runs first, then the handle from nativeCreate is set on this wrapper.
    setHandle(nativeCreate());
  }

  /**
   * Constructor for a CoreMaterialFillSymbolLayer with a color.
   *
   */
  public CoreMaterialFillSymbolLayer(CoreColor color) {
    super();
    // A null color is passed as handle 0 to the native constructor.
    setHandle(nativeCreateWithColor(color != null ? color.getHandle() : 0 ));
  }

  /**
   * The symbol color. This method returns the symbol color.
   */
  public CoreColor getColor() {
    return CoreColor.createFromHandle(nativeGetColor(getHandle()));
  }

  /**
   * The symbol color. This method sets the symbol color.
   */
  public void setColor(CoreColor newColor) {
    nativeSetColor(getHandle(), (newColor != null) ? newColor.getHandle() : 0);
  }

  /**
   * The color mixing mode. This method returns the color mixing
   * mode.
   */
  public CoreColorMixMode getColorMixMode() {
    return CoreColorMixMode.fromValue(nativeGetColorMixMode(getHandle()));
  }

  /**
   * The color mixing mode. This method sets the color mixing
   * mode.
   */
  public void setColorMixMode(CoreColorMixMode enable) {
    // A null mode throws NullPointerException at getValue() before the native call.
    nativeSetColorMixMode(getHandle(), enable.getValue());
  }

  /**
   * The symbol layer edges. This method returns the symbol layer
   * edges.
   */
  public CoreSymbolLayerEdges3D getEdges() {
    return CoreSymbolLayerEdges3D.createCoreSymbolLayerEdges3DFromHandle(nativeGetEdges(getHandle()));
  }

  /**
   * The symbol layer edges. This method sets the symbol layer
   * edges.
   */
  public void setEdges(CoreSymbolLayerEdges3D newEdges) {
    // Null edges are passed as handle 0.
    nativeSetEdges(getHandle(), (newEdges != null) ? newEdges.getHandle() : 0);
  }

  private static native long nativeCreate();

  private static native long nativeCreateWithColor(long color);

  private static native long nativeGetColor(long handle);

  private static native void nativeSetColor(long othis, long color);

  private static native int nativeGetColorMixMode(long handle);

  private static native void nativeSetColorMixMode(long othis, int enable);

  private static native long nativeGetEdges(long handle);

  private static native void nativeSetEdges(long othis, long newEdges);
}
