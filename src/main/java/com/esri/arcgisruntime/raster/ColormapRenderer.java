package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreColormapRenderer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

import java.util.List;

import javafx.scene.paint.Color;

/**
 * A ColormapRenderer.
 */
public final class ColormapRenderer extends RasterRenderer {

  private final CoreColormapRenderer mCoreColormapRenderer;

  private Colormap mColormap;

  /**
   * Creates a ColormapRenderer.
   *
   * @param colors the colors of the ColormapRenderer
   * @throws IllegalArgumentException if any of the arguments are null
   */
  public ColormapRenderer(List<Color> colors) {
    // The colormap field stays null here and is built lazily by getColormap.
    this(createCore(colors));
  }

  /**
   * Creates a ColormapRenderer.
   *
   * @param colormap the ColormapRenderer's colormap
   * @throws IllegalArgumentException if any of the arguments are null
   */
  public ColormapRenderer(Colormap colormap) {
    // Core is built and checked before this(), then the caller's colormap is kept so getColormap
    // returns that same object.
    this(createCoreWithColormap(colormap));
    mColormap = colormap;
  }

  private static CoreColormapRenderer createCore(List<Color> colors) {
    Check.throwIfNull(colors, "colors");
    return new CoreColormapRenderer(CoreCollectionTypeConverterUtil.convertToInternal(colors, Color.class));
  }

  private static CoreColormapRenderer createCoreWithColormap(Colormap colormap) {
    Check.throwIfNull(colormap, "colormap");
    return new CoreColormapRenderer(colormap.getInternal());
  }

  /**
   * Shared by both public constructors and createFromInternal; it leaves mColormap unset.
   */
  private ColormapRenderer(CoreColormapRenderer coreColormapRenderer) {
    super(coreColormapRenderer);
    mCoreColormapRenderer = coreColormapRenderer;
  }

  /**
   * Returns the colormap used by an instance of a colormap renderer.
   *
   * @return a Colormap
   */
  public final Colormap getColormap() {
    // Built once from the core object and cached; a null core colormap gives null and is tried
    // again.
    if (mColormap == null) {
      mColormap = Colormap.createFromInternal(mCoreColormapRenderer.getColormap());
    }
    return mColormap;
  }

  @Override
  public final CoreColormapRenderer getInternal() {
    return mCoreColormapRenderer;
  }

  /**
   * Creates a new ColormapRenderer given a core Object.
   *
   * @param coreColormapRenderer The internal core Object
   * @return a new ColormapRenderer
   */
  public static ColormapRenderer createFromInternal(CoreColormapRenderer coreColormapRenderer) {
    // A null core object gives a null renderer instead of an exception.
    if (coreColormapRenderer == null) {
      return null;
    }
    return new ColormapRenderer(coreColormapRenderer);
  }
}
