/*
 * Fetches a URL as headers plus body bytes and feeds the result back to a core request. The
 * instance side works like the tile request but honours a forcePost flag. The static
 * addResponseHandler attaches a listener to a pending future, so that on completion the core
 * request is told to reuse its cached data, to take the new bytes and ETag, or to handle an error.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ConcurrentUtil;
import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;
import com.esri.arcgisruntime.io.RemoteResource;

import java.util.Map;

public final class HeadersAndBytesRequest extends BaseRequest<HeadersAndBytesResponse> {
  private final Map<String, String> mParams;
  private final boolean mForcePost;

  public HeadersAndBytesRequest(CoreRequest coreRequest, RemoteResource remoteResource, String url,
      Map<String, String> params, boolean forcePost) {
    super(coreRequest, remoteResource, url);
    mParams = params;
    mForcePost = forcePost;
  }

  @Override
  public final HeadersAndBytesResponse execute() {
    return fetchResponseHeadersAndBytesWithRetries();
  }

  @Override
  protected final Request generateRequest() {
    return createRequest(createParams(mParams), mForcePost);
  }

  @Override
  protected final String buildUrl() {
    return this.mBaseUrl;
  }

  public static void addResponseHandler(final ListenableFuture<HeadersAndBytesResponse> future,
      final CoreRequest request) {
    future.addDoneListener(new Runnable() {
      @Override public void run() {
        try {
          HeadersAndBytesResponse response = future.get();
          String etag = response.getEtag();
          // The cached path needs all three conditions: a non-empty ETag from the response, cached
          // data on the core request, and an ETag that matches it ignoring case, so a response
          // ETag of "abc" against a cached "ABC" is a hit. An empty ETag, which getEtag returns
          // when no ETag header exists, always takes the fresh-data branch.
          if (!etag.equalsIgnoreCase("")
              && request.getIsDataAlreadyCached() && etag.equalsIgnoreCase(request.getEtag())) {
            request.handleCachedResponse();
          } else {
            request.handleResponseWithResponse(response.getContentData(), etag, "", RequestableUtil.HTTP_CODE_REQUEST_SUCCEEDED, null, null);

          }
        } catch (Exception e) {
          // future.get wraps a fetch failure in an ExecutionException, so it is unwrapped before
          // the status code is derived and the core request sees the original network error.
          final Throwable unwrapped = ConcurrentUtil.unwrapIfExecutionException(e);
          int statusCode = RequestableUtil.determineStatusCodeFromNetworkError(unwrapped);
          request.handleResponseWithResponse(null, "", "", statusCode, unwrapped, null);
        }
      }

    });
  }
}
