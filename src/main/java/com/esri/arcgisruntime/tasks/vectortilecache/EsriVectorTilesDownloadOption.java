package com.esri.arcgisruntime.tasks.vectortilecache;

/**
 * The options for downloading a vector tile package provided by Esri.
 */
public enum EsriVectorTilesDownloadOption {
  /**
   * Downloads from the original service, with its full set of fonts.
   */
  USE_ORIGINAL_SERVICE,
  /**
   * Downloads from the reduced fonts service.
   */
  USE_REDUCED_FONTS_SERVICE
}
