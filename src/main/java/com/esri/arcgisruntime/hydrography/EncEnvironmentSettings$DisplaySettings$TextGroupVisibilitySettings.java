package com.esri.arcgisruntime.hydrography;

import com.esri.arcgisruntime.internal.jni.CoreENCTextGroupVisibilitySettings;

/**
 * Controls which text groups should be displayed.
 */
public final class EncEnvironmentSettings$DisplaySettings$TextGroupVisibilitySettings {

  /**
   * Every visibility flag is read from and written to this core object; nothing is cached here.
   */
  private final CoreENCTextGroupVisibilitySettings mCoreENCTextGroupVisibilitySettings;

  /**
   * Private; instances come only from createFromInternal, so the field is never null.
   */
  private EncEnvironmentSettings$DisplaySettings$TextGroupVisibilitySettings(
      CoreENCTextGroupVisibilitySettings coreENCTextGroupVisibilitySettings) {
    mCoreENCTextGroupVisibilitySettings = coreENCTextGroupVisibilitySettings;
  }

  /**
   * Gets a value indicating whether berth numbers should be displayed.
   * 
   * @return {@code true} if berth numbers should be displayed; otherwise {@code false}
   */
  public final boolean isBerthNumber() {
    // Live read from the core, so it reflects resetToDefaults and changes made through other
    // references.
    return mCoreENCTextGroupVisibilitySettings.getBerthNumber();
  }

  /**
   * Sets a value indicating whether berth numbers should be displayed.
   * 
   * @param berthNumber {@code true} if berth numbers should be displayed; otherwise {@code false}
   */
  public final void setIsBerthNumber(boolean berthNumber) {
    // Applied to the core immediately.
    mCoreENCTextGroupVisibilitySettings.setBerthNumber(berthNumber);
  }

  /**
   * Gets a value indicating whether current velocity should be displayed.
   * 
   * @return {@code true} if current velocity should be displayed; otherwise {@code false}
   */
  public final boolean isCurrentVelocity() {
    return mCoreENCTextGroupVisibilitySettings.getCurrentVelocity();
  }

  /**
   * Sets a value indicating whether current velocity should be displayed.
   * 
   * @param currentVelocity {@code true} if current velocity should be displayed; otherwise {@code false}
   */
  public final void setIsCurrentVelocity(boolean currentVelocity) {
    mCoreENCTextGroupVisibilitySettings.setCurrentVelocity(currentVelocity);
  }

  /**
   * Gets a value indicating whether geographic names should be displayed.
   * 
   * @return {@code true} if geographic names should be displayed; otherwise {@code false}
   */
  public final boolean isGeographicNames() {
    return mCoreENCTextGroupVisibilitySettings.getGeographicNames();
  }

  /**
   * Sets a value indicating whether geographic names should be displayed.
   * 
   * @param geographicNames {@code true} if geographic names should be displayed; otherwise {@code false}
   */
  public final void setIsGeographicNames(boolean geographicNames) {
    mCoreENCTextGroupVisibilitySettings.setGeographicNames(geographicNames);
  }

  /**
   * Gets a value indicating whether height of islet or land feature text should be displayed.
   * 
   * @return {@code true} if height of islet or land feature text should be displayed; otherwise {@code false}
   */
  public final boolean isHeightOfIsletOrLandFeature() {
    return mCoreENCTextGroupVisibilitySettings.getHeightOfIsletOrLandFeature();
  }

  /**
   * Sets a value indicating whether height of islet or land feature text should be displayed.
   * 
   * @param heightOfIsletOrLandFeature {@code true} if height of islet or land feature text should be displayed;
   *     otherwise {@code false}
   */
  public final void setIsHeightOfIsletOrLandFeature(boolean heightOfIsletOrLandFeature) {
    mCoreENCTextGroupVisibilitySettings.setHeightOfIsletOrLandFeature(heightOfIsletOrLandFeature);
  }

  /**
   * Gets a value indicating whether the important text group of ENC features should be displayed.
   * 
   * @return {@code true} if the important text group of ENC features should be displayed; otherwise {@code false}
   */
  public final boolean isImportantText() {
    // Live read from the core, like every other flag in this class.
    return mCoreENCTextGroupVisibilitySettings.getImportantText();
  }

  /**
   * Sets a value indicating whether the important text group of ENC features should be displayed.
   * 
   * @param importantText {@code true} if the important text group of ENC features should be displayed; otherwise
   *     {@code false}
   */
  public final void setIsImportantText(boolean importantText) {
    // Applied to the core immediately, like every other setter here.
    mCoreENCTextGroupVisibilitySettings.setImportantText(importantText);
  }

