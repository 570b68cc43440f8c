/*
 * Downloads a resource as an InputStream, passing the stored response listener to the inherited
 * stream fetch. generateRequest builds the parameters from the stored map, may strip the API key
 * token when following a redirect, and then creates the request with the caller's POST choice.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.NameValuePair;

public final class FileDownloadRequest extends BaseRequest<InputStream> {

  private final Map<String, String> mParams;
  private final boolean mForcePost;
  private final ResponseListener mResponseListener;

  public FileDownloadRequest(CoreRequest coreRequest, RemoteResource remoteResource, String url,
      Map<String, String> params,
      boolean forcePost, ResponseListener responseListener) {
    super(coreRequest, remoteResource, url);
    mParams = params;
    mForcePost = forcePost;
    mResponseListener = responseListener;
  }

  @Override
  public final InputStream execute() {
    return fetchStreamResponseWithRetries(mResponseListener);
  }

  @Override
  protected final Request generateRequest() {
    List<NameValuePair> params = createParams(mParams);
    // Tokens are filtered only on a redirect for which RequestUtil.canShareCredential rejects the
    // base URL and the resource URI. A token equal to the core request's API key is removed so it
    // is not sent with the redirected request, while any other token stays. Iterator.remove lets
    // the list be edited during the loop without a ConcurrentModificationException.
    if (mIsRedirect && !RequestUtil.canShareCredential(mBaseUrl, mRemoteResource.getUri())) {
      Iterator<NameValuePair> iterator = params.iterator();
      while (iterator.hasNext()) {
        NameValuePair current = iterator.next();
        if (current.getName().equals("token")) {
          String token = current.getValue();
          if (token != null && token.equals(mCoreRequest.getAPIKey())) {
            iterator.remove();
          }
        }
      }
    }
    return createRequest(params, mForcePost);
  }

  @Override
  protected final String buildUrl() {
    return this.mBaseUrl;
  }
}
