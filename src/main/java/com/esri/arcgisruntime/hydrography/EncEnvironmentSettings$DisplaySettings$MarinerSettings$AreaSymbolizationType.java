package com.esri.arcgisruntime.hydrography;

/**
 * Defines general appearance of buoys and navigational aids.
 */
public enum EncEnvironmentSettings$DisplaySettings$MarinerSettings$AreaSymbolizationType {

  /**
   * The enum order matters only through CoreTypeConverterUtil, which maps these constants to and
   * from the core values.
   */
  PLAIN,

  SYMBOLIZED
}