  /**
   * Gets a value indicating whether light description should be displayed.
   * 
   * @return {@code true} if light description should be displayed; otherwise {@code false}
   */
  public final boolean isLightDescription() {
    return mCoreENCTextGroupVisibilitySettings.getLightDescription();
  }

  /**
   * Sets a value indicating whether light description should be displayed.
   * 
   * @param lightDescription {@code true} if light description should be displayed; otherwise {@code false}
   */
  public final void setIsLightDescription(boolean lightDescription) {
    mCoreENCTextGroupVisibilitySettings.setLightDescription(lightDescription);
  }

  /**
   * Gets a value indicating whether magnetic variation and swept depth text should be displayed.
   * 
   * @return {@code true} if magnetic variation and swept depth text should be displayed; otherwise {@code false}
   */
  public final boolean isMagneticVariationAndSweptDepth() {
    return mCoreENCTextGroupVisibilitySettings.getMagneticVariationAndSweptDepth();
  }

  /**
   * Sets a value indicating whether magnetic variation and swept depth text should be displayed.
   * 
   * @param magneticVariationAndSweptDepth {@code true} if magnetic variation and swept depth text should be displayed;
   *     otherwise {@code false}
   */
  public final void setIsMagneticVariationAndSweptDepth(boolean magneticVariationAndSweptDepth) {
    mCoreENCTextGroupVisibilitySettings.setMagneticVariationAndSweptDepth(magneticVariationAndSweptDepth);
  }

  /**
   * Gets a value indicating whether names for position reporting should be displayed.
   * 
   * @return {@code true} if names for position reporting should be displayed; otherwise {@code false}
   */
  public final boolean isNamesForPositionReporting() {
    return mCoreENCTextGroupVisibilitySettings.getNamesForPositionReporting();
  }

  /**
   * Sets a value indicating whether names for position reporting should be displayed.
   * 
   * @param namesForPositionReporting {@code true} if names for position reporting should be displayed; otherwise
   *     {@code false}
   */
  public final void setIsNamesForPositionReporting(boolean namesForPositionReporting) {
    mCoreENCTextGroupVisibilitySettings.setNamesForPositionReporting(namesForPositionReporting);
  }

  /**
   * Gets a value indicating whether nature of sea bed text should be displayed.
   * 
   * @return {@code true} if nature of sea bed text should be displayed; otherwise {@code false}
   */
  public final boolean isNatureOfSeabed() {
    return mCoreENCTextGroupVisibilitySettings.getNatureOfSeabed();
  }

  /**
   * Sets a value indicating whether nature of sea bed text should be displayed.
   * 
   * @param natureOfSeabed {@code true} if nature of sea bed text should be displayed; otherwise {@code false}
   */
  public final void setIsNatureOfSeabed(boolean natureOfSeabed) {
    mCoreENCTextGroupVisibilitySettings.setNatureOfSeabed(natureOfSeabed);
  }

  /**
   * Gets a value indicating whether note on chart data text should be displayed.
   * 
   * @return {@code true} if note on chart data text should be displayed; otherwise {@code false}
   */
  public final boolean isNoteOnChartData() {
    return mCoreENCTextGroupVisibilitySettings.getNoteOnChartData();
  }

  /**
   * Sets a value indicating whether note on chart data text should be displayed.
   * 
   * @param noteOnChartData {@code true} if note on chart data text should be displayed; otherwise {@code false}
   */
  public final void setIsNoteOnChartData(boolean noteOnChartData) {
    mCoreENCTextGroupVisibilitySettings.setNoteOnChartData(noteOnChartData);
  }

  /**
   * Resets to default settings.
   */
  public final void resetToDefaults() {
    // Restores every text group flag in the core at once; afterward the getters return the core
    // defaults.
    mCoreENCTextGroupVisibilitySettings.resetToDefaults();
  }

  // Gets the core ENC text group visibility settings.
  public final CoreENCTextGroupVisibilitySettings getInternal() {
    // Returns the held core object, so changes made through it are seen by this wrapper.
    return mCoreENCTextGroupVisibilitySettings;
  }

  // Wraps the core ENC text group visibility settings; returns null for null.
  public static EncEnvironmentSettings$DisplaySettings$TextGroupVisibilitySettings createFromInternal(
      CoreENCTextGroupVisibilitySettings coreENCTextGroupVisibilitySettings) {
    // A null core object produces null, which lets the caller retry lazily.
    if (coreENCTextGroupVisibilitySettings != null) {
      return new EncEnvironmentSettings$DisplaySettings$TextGroupVisibilitySettings(coreENCTextGroupVisibilitySettings);
    }
    return null;
  }
}
