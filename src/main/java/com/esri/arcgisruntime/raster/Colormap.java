package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreColormap;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

import javafx.scene.paint.Color;

/**
 * A colormap used to render rasters.
 */
public final class Colormap {

  private final CoreColormap mCoreColormap;

  /**
   * Private so instances come only from create or createFromInternal.
   */
  private Colormap(CoreColormap coreColormap) {
    mCoreColormap = coreColormap;
  }

  /**
   * Creates and returns a new colormap given an internal core Object.
   *
   * @param coreColormap an internal core Object
   * @return a new Colormap or null
   */
  public static Colormap createFromInternal(CoreColormap coreColormap) {
    if (coreColormap != null) {
      return new Colormap(coreColormap);
    }
    return null;
  }

  /**
   * Creates a new Colormap with an Iterable of Colors.
   *
   * @param colors an Iterable of colors
   * @return a new Colormap
   * @throws NullPointerException if Colors is null
   */
  public static Colormap create(Iterable<Color> colors) {
    // Rejects null colors early; what the core does with an empty Iterable is not checked here.
    Check.throwIfNull(colors, "colors");
    return new Colormap(
        CoreColormap.createWithColors(CoreCollectionTypeConverterUtil.convertToInternal(colors, Color.class)));
  }

  /**
   * Returns the internal core Object.
   *
   * @return a core Object
   */
  protected final CoreColormap getInternal() {
    // Protected so only classes in this package, such as ColormapRenderer, can reach the core
    // object.
    return mCoreColormap;
  }
}
