package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreBlendRenderer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Represents a specialized raster renderer that provides the Blend raster renderer on a Raster in ArcGIS.
 */
public final class BlendRenderer extends HillshadeRenderer {

  /**
   * Kept as the narrower type so getInternal can return it without a cast.
   */
  private final CoreBlendRenderer mCoreBlendRenderer;
  /**
   * The lazily built fields below start null and are filled on first get.
   */
  private Raster mElevationRaster;
  private List<Double> mOutputMinValues;
  private List<Double> mOutputMaxValues;
  private List<Double> mGammas;
  private List<Double> mNoDataValues;
  private List<Double> mSourceMinValues;
  private List<Double> mSourceMaxValues;
  private ColorRamp mColorRamp;

  /**
   * Creates a new instance of a BlendRenderer.
   *
   * @param elevationRaster the elevation raster used by blend rasterizer
   * @param outputMinValues the min display values for the output raster
   * @param outputMaxValues the max display values for the output raster
   * @param sourceMinValues the min input value of each band of the raster to be stretched
   * @param sourceMaxValues the max input value of each band of the raster to be stretched
   * @param noDataValues    the no data values of the original raster
   * @param gammas          the gamma values for each band of the final output
   * @param colorRamp       the color ramp with which to stretch the raster
   * @param zFactor         the multiple of the elevation values
   * @param azimuth         the azimuth (angle) of the light source in degrees from north
   * @param altitude        the altitude (angle) of the light source in degrees from north
   * @param slopeType       the slope of the surface in degrees
   * @param standardDeviation the number of standard deviations to set the stretch to
   * @param pixelSizePower the estimated power relationship between the cell size of the raster and the z- units
   * @param zoomLevel       the zoom level (for web maps)
   * @throws IllegalArgumentException if slopeType is null
   */
  public BlendRenderer(Raster elevationRaster, List<Double> outputMinValues, List<Double> outputMaxValues,
    List<Double> sourceMinValues, List<Double> sourceMaxValues, List<Double> noDataValues, List<Double> gammas,
    ColorRamp colorRamp, double zFactor, double azimuth, double altitude, SlopeType slopeType,
    double standardDeviation, double pixelSizePower, int zoomLevel) {
    // Core is built before this() runs, so the slopeType null check fires before any object
    // exists.
    this(createCore(elevationRaster, outputMinValues, outputMaxValues, sourceMinValues, sourceMaxValues, noDataValues,
      gammas, colorRamp, zFactor, azimuth, altitude, slopeType, standardDeviation, pixelSizePower, zoomLevel),
      colorRamp);
  }

  /**
   * Keeps the caller's color ramp instead of rebuilding it from the core object.
   */
  private BlendRenderer(CoreBlendRenderer coreBlendRenderer, ColorRamp colorRamp) {
    super(coreBlendRenderer);
    mCoreBlendRenderer = coreBlendRenderer;
    mColorRamp = colorRamp;
  }

  private static CoreBlendRenderer createCore(Raster elevationRaster, List<Double> outputMinValues,
    List<Double> outputMaxValues, List<Double> sourceMinValues, List<Double> sourceMaxValues, List<Double> noDataValues,
    List<Double> gammas, ColorRamp colorRamp, double zFactor, double azimuth, double altitude,
    SlopeType slopeType, double standardDeviation, double pixelSizePower, int zoomLevel) {
    // Only slopeType is checked; null elevation raster or color ramp pass on to the core as null.
    Check.throwIfNull(slopeType, "slopeType");
    // Each list is turned into its core form; the numeric values go through unchecked.
    return new CoreBlendRenderer(elevationRaster == null ? null : elevationRaster.getInternal(),
      CoreCollectionTypeConverterUtil.convertToInternal(outputMinValues, Double.class),
      CoreCollectionTypeConverterUtil.convertToInternal(outputMaxValues, Double.class),
      CoreCollectionTypeConverterUtil.convertToInternal(sourceMinValues, Double.class),
      CoreCollectionTypeConverterUtil.convertToInternal(sourceMaxValues, Double.class),
      CoreCollectionTypeConverterUtil.convertToInternal(noDataValues, Double.class),
      CoreCollectionTypeConverterUtil.convertToInternal(gammas, Double.class),
      colorRamp == null ? null : colorRamp.getInternal(), zFactor, azimuth, altitude,
      CoreTypeConverterUtil.convertToInternal(slopeType), standardDeviation, pixelSizePower, zoomLevel);
  }

