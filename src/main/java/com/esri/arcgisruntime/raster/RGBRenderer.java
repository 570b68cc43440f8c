package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreRGBRenderer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * RGBRenderer works like a multiband renderer where a specific band is rendered as the red, green, or blue component of
 * the display. A StretchRenderer is used to stretch the values of each band to screen values. The StretchRenderer is
 * required.
 */
public final class RGBRenderer extends BaseStretchRenderer {

  /**
   * The band indexes, weights and panchromatic raster are wrapped on first read and cached; the
   * core keeps the data.
   */
  private final CoreRGBRenderer mCoreRGBRenderer;
  private List<Integer> mBandIndexes;
  private List<Double> mWeights;
  private Raster mPanchromaticRaster;

  /**
   * Creates a RGBRenderer with the specified stretch and band parameters.
   * For example:
   *
   * <pre><code>
   *
   * MinMaxStretchParameters minMaxParams = new MinMaxStretchParameters(Arrays.asList(100.0, 0.0, 0.0), Arrays.asList(200.0, 50.0, 0.0));
   * RGBRenderer renderer = new RGBRenderer(minMaxParams, new ArrayList<>(), new ArrayList<>(), false);
   * RasterLayer extLayer = new RasterLayer(raster);
   * extLayer.setRasterRenderer(renderer);
   *
   * </code></pre>
   *
   * @param stretchParams Stretch Parameters for renderer.
   * @param bandIndexes The red, green, and blue bands (in that order) of a raster dataset.
   * @param weights The weight (or opacity) of the red, green, and blue bands. Any value of NaN means to give the default
   * stretch to that band.
   * @param gamma The gamma flag passed to the renderer.
   * @see BaseStretchRenderer
   */
  public RGBRenderer(StretchParameters stretchParams, List<Integer> bandIndexes, List<Double> weights, boolean gamma) {
    // The stretch parameters go both into the core and to the base class, which keeps them.
    this(createCore(stretchParams, bandIndexes, weights, gamma), stretchParams);
  }

  /**
   * Creates a RGBRenderer with the specified stretch and band parameters, see
   * {@link RGBRenderer#RGBRenderer(StretchParameters, List, List, boolean)}
   * for example of use.
   *
   * @param stretchParams Stretch Parameters for renderer.
   * @param bandIndexes The red, green, and blue bands (in that order) of a raster dataset.
   * @param weights The weight (or opacity) of the red, green, and blue bands. Any value of NaN means to give the default
   * stretch to that band.
   * @param gamma The gamma flag passed to the renderer.
   * @param pansharpenType The method of pansharpening to apply.
   * @param panchromaticRaster The panchromatic layer to be used by pansharpening methods that require it.
   * @param panchromaticWeights The weight (or opacity) of each of the panchromatic bands. Any value of NaN means to
   * give the default stretch to that band.
   * @see BaseStretchRenderer
   */
  public RGBRenderer(StretchParameters stretchParams, List<Integer> bandIndexes, List<Double> weights, boolean gamma,
      PansharpenType pansharpenType, Raster panchromaticRaster, List<Double> panchromaticWeights) {
    this(createCore(stretchParams, bandIndexes, weights, gamma, pansharpenType, panchromaticRaster, panchromaticWeights),
        stretchParams);
  }

  /**
   * Creates a core RGBRenderer from the specified stretch and band parameters, see
   * {@link RGBRenderer#RGBRenderer(StretchParameters, List, List, boolean)}
   * for example of use.
   *
   * @param stretchParams Stretch Parameters for renderer.
   * @param bandIndexes The red, green, and blue bands (in that order) of a raster dataset.
   * @param weights The weight (or opacity) of the red, green, and blue bands. Any value of NaN means to give the default
   * stretch to that band.
   * @param gamma The gamma flag passed to the renderer.
   * @return the corresponding RGBRenderer core object
   */
  private static CoreRGBRenderer createCore(StretchParameters stretchParams, List<Integer> bandIndexes,
      List<Double> weights, boolean gamma) {
    // Only the stretch parameters are checked; null band or weight lists are handed to the
    // converter as they are.
    Check.throwIfNull(stretchParams, "stretchParameters");

    return new CoreRGBRenderer(
        stretchParams.getInternal(),
        CoreCollectionTypeConverterUtil.convertToInternal(bandIndexes,Integer.class),
        CoreCollectionTypeConverterUtil.convertToInternal(weights,Double.class),
        gamma);
  }

