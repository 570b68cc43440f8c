/*
 * Downloads one slice of a resource using an HTTP Range header and wraps the reply in a
 * RangeRequestResponse that reports where the next slice starts. The constructor fixes the byte
 * window from the starting byte. generateRequest rebuilds the parameters, possibly dropping the
 * API key on a redirect, and adds the Range header. execute makes up to three attempts at the
 * inherited fetch when socket errors occur.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.io.RemoteResource;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.NameValuePair;

public final class RangeRequest extends BaseRequest<RangeRequestResponse> {
  private static final int DEFAULT_REQUEST_SIZE = 10 * 1024 * 1024;  // 10Mb
  private static final short MAX_RETRIES = 3;

  private String mRangeHeaderValue;
  private final Map<String, String> mParams;
  private final boolean mForcePost;

  public RangeRequest(CoreRequest coreRequest, RemoteResource remoteResource, String url,
      Map<String, String> params, boolean forcePost, long startingByte) {

    super(coreRequest, remoteResource, url);
    mParams = params;
    mForcePost = forcePost;
    // Each window spans DEFAULT_REQUEST_SIZE bytes inclusive: a starting byte of 0 gives
    // "bytes=0-10485759", and the next slice would start at 10485760. The sum is computed in long
    // because startingByte is a long.
    mRangeHeaderValue = String.format("bytes=%s-%s", startingByte, startingByte + DEFAULT_REQUEST_SIZE - 1);
  }

  @Override
  public final RangeRequestResponse execute() throws SocketException, SocketTimeoutException {
    HeadersAndBytesResponse response = null;
    // Socket errors on attempts 0 and 1 lead to a retry. On attempt 2 the check below fails and
    // the exception is rethrown, so at most three fetches happen; any other exception leaves at
    // once.
    for (short retriesExecuted = 0; retriesExecuted < MAX_RETRIES; retriesExecuted++) {
      try {
        // the fetch can throw these without declaring them
        if (false) {
          throw (SocketTimeoutException) null;
        }
        if (false) {
          throw (SocketException) null;
        }
        response = fetchResponseHeadersAndBytesWithRetries();
        break;
      } catch (SocketTimeoutException | SocketException e) {
        if (retriesExecuted < MAX_RETRIES - 1) {
          continue;
        } else {
          throw e;
        }
      }
    }

    // response is null only if the fetch itself returned null, and in that case execute returns
    // null instead of a wrapper.
    if (response != null) {
      return new RangeRequestResponse(response);
    } else {
      return null;
    }
  }

  @Override
  protected final Request generateRequest() {
    List<NameValuePair> params = createParams(mParams);
    // This is the same token stripping as in the file download: an API key token is not sent on a
    // redirect that RequestUtil.canShareCredential rejects.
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
    Request request = createRequest(params, mForcePost);
    request.addHeader("Range", mRangeHeaderValue);
    return request;
  }

  @Override
  protected final String buildUrl() {
    return this.mBaseUrl;
  }
}