  /**
   * Gets the elevation Raster.
   *
   * @return the elevation raster
   */
  public final Raster getElevationRaster() {
    // Built once and cached; a null core raster gives null and is tried again on the next call.
    if (mElevationRaster == null) {
      mElevationRaster = Raster.createFromInternal(mCoreBlendRenderer.getElevationRaster());
    }
    return mElevationRaster;
  }

  /**
   * Gets the min display values for the output raster.
   *
   * @return the min display values for the output raster
   */
  public final List<Double> getOutputMinValues() {
    // Cached on first call; later changes in the core list are not picked up.
    if (mOutputMinValues == null) {
      mOutputMinValues = UnmodifiableListImpl.createFromInternal(mCoreBlendRenderer.getOutputMinValues());
    }
    return mOutputMinValues;
  }

  /**
   * Gets the max display values for the output raster.
   *
   * @return the max display values for the output raster
   */
  public final List<Double> getOutputMaxValues() {
    if (mOutputMaxValues == null) {
      mOutputMaxValues = UnmodifiableListImpl.createFromInternal(mCoreBlendRenderer.getOutputMaxValues());
    }
    return mOutputMaxValues;
  }

  /**
   * Gets the min input value of each band of the raster to be stretched.
   *
   * @return the min input value of each band of the raster to be stretched
   */
  public final List<Double> getSourceMinValues() {
    if (mSourceMinValues == null) {
      mSourceMinValues = UnmodifiableListImpl.createFromInternal(mCoreBlendRenderer.getSourceMinValues());
    }
    return mSourceMinValues;
  }

  /**
   * Gets the max input value of each band of the raster to be stretched.
   *
   * @return the max input value of each band of the raster to be stretched
   */
  public final List<Double> getSourceMaxValues() {
    if (mSourceMaxValues == null) {
      mSourceMaxValues = UnmodifiableListImpl.createFromInternal(mCoreBlendRenderer.getSourceMaxValues());
    }
    return mSourceMaxValues;
  }

  /**
   * Gets the no data value.
   *
   * @return the no data value
   */
  public final List<Double> getNoDataValues() {
    if (mNoDataValues == null) {
      mNoDataValues = UnmodifiableListImpl.createFromInternal(mCoreBlendRenderer.getNoDataValues());
    }
    return mNoDataValues;
  }

  /**
   * Gets the list of gammas.
   *
   * @return the list of gammas
   */
  public final List<Double> getGammas() {
    if (mGammas == null) {
      mGammas = UnmodifiableListImpl.createFromInternal(mCoreBlendRenderer.getGammas());
    }
    return mGammas;
  }

  /**
   * Gets the colorramp.
   *
   * @return the colorramp
   */
  public final ColorRamp getColorRamp() {
    // Normally set by the constructor; only a null ramp makes this rebuild from the core object.
    if (mColorRamp == null) {
      mColorRamp = ColorRamp.createFromInternal(mCoreBlendRenderer.getColorRamp());
    }
    return mColorRamp;
  }

  @Override
  public final CoreBlendRenderer getInternal() {
    return mCoreBlendRenderer;
  }

  /**
   * Creates and Returns a new BlendRenderer given the internal core Object.
   *
   * @param coreObject an internal core Object
   * @return BlendRenderer or null
   */
  public static BlendRenderer createFromInternal(CoreBlendRenderer coreObject) {
    if (coreObject == null) {
      return null;
    } else {
      // Rebuilds the color ramp from the core object, so the getter returns it without a lazy
      // lookup.
      return new BlendRenderer(coreObject, ColorRamp.createFromInternal(coreObject.getColorRamp()));
    }
  }
}
