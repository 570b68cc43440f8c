package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreHillshadeRenderer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A renderer that shades a raster's cells based on terrain height.
 */
public class HillshadeRenderer extends RasterRenderer {

  /**
   * Every getter reads through this core object rather than caching values, so it is the single
   * source of truth for the light and slope settings.
   */
  private final CoreHillshadeRenderer mCoreHillshadeRenderer;

  /**
   * Constructs a HillshadeRenderer with the specified altitude, azimuth, and zFactor.
   *
   * @param altitude Altitude angle of the light source, in degrees assumed to be between 0 and 90.
   * @param azimuth Target angle of the light source to the hillshade, presumed to shine from the north in angles
   * between 0 and 360.
   * @param zFactor Factor used in the hillshade surface calculation to determine the magnitude of the elevation
   * values versus the representative pixel sizes, if the units are different.
   */
  public HillshadeRenderer(double altitude, double azimuth, double zFactor) {
    // The short form fills the remaining settings with fixed defaults: no slope type, pixel size
    // factor and power of 1.0, and an output bit depth of 8.
    this(createCore(altitude, azimuth, zFactor, SlopeType.NONE, 1.0d, 1.0d, 8));
  }

  /**
   * Constructs a HillshadeRenderer with the specified altitude, azimuth, zFactor, slopeType, pixelSizeFactor,
   * pixelSizePower, and outputBitDepth.
   *
   * @param altitude Altitude angle of the light source, in degrees assumed to be between 0 and 90.
   * @param azimuth Target angle of the light source to the hillshade, presumed to shine from the north in angles
   * between 0 and 360.
   * @param zFactor Factor used in the hillshade surface calculation to determine the magnitude of the elevation
   * values versus the representative pixel sizes, if the units are different.
   * @param slopeType The slope type used in the hillshade calculation.
   * @param pixelSizeFactor Factor used in the hillshade calculation based on the variable {@code pixelSizePower}.
   * Defaults to 1.
   * @param pixelSizePower Factor used in the hillshade calculation based on the variable {@code pixelSizeFactor}.
   * Defaults to 1.
   * @param outputBitDepth Bit depth for the hillshade output.
   */
  public HillshadeRenderer(double altitude, double azimuth, double zFactor, SlopeType slopeType, double pixelSizeFactor,
      double pixelSizePower, int outputBitDepth) {
    this(createCore(altitude, azimuth, zFactor, slopeType, pixelSizeFactor, pixelSizePower, outputBitDepth));
  }

  /**
   * Constructor with the core implementation.
   *
   * @param coreHillshadeRenderer hillshade renderer implementation
   */
  protected HillshadeRenderer(CoreHillshadeRenderer coreHillshadeRenderer) {
    // The same core object is handed to the base class and kept here, so both views always
    // describe one native renderer.
    super(coreHillshadeRenderer);

    mCoreHillshadeRenderer = coreHillshadeRenderer;
  }

  /**
   * Constructs a CoreHillshadeRenderer with the specified altitude, azimuth, zFactor, slopeType, pixelSizeFactor,
   * pixelSizePower, and outputBitDepth.
   *
   * @param altitude Altitude angle of the light source, in degrees assumed to be between 0 and 90.
   * @param azimuth Target angle of the light source to the hillshade, presumed to shine from the north in angles
   * between 0 and 360.
   * @param zFactor Factor used in the hillshade surface calculation to determine the magnitude of the elevation
   * values versus the representative pixel sizes, if the units are different.
   * @param slopeType The slope type used in the hillshade calculation.
   * @param pixelSizeFactor Factor used in the hillshade calculation based on the variable {@code pixelSizePower}.
   * Defaults to 1.
   * @param pixelSizePower Factor used in the hillshade calculation based on the variable {@code pixelSizeFactor}.
   * Defaults to 1.
   * @param outputBitDepth Bit depth for the hillshade output.
   * @return the CoreHillshadeRenderer
   */
  private static CoreHillshadeRenderer createCore(double altitude, double azimuth, double zFactor, SlopeType slopeType,
      double pixelSizeFactor, double pixelSizePower, int outputBitDepth) {
    // Only the slope type is checked here; the numeric arguments reach the core as given, with no
    // range test on altitude or azimuth.
    Check.throwIfNull(slopeType, "slopeType");

    // The slope type is converted to the core enum here, and getSlopeType converts it back, so the
    // two mappings must stay in step.
    return new CoreHillshadeRenderer(altitude, azimuth, zFactor, CoreTypeConverterUtil.convertToInternal(
        slopeType), pixelSizeFactor, pixelSizePower, outputBitDepth);
  }

  /**
   * Reports the altitude angle of the light source, in degrees.
   *
   * @return altitude angle
   */
  public double getAltitude() {
    return mCoreHillshadeRenderer.getAltitude();
  }

  /**
   * Reports the azimuth angle from which the light source shines.
   *
   * @return azimuth angle
   */
  public double getAzimuth() {
    return mCoreHillshadeRenderer.getAzimuth();
  }

  /**
   * Reports the factor applied to elevation values if the units differ from the pixel width de jure.
   *
   * @return z factor
   */
  public double getZFactor() {
    return mCoreHillshadeRenderer.getZFactor();
  }

  /**
   * Reports the slope type used in the hillshade calculation.
   *
   * @return slope type
   */
  public SlopeType getSlopeType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreHillshadeRenderer.getSlopeType());
  }

  /**
   * Reports the factor used in the hillshade calculation.
   *
   * @return pixel size factor
   */
  public double getPixelSizeFactor() {
    return mCoreHillshadeRenderer.getPixelSizeFactor();
  }

  /**
   * Reports the power to which the pixel size value is raised.
   *
   * @return pixel size power
   */
  public double getPixelSizePower() {
    return mCoreHillshadeRenderer.getPixelSizePower();
  }

  /**
   * Reports the bit depth for the hillshade output.
   *
   * @return output bit depth
   */
  public int getOutputBitDepth() {
    return mCoreHillshadeRenderer.getOutputBitDepth();
  }

  /**
   * Creates a HillshadeRenderer wrapping the corresponding core object. A null {@code coreHillshadeRenderer} returns a
   * null HillshadeRenderer.
   *
   * @param coreHillshadeRenderer corresponding native object
   * @return new HillshadeRenderer wrapping coreHillshadeRenderer
   */
  public static HillshadeRenderer createFromInternal(CoreHillshadeRenderer coreHillshadeRenderer){
    // A null core yields null rather than a wrapper around nothing, so callers must check the
    // result.
    if (coreHillshadeRenderer != null) {
      return new HillshadeRenderer(coreHillshadeRenderer);
    }
    return null;
  }

  /**
   * Returns the internal core hilshade renderer object.
   *
   * @return the internal core hilshade renderer object
   */
  @Override
  public CoreHillshadeRenderer getInternal() {
    // This returns the same object the constructor stored, never a copy.
    return mCoreHillshadeRenderer;
  }
}
