package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.io.RemoteResource;

import java.util.Map;

/**
 * A simple task which makes a request to a URL and returns the byte response.
 */
public final class UrlRequest extends BaseRequest<byte[]> {

  private final Map<String, String> mParams;
  private final boolean mForcePost;

  public UrlRequest(CoreRequest coreRequest, RemoteResource remoteResource, String url,
                    Map<String, String> params, boolean forcePost) {
    super(coreRequest, remoteResource, url);
    mParams = params;
    mForcePost = forcePost;
  }

  /**
   * Executes the request and returns the response
   */
  @Override
  public final byte[] execute() {
    // Retry handling comes from BaseRequest; this class supplies only the request and the URL.
    return fetchByteResponseWithRetries();
  }

  /**
   * Creates the request to be executed
   *
   * @return the request to be executed
   */
  @Override
  protected final Request generateRequest() {
    // forcePost is passed through to createRequest, which chooses the HTTP method.
    return createRequest(createParams(mParams), mForcePost);
  }

  @Override
  protected final String buildUrl() {
    // The URL given to the constructor is used unchanged.
    return mBaseUrl;
  }
}
