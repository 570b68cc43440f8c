package com.esri.arcgisruntime.hydrography;

import com.esri.arcgisruntime.internal.jni.CoreENCMarinerSettings;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Defines how depth information is displayed on a chart.
 */
public final class EncEnvironmentSettings$DisplaySettings$MarinerSettings {

  /**
   * Every property is delegated to this core object; this class keeps no copy of any value.
   */
  private final CoreENCMarinerSettings mCoreMarinerSettings;
  /**
   * Created lazily by getDisplayCategories and then reused, so callers share one wrapper.
   */
  private EncEnvironmentSettings$DisplaySettings$MarinerSettings$DisplayCategories mDisplayCategories;

  /**
   * Private; createFromInternal guarantees a non-null core object.
   */
  private EncEnvironmentSettings$DisplaySettings$MarinerSettings(CoreENCMarinerSettings coreMarinerSettings) {
    mCoreMarinerSettings = coreMarinerSettings;
  }

  /**
   * Gets the object area symbolization type specifying the general appearance of objects that are not light-emitting
   * such as buoys and beacons. This setting also affects the appearance of land areas.
   *
   * @return the object area symbolization type
   */
  public final EncEnvironmentSettings$DisplaySettings$MarinerSettings$AreaSymbolizationType getAreaSymbolizationType() {
    // The public enum is produced from the core value by CoreTypeConverterUtil; an unmapped core
    // value depends on that converter.
    return CoreTypeConverterUtil.convertToPublic(mCoreMarinerSettings.getAreaSymbolizationType());
  }

  /**
   * Sets the object area symbolization type specifying the general appearance of objects that are not light-emitting
   * such as buoys and beacons. This setting also affects the appearance of land areas.
   *
   * @param areaSymbolizationType the object area symbolization type
   */
  public final void setAreaSymbolizationType(
      EncEnvironmentSettings$DisplaySettings$MarinerSettings$AreaSymbolizationType areaSymbolizationType) {
    // Null is rejected before conversion, so the core never receives a converted null.
    Check.throwIfNull(areaSymbolizationType, "areaSymbolizationType");
    mCoreMarinerSettings.setAreaSymbolizationType(CoreTypeConverterUtil.convertToInternal(areaSymbolizationType));
  }

  /**
   * Gets the general color scheme such as day, dusk, or night. Usually corresponds to time of operation.
   *
   * @return the color scheme
   */
  public final EncEnvironmentSettings$DisplaySettings$MarinerSettings$ColorScheme getColorScheme() {
    return CoreTypeConverterUtil.convertToPublic(mCoreMarinerSettings.getColorScheme());
  }

  /**
   * Sets the general color scheme such as day, dusk, or night. Usually corresponds to time of operation.
   *
   * @param colorScheme the color scheme
   */
  public final void setColorScheme(EncEnvironmentSettings$DisplaySettings$MarinerSettings$ColorScheme colorScheme) {
    // Rejected before conversion, as for the area symbolization type.
    Check.throwIfNull(colorScheme, "colorScheme");
    mCoreMarinerSettings.setColorScheme(CoreTypeConverterUtil.convertToInternal(colorScheme));
  }

  /**
   * Gets a value indicating whether data quality indicators should be displayed.
   * 
   * @return {@code true} if data quality indicators should be displayed; otherwise {@code false}
   */
  public final boolean isDataQuality() {
    return mCoreMarinerSettings.getDataQuality();
  }

  /**
   * Sets a value indicating whether data quality indicators should be displayed.
   * 
   * @param dataQuality {@code true} if data quality indicators should be displayed; otherwise {@code false}
   */
  public final void setIsDataQuality(boolean dataQuality) {
    mCoreMarinerSettings.setDataQuality(dataQuality);
  }

  /**
   * Gets the deep water contour for ENC data. All marine areas deeper than this value are shown as deep.
   * 
   * @return the deep water contour
   */
  public final double getDeepContour() {
    // Returned as stored in the core; no unit conversion or range check happens on the Java side.
    return mCoreMarinerSettings.getDeepContour();
  }

  /**
   * Sets the deep water contour for ENC data. All marine areas deeper than this value are shown as deep.
   * 
   * @param deepContour the deep water contour
   */
  public final void setDeepContour(double deepContour) {
    // No check of order against the safety or shallow contours is made here; any such rule is left
    // to the core.
    mCoreMarinerSettings.setDeepContour(deepContour);
  }

  /**
   * Gets the display categories settings of this object.
   * 
   * @return the display categories
   */
  public final EncEnvironmentSettings$DisplaySettings$MarinerSettings$DisplayCategories getDisplayCategories() {
    // A null result is not cached, so each call retries while the core returns null display
    // categories.
    if (mDisplayCategories == null) {
      // Built once from the core's display categories and reused afterward; resetToDefaults does
      // not rebuild it.
      mDisplayCategories = EncEnvironmentSettings$DisplaySettings$MarinerSettings$DisplayCategories
          .createFromInternal(mCoreMarinerSettings.getDisplayCategories());
    }
    return mDisplayCategories;
  }

