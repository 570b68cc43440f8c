/*
 * Fetches a tile from the base URL as response headers plus body bytes. generateRequest converts
 * the stored parameter map with the inherited createParams and builds the request, buildUrl leaves
 * the base URL as given, and execute returns whatever the inherited headers-and-bytes fetch
 * returns.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.io.RemoteResource;

import java.util.Map;

public final class ArcGISTileRequest extends BaseRequest<HeadersAndBytesResponse> {
  private final Map<String, String> mParams;

  public ArcGISTileRequest(CoreRequest coreRequest, RemoteResource remoteResource, String url,
      Map<String, String> params) {
    super(coreRequest, remoteResource, url);
    mParams = params;
  }

  @Override
  public final HeadersAndBytesResponse execute() {
    return fetchResponseHeadersAndBytesWithRetries();
  }

  @Override
  protected final Request generateRequest() {
    // The false argument means a tile request never forces POST, unlike the request types here
    // that take a forcePost flag.
    return createRequest(createParams(mParams), false);
  }

  @Override
  protected final String buildUrl() {
    return this.mBaseUrl;
  }
}
