package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreColorRamp;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A color ramp that is used to display raster data.
 */
public final class ColorRamp {

  private final CoreColorRamp mCoreColorRamp;

  /**
   * Private so the only paths are the preset constructor and createFromInternal.
   */
  private ColorRamp(CoreColorRamp coreColorRamp) {
    mCoreColorRamp = coreColorRamp;
  }

  /**
   * Creates a new colorRamp using a preset PresetType.
   *
   * @param colorRampType the type of the new colorRamp
   * @param numColors     the number of colors in the ColorRamp
   * @throws IllegalArgumentException if ColorRampType is null
   */
  public ColorRamp(PresetType colorRampType, int numColors) {
    // Checks the type before the core call; numColors is passed on unchecked.
    Check.throwIfNull(colorRampType, "colorRampType");
    mCoreColorRamp = CoreColorRamp.createWithPresetColorRampTypeAndSize(
      CoreTypeConverterUtil.convertToInternal(colorRampType), numColors);
  }

  /**
   * Returns the internal core Object.
   *
   * @return the core Object
   */
  public final CoreColorRamp getInternal() {
    return mCoreColorRamp;
  }

  /**
   * Creates and returns a new ColorRamp given an internal core Object.
   *
   * @param coreColorRamp an internal core Object
   * @return ColorRamp corresponding to coreColorRamp or null
   */
  public static ColorRamp createFromInternal(CoreColorRamp coreColorRamp) {
    // A null core object gives a null ramp instead of an exception.
    if (coreColorRamp != null) {
      return new ColorRamp(coreColorRamp);
    }
    return null;
  }

  /**
   * A set of preset color ramp types.
   */
  public enum PresetType {

    /**
     * No preset color ramp.
     */
    NONE,

    /**
     * An elevation color ramp.
     */
    ELEVATION,

    /**
     * A screen color elevation color ramp.
     */
    DEM_SCREEN,

    /**
     * A light terrain color ramp.
     */
    DEM_LIGHT
  }
}
