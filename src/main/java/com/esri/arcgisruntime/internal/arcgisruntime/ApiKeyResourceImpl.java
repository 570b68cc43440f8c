/*
 * Adapts the public ApiKeyResource interface onto a core API key resource object, passing the key
 * straight through to the core on every get and set without keeping a copy here.
 */
package com.esri.arcgisruntime.internal.arcgisruntime;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.internal.jni.CoreAPIKeyResource;

public class ApiKeyResourceImpl implements ApiKeyResource {

  /**
   * Format template with two %s slots, filled in order with the API key and then the resource it
   * was used for.
   */
  public static final String INVALID_KEY_MESSAGE = "The API key `%s` is invalid, expired, or does not have access to the resource: `%s`. " +
      "Please visit https://developers.arcgis.com/api-keys to configure the API key to access the resource, or to create a new API key.";
  private final CoreAPIKeyResource mCoreAPIKeyResource;

  public ApiKeyResourceImpl(CoreAPIKeyResource coreAPIKeyResource) {
    this.mCoreAPIKeyResource = coreAPIKeyResource;
  }

  @Override
  public String getApiKey() {
    return mCoreAPIKeyResource.getAPIKey();
  }

  @Override
  public void setApiKey(String apiKey) {
    mCoreAPIKeyResource.setAPIKey(apiKey);
  }
}
