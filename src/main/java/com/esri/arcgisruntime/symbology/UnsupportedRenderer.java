package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.jni.CoreUnsupportedRenderer;
import com.esri.arcgisruntime.mapping.view.Graphic;

/**
 * A renderer whose type is not supported; it returns no symbol for any feature or graphic.
 */
public final class UnsupportedRenderer extends Renderer {

  public static UnsupportedRenderer createFromInternal(CoreUnsupportedRenderer renderer) {
    if (renderer != null) {
      return new UnsupportedRenderer(renderer);
    }
    return null;
  }

  private UnsupportedRenderer(CoreUnsupportedRenderer renderer) {
    super(renderer);
  }

  /**
   * Always null: no symbol can be chosen for a renderer type that is not supported.
   */
  @Override
  public final Symbol getSymbol(Feature feature) {
    return null;
  }

  @Override
  public final Symbol getSymbol(Graphic graphic) {
    return null;
  }

}
