/*
 * Read-only elevation layer entry holding a URL, id and layer type; with no setters and a private
 * constructor, Gson fills its fields when HelperServices is parsed.
 */
package com.esri.arcgisruntime.portal;

public final class ElevationServiceInfo {

  private String mUrl;
  private String mId;
  private String mLayerType;

  private ElevationServiceInfo() {
  }

  public final String getUrl() {
    return mUrl;
  }

  public final String getId() {
    return mId;
  }

  public final String getLayerType() {
    return mLayerType;
  }
}