  /**
   * Gets the measurement units to display depth-related numbers such as isolated point depths on depth areas or
   * soundings.
   * 
   * @return the measurement units for depths
   */
  public final EncEnvironmentSettings$DisplaySettings$MarinerSettings$DisplayDepthUnits getDisplayDepthUnits() {
    return CoreTypeConverterUtil.convertToPublic(mCoreMarinerSettings.getDisplayDepthUnits());
  }

  /**
   * Sets the measurement units to display depth-related numbers such as isolated point depths on depth areas or
   * soundings.
   * 
   * @param displayDepthUnits the measurement units for depths
   */
  public final void setDisplayDepthUnits(
      EncEnvironmentSettings$DisplaySettings$MarinerSettings$DisplayDepthUnits displayDepthUnits) {
    // Null is rejected before conversion, as with the other enum setters.
    Check.throwIfNull(displayDepthUnits, "displayDepthUnits");
    mCoreMarinerSettings.setDisplayDepthUnits(CoreTypeConverterUtil.convertToInternal(displayDepthUnits));
  }

  /**
   * Gets a value indicating whether NOBJNM (national object name) text should be displayed.
   * 
   * @return {@code true} if NOBJNM text should be displayed; otherwise {@code false}
   */
  public final boolean isDisplayNOBJNM() {
    return mCoreMarinerSettings.getDisplayNOBJNM();
  }

  /**
   * Sets a value indicating whether NOBJNM (national object name) text should be displayed.
   * 
   * @param displayNOBJNM {@code true} if NOBJNM text should be displayed; otherwise {@code false}
   */
  public final void setIsDisplayNOBJNM(boolean displayNOBJNM) {
    mCoreMarinerSettings.setDisplayNOBJNM(displayNOBJNM);
  }

  /**
   * Gets a value indicating whether scale minimum for rendering should be honored.
   * 
   * @return {@code true} if the scale minimum for rendering should be honored; otherwise {@code false}
   */
  public final boolean isHonorSCAMIN() {
    return mCoreMarinerSettings.getHonorSCAMIN();
  }

  /**
   * Sets a value indicating whether scale minimum for rendering should be honored.
   * 
   * @param honorSCAMIN {@code true} if the scale minimum for rendering should be honored; otherwise {@code false}
   */
  public final void setIsHonorSCAMIN(boolean honorSCAMIN) {
    mCoreMarinerSettings.setHonorSCAMIN(honorSCAMIN);
  }

  /**
   * Gets a value indicating whether isolated danger soundings should be displayed even if their depth is greater than
   * the safety contour settings.
   * 
   * @return {@code true} if isolated danger soundings should be displayed; otherwise {@code false}
   */
  public final boolean isIsolatedDangers() {
    return mCoreMarinerSettings.getIsolatedDangers();
  }

  /**
   * Sets a value indicating whether isolated danger soundings should be displayed even if their depth is greater than
   * the safety contour settings.
   * 
   * @param isolatedDangers {@code true} if isolated danger soundings should be displayed; otherwise {@code false}
   */
  public final void setIsIsolatedDangers(boolean isolatedDangers) {
    mCoreMarinerSettings.setIsolatedDangers(isolatedDangers);
  }

  /**
   * Gets a value indicating whether all depth contours should be labeled. The depth contours will be labeled by their
   * depth value and the units set for {@link #getDisplayDepthUnits()}.
   * 
   * @return {@code true} if depth contours should be labeled; otherwise {@code false}
   */
  public final boolean isLabelContours() {
    return mCoreMarinerSettings.getLabelContours();
  }

  /**
   * Sets a value indicating whether all depth contours should be labeled. The depth contours will be labeled by their
   * depth value and the units set for {@link #getDisplayDepthUnits()}.
   * 
   * @param labelContours {@code true} if depth contours should be labeled; otherwise {@code false}
   */
  public final void setIsLabelContours(boolean labelContours) {
    mCoreMarinerSettings.setLabelContours(labelContours);
  }

  /**
   * Gets a value indicating whether the safety contour line should be labeled. The depth will be labeled by the value
   * and the units set for {@link #getDisplayDepthUnits()}.
   * 
   * @return {@code true} if the safety contour line should be labeled; otherwise {@code false}
   */
  public final boolean isLabelSafetyContours() {
    return mCoreMarinerSettings.getLabelSafetyContours();
  }

  /**
   * Sets a value indicating whether the safety contour line should be labeled. The depth will be labeled by the value
   * and the units set for {@link #getDisplayDepthUnits()}.
   * 
   * @param labelSafetyContours {@code true} if the safety contour line should be labeled; otherwise {@code false}
   */
  public final void setIsLabelSafetyContours(boolean labelSafetyContours) {
    mCoreMarinerSettings.setLabelSafetyContours(labelSafetyContours);
  }

  /**
   * Gets the low accuracy setting.
   * 
   * @return {@code true} if the low accuracy setting is on; otherwise {@code false}
   */
  public final boolean isLowAccuracy() {
    return mCoreMarinerSettings.getLowAccuracy();
  }