  /**
   * Creates a core RGBRenderer from the specified stretch and band parameters, see
   * {@link RGBRenderer#RGBRenderer(StretchParameters, List, List, boolean)}
   * for example of use.
   *
   * @param stretchParams Stretch Parameters for renderer.
   * @param bandIndexes The red, green, and blue bands (in that order) of a raster dataset.
   * @param weights The weight (or opacity) of the red, green, and blue bands. Any value of NaN means to give the default
   * stretch to that band.
   * @param gamma The gamma flag passed to the renderer.
   * @param pansharpenType The method of pansharpening to apply.
   * @param panchromaticRaster The panchromatic layer to be used by pansharpening methods that require it.
   * @param panchromaticWeights The weight (or opacity) of each of the panchromatic bands. Any value of NaN means to
   * give the default stretch to that band.
   * @see BaseStretchRenderer
   * @return the RGBRenderer core object
   */
  private static CoreRGBRenderer createCore(StretchParameters stretchParams, List<Integer> bandIndexes,
      List<Double> weights, boolean gamma, PansharpenType pansharpenType, Raster panchromaticRaster, List<Double> panchromaticWeights) {

    Check.throwIfNull(stretchParams, "stretchParameters");
    Check.throwIfNull(pansharpenType, "pansharpenType");
    // A panchromatic raster is needed unless the type is NONE; with NONE a null raster is allowed
    // and passed as null.
    if (panchromaticRaster == null && pansharpenType != PansharpenType.NONE) {
        // This builds the same message text as the other null checks, but throws
        // IllegalArgumentException directly.
        throw new IllegalArgumentException(String.format("Parameter %s must not be null", "panchromaticRaster"));
    }

    return new CoreRGBRenderer(
        stretchParams.getInternal(),
        CoreCollectionTypeConverterUtil.convertToInternal(bandIndexes,Integer.class),
        CoreCollectionTypeConverterUtil.convertToInternal(weights,Double.class),
        gamma,
        CoreTypeConverterUtil.convertToInternal(pansharpenType),
        panchromaticRaster == null ? null : panchromaticRaster.getInternal(),
        CoreCollectionTypeConverterUtil.convertToInternal(panchromaticWeights,Double.class));
  }

  /**
   * Constructor with the core implementation.
   *
   * @param coreRGBRenderer RGB renderer implementation
   * @param stretchParameters raster stretch parameters
   */
  private RGBRenderer(CoreRGBRenderer coreRGBRenderer, StretchParameters stretchParameters) {
    super(coreRGBRenderer, stretchParameters);

    mCoreRGBRenderer = coreRGBRenderer;
  }

  /**
   * Reports the red, green, and blue bands of the image being used.
   *
   * @return red, green, and blue bands
   */
  public final List<Integer> getBandIndexes() {
    // The read-only list is wrapped from the core once and then reused.
    if (mBandIndexes == null) {
      mBandIndexes = UnmodifiableListImpl.createFromInternal(mCoreRGBRenderer.getBandIndexes());
    }
    return mBandIndexes;
  }

 /**
   * Reports the pansharpening method to be applied.
   *
   * @return pansharpening type
   */
  public final RGBRenderer.PansharpenType getPansharpenType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreRGBRenderer.getPansharpenType());
  }

  /**
   * Reports the panchromatic layer used for pansharpening.
   *
   * @return the panchromatic layer
   */
  public final Raster getPanchromaticRaster() {
    // A null raster is not cached, so a renderer without one asks the core again on every call.
    if (mPanchromaticRaster == null) {
      mPanchromaticRaster = Raster.createFromInternal(mCoreRGBRenderer.getPanchromaticRaster());
    }
    return mPanchromaticRaster;
  }

  /**
   * Reports the band weights.
   *
   * @return band weights
   */
  public final List<Double> getWeights() {
    if (mWeights == null) {
      mWeights = UnmodifiableListImpl.createFromInternal(mCoreRGBRenderer.getWeights());
    }
    return mWeights;
  }

  /**
   * Returns the internal corresponding core object.
   *
   * @return native object
   */
  @Override
  public final CoreRGBRenderer getInternal() {
    return mCoreRGBRenderer;
  }

  /**
   *  Pansharpening methods available for RGB Renderer.
   */
  public enum PansharpenType {
    /** Does not apply pansharpening. */
    NONE,

    /** Applies pansharpening using Hue Intensity Saturation (IHS) method. */
    IHS,

    /** Applies pansharpening using BROVEY method. */
    BROVEY,

    /** Applies pansharpening using MEAN method. */
    MEAN,

    /** Applies pansharpening using a modified IHS. */
    ESRI,

    /** Applies pansharpening using Gram Schmidt method. */
    GRAM_SCHMIDT
  }
}
