/*
 * Tiling choices that FeatureLayer converts to native values.
 */
package com.esri.arcgisruntime.layers;

public enum FeatureTilingMode {

  ENABLED_WHEN_SUPPORTED,
  DISABLED,
  ENABLED_WITH_FULL_RESOLUTION_WHEN_SUPPORTED;

}