  /**
   * Sets the low accuracy setting.
   * 
   * @param lowAccuracy {@code true} to turn the low accuracy setting on; otherwise {@code false}
   */
  public final void setIsLowAccuracy(boolean lowAccuracy) {
    mCoreMarinerSettings.setLowAccuracy(lowAccuracy);
  }

  /**
   * Gets the object point symbolization type specifying the general appearance of point symbols such as buoys and
   * beacons.
   *
   * @return the object point symbolization type
   */
  public final EncEnvironmentSettings$DisplaySettings$MarinerSettings$PointSymbolizationType getPointSymbolizationType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreMarinerSettings.getPointSymbolizationType());
  }

  /**
   * Sets the object point symbolization type specifying the general appearance of point symbols such as buoys and
   * beacons.
   *
   * @param pointSymbolizationType the object point symbolization type
   */
  public final void setPointSymbolizationType(
      EncEnvironmentSettings$DisplaySettings$MarinerSettings$PointSymbolizationType pointSymbolizationType) {
    Check.throwIfNull(pointSymbolizationType, "pointSymbolizationType");
    mCoreMarinerSettings.setPointSymbolizationType(CoreTypeConverterUtil.convertToInternal(pointSymbolizationType));
  }

  /**
   * Gets the safety contour for ENC data.
   * 
   * @return the safety contour
   */
  public final double getSafetyContour() {
    // Returned unchanged from the core, like the deep and shallow contours.
    return mCoreMarinerSettings.getSafetyContour();
  }

  /**
   * Sets the safety contour for ENC data.
   * 
   * @param safetyContour the safety contour
   */
  public final void setSafetyContour(double safetyContour) {
    // Passed through with no validation of NaN, negative values or ordering.
    mCoreMarinerSettings.setSafetyContour(safetyContour);
  }

  /**
   * Gets the shallow water contour for ENC data. All marine areas shallower than this depth are shown with greater
   * visual contrast.
   * 
   * @return the shallow contour
   */
  public final double getShallowContour() {
    return mCoreMarinerSettings.getShallowContour();
  }

  /**
   * Sets the shallow water contour for ENC data. All marine areas shallower than this value are shown with greater
   * visual contrast.
   * 
   * @param shallowContour the shallow contour
   */
  public final void setShallowContour(double shallowContour) {
    // Passed through unchecked, like the other contour values.
    mCoreMarinerSettings.setShallowContour(shallowContour);
  }

  /**
   * Gets a value indicating whether shallow water should be displayed using a pattern covering the areas. If set to
   * false it is intended that depth colors are used.
   * 
   * @return {@code true} if shallow water can be displayed using a pattern covering the area; otherwise {@code false}
   *         and depth colors should be used.
   */
  public final boolean isShallowDepthPattern() {
    return mCoreMarinerSettings.getShallowDepthPattern();
  }

  /**
   * Sets a value indicating whether shallow water should be displayed using a pattern covering the areas. If set to
   * false it is intended that depth colors are used.
   * 
   * @param shallowDepthPattern {@code true} if shallow water can be displayed using a pattern covering the area;
   *     otherwise {@code false} and depth colors should be used.
   */
  public final void setIsShallowDepthPattern(boolean shallowDepthPattern) {
    mCoreMarinerSettings.setShallowDepthPattern(shallowDepthPattern);
  }

  /**
   * Gets a value indicating whether different water depth areas need to be visualized in two different shades.
   * 
   * @return {@code true} if two different depth areas can be visualized; otherwise {@code false}
   */
  public final boolean isTwoDepthShades() {
    return mCoreMarinerSettings.getTwoDepthShades();
  }

  /**
   * Sets a value indicating whether different water depth areas need to be visualized in two different shades.
   * 
   * @param twoDepthShades {@code true} if two different depth areas can be visualized; otherwise {@code false}
   */
  public final void setIsTwoDepthShades(boolean twoDepthShades) {
    mCoreMarinerSettings.setTwoDepthShades(twoDepthShades);
  }

  /**
   * Resets the mariner settings to their default values.
   */
  public final void resetToDefaults() {
    // Resets only the core values; the cached display categories wrapper stays valid because it
    // still points to the core object.
    mCoreMarinerSettings.resetToDefaults();
  }

  // Gets the core ENC mariner settings.
  public final CoreENCMarinerSettings getInternal() {
    // Returns the held core object itself, not a copy.
    return mCoreMarinerSettings;
  }

  // Wraps the core ENC mariner settings; returns null for null.
  public static EncEnvironmentSettings$DisplaySettings$MarinerSettings createFromInternal(
      CoreENCMarinerSettings coreMarinerSettings) {
    // A null core object maps to null instead of a wrapper that would fail on first use.
    if (coreMarinerSettings != null) {
      return new EncEnvironmentSettings$DisplaySettings$MarinerSettings(coreMarinerSettings);
    }
    return null;
  }
}
