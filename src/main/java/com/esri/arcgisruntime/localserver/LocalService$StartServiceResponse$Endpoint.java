package com.esri.arcgisruntime.localserver;

/**
 * Class used by the GSON library for deserializing LocalService endpoints.
 */
final class LocalService$StartServiceResponse$Endpoint {

  private final String mUrl;
  private final String mType;

  /**
   * Holds one endpoint from a start response. The url is the part after "/arcgis/rest".
   */
  public LocalService$StartServiceResponse$Endpoint(String url, String type) {
    mUrl = url;
    mType = type;
  }

  public final String getUrl() {
    return mUrl;
  }

  public final String getType() {
    return mType;
  }
}
