package com.esri.arcgisruntime.hydrography;

import com.esri.arcgisruntime.internal.jni.CoreENCDisplaySettings;

/**
 * Contains settings that define the display of ENC data. These display settings are a part of the collection of
 * ENC-specific properties under {@link EncEnvironmentSettings}.
 */
public final class EncEnvironmentSettings$DisplaySettings {

  /**
   * Root core object; the three child wrappers are built lazily from its sub-objects.
   */
  private final CoreENCDisplaySettings mCoreEncDisplaySettings;
  private EncEnvironmentSettings$DisplaySettings$MarinerSettings mMarinerSettings;
  private EncEnvironmentSettings$DisplaySettings$ViewingGroupSettings mViewingGroupSettings;
  private EncEnvironmentSettings$DisplaySettings$TextGroupVisibilitySettings mTextGroupVisibilitySettings;

  private EncEnvironmentSettings$DisplaySettings(CoreENCDisplaySettings coreEncDisplaySettings) {
    mCoreEncDisplaySettings = coreEncDisplaySettings;
  }

  /**
   * Gets the mariner settings.
   *
   * @return the mariner settings.
   */
  public final EncEnvironmentSettings$DisplaySettings$MarinerSettings getMarinerSettings() {
    // Lazy creation with no locking: concurrent first calls may build duplicate wrappers of the
    // same core object, and a null result is retried on the next call.
    if (mMarinerSettings == null) {
      mMarinerSettings = EncEnvironmentSettings$DisplaySettings$MarinerSettings
          .createFromInternal(mCoreEncDisplaySettings.getMarinerSettings());
    }
    return mMarinerSettings;
  }

  /**
   * Gets the viewing group settings.
   * 
   * @return the viewing group settings
   */
  public final EncEnvironmentSettings$DisplaySettings$ViewingGroupSettings getViewingGroupSettings() {
    // Built on first use and then cached, like the mariner settings.
    if (mViewingGroupSettings == null) {
      mViewingGroupSettings = EncEnvironmentSettings$DisplaySettings$ViewingGroupSettings
          .createFromInternal(mCoreEncDisplaySettings.getViewingGroupSettings());
    }
    return mViewingGroupSettings;
  }

  /**
   * Gets the text group visibility settings
   * 
   * @return the text group visibility settings
   */
  public final EncEnvironmentSettings$DisplaySettings$TextGroupVisibilitySettings getTextGroupVisibilitySettings() {
    // Built on first use and then cached, like the other two child wrappers.
    if (mTextGroupVisibilitySettings == null) {
      mTextGroupVisibilitySettings = EncEnvironmentSettings$DisplaySettings$TextGroupVisibilitySettings
          .createFromInternal(mCoreEncDisplaySettings.getTextGroupVisibilitySettings());
    }
    return mTextGroupVisibilitySettings;
  }

  // Gets the core ENC display settings.
  public final CoreENCDisplaySettings getInternal() {
    return mCoreEncDisplaySettings;
  }

  // Wraps the core ENC display settings; returns null for null.
  public static EncEnvironmentSettings$DisplaySettings createFromInternal(
      CoreENCDisplaySettings coreEncDisplaySettings) {
    // A null core object maps to null, which EncEnvironmentSettings relies on to leave its cache
    // empty.
    if (coreEncDisplaySettings != null) {
      return new EncEnvironmentSettings$DisplaySettings(coreEncDisplaySettings);
    }
    return null;
  }
}
