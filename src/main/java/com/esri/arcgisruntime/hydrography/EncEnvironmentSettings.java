package com.esri.arcgisruntime.hydrography;

import com.esri.arcgisruntime.internal.jni.CoreENCLayer;

/**
 * A collection of EncExchangeSet environment variables. These settings specify the display settings such as color
 * scheme, elements to display, etc.
 */
public final class EncEnvironmentSettings {

  /**
   * Cached wrapper shared by every caller; it is created at most once and is never rebuilt, even
   * if the core settings object changes.
   */
  private static EncEnvironmentSettings$DisplaySettings sDisplaySettings;

  /**
   * Gets the display settings, which include such things as the color scheme, symbolization settings, and visibility of
   * various marine features.
   * 
   * @return the display settings
   */
  public static EncEnvironmentSettings$DisplaySettings getDisplaySettings() {
    // The check and the assignment are not synchronized, so two threads arriving together may each
    // build a wrapper, and one of them is discarded.
    if (sDisplaySettings == null) {
      // If the core returns null display settings, createFromInternal yields null, so the next
      // call tries again instead of caching a failure.
      sDisplaySettings = EncEnvironmentSettings$DisplaySettings
          .createFromInternal(CoreENCLayer.getEnvironmentSettings().getDisplaySettings());
    }
    return sDisplaySettings;
  }

  /**
   * Sets the resource path, the location of the ENC resource files.
   * 
   * @param resourcePath the resource path
   */
  public static void setResourcePath(String resourcePath) {
    // Writes straight through to the core environment settings; nothing is cached on the Java
    // side, so getResourcePath reflects the core value.
    CoreENCLayer.getEnvironmentSettings().setResourcePath(resourcePath);
  }

  /**
   * Gets the resource path, the location of the ENC resource files.
   * 
   * @return the resource path
   */
  public static String getResourcePath() {
    return CoreENCLayer.getEnvironmentSettings().getResourcePath();
  }

  /**
   * Sets the path to the location where the SENC data are to be stored/retrieved.
   * 
   * @param sencDataPath the SENC data path
   */
  public static void setSencDataPath(String sencDataPath) {
    // Written straight through to the core, like the resource path; no null or empty check happens
    // here.
    CoreENCLayer.getEnvironmentSettings().setSENCDataPath(sencDataPath);
  }

  /**
   * Gets the path to the location where the SENC data are to be stored/retrieved.
   * 
   * @return the SENC data path
   */
  public static String getSencDataPath() {
    return CoreENCLayer.getEnvironmentSettings().getSENCDataPath();
  }
}
