package com.esri.arcgisruntime.internal.jni;

/**
 * An API resource with APIKey.
 */
public interface CoreAPIKeyResource {

  /**
   * Gets the API Key used for the resource.
   */
  String getAPIKey();

  /**
   * Sets the API Key used for the resource.
   */
  void setAPIKey(String apikey);

}
