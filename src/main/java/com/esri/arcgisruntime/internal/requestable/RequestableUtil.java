package com.esri.arcgisruntime.internal.requestable;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.JsonEmbeddedException;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;

/**
 * A requestable utility class.
 * 
 */
public final class RequestableUtil {

  /**
   * HTTP request failed *and* the request should be retried at a later time.
   */
  public static final int HTTP_CODE_REQUEST_FAILED_RECOVERABLE = 0;

  /**
   * HTTP request failed *and* it shouldn't be retried.
   */
  public static final int HTTP_CODE_REQUEST_FAILED_NONRECOVERABLE = -1;

  /**
   * HTTP request succeeded.
   */
  public static final int HTTP_CODE_REQUEST_SUCCEEDED = 200;

  /**
   * Definition of no etag.
   */
  public static final String NO_ETAG = "";

  /**
   * Handles the response for the request.
   * 
   * @param coreRequest
   *          (non-null) Core request.
   * @param responseData
   *          (nullable) Response data.
   * @param executionError
   *          (nullable) Exception thrown during execution.
   */
  public static void handleResponse(
      CoreRequest coreRequest,
      byte[] responseData,
      Throwable executionError) {
    Check.throwIfNull(coreRequest, "coreRequest");

    // Check for cancellation.
    if (coreRequest.getCanceled()) {
      return;
    }

    // Handle an exception.
    if (executionError instanceof HttpResponseException) {
      // HTTP and embedded JSON errors carry the server's body, which replaces any data passed in
      // so the caller can read the error details.
      responseData = ((HttpResponseException) executionError).getResponseData();
    } else if (executionError instanceof JsonEmbeddedException) {
      responseData = ((JsonEmbeddedException) executionError).getResponseData();
    }

    // Pass to the response function.
    coreRequest.handleResponseWithResponse(
        responseData,
        NO_ETAG,
        NO_ETAG,
        determineStatusCodeFromNetworkError(executionError),
        executionError,
        null);
  }

  /**
   * Handle request completion.
   * 
   * @param coreRequest
   *          (non-null) Core request.
   * @param future
   *          (non-null) Result of the execution (either a byte[] or null).
   * @param pendingRequests
   *          (non-null) Pending requests.
   */
  public static void handleRequestCompletion(
      CoreRequest coreRequest,
      ListenableFuture<?> future,
      List<CoreRequest> pendingRequests) {
    // The request stays listed, and so reachable, until the future completes; the same list is
    // locked for add and remove.
    synchronized (pendingRequests) {
      pendingRequests.add(coreRequest);
    }
    future.addDoneListener(() -> {
      synchronized (pendingRequests) {
        pendingRequests.remove(coreRequest);
      }
    });
    coreRequest.setCancelRequestCallback(() -> future.cancel(true));
  }

  /**
   * Creates an unknown remote resource from the core request and the portal to transfer the current
   * credential and request configuration to the service description.
   * 
   * @param coreRequest
   *          (non-null) Core request.
   * @param portalItem
   *          (nullable) Portal item.
   * @return The unknown remote resource.
   */
  public static UnknownRemoteResource createUnknownRemoteResource(
      CoreRequest coreRequest,
      PortalItem portalItem) {
    Check.throwIfNull(coreRequest, "coreRequest");

    // Determine whether to share the credential.
    Credential credentialToShare = null;
    if (portalItem != null) {
      // The portal credential is passed on only when the request URI allows sharing it with the
      // portal URI; the request configuration is always passed on.
      boolean shareCredential = RequestUtil.canShareCredential(coreRequest.getURI(),
          portalItem.getPortal().getUri());
      if (shareCredential) {
        credentialToShare = portalItem.getPortal().getCredential();
      }
    }

    // Get the request configuration from the portal.
    RequestConfiguration requestConfiguration = portalItem != null ? portalItem.getPortal().getRequestConfiguration()
        : null;

    // Create an unknown remote resource.
    return new UnknownRemoteResource(coreRequest.getURI(), credentialToShare, requestConfiguration);
  }

  /**
   * Determines the status code from a network error.
   * 
   * @param networkError
   *          (nullable) Network error.
   * @return Status code (200 for successful, the error's code for HTTP and embedded JSON errors, 0 otherwise).
   */
  public static int determineStatusCodeFromNetworkError(Throwable networkError) {
    // Any error that is neither an HTTP nor an embedded JSON error maps to 0, a recoverable
    // failure; a null error maps to 200.
    int statusCode = HTTP_CODE_REQUEST_FAILED_RECOVERABLE;

    if (networkError == null) {
      // Request succeeded.
      statusCode = HTTP_CODE_REQUEST_SUCCEEDED;
    } else if (networkError instanceof HttpResponseException) {
      // Request failed.
      statusCode = ((HttpResponseException) networkError).getStatusCode();
    } else if (networkError instanceof JsonEmbeddedException) {
      // Embedded JSON exception.
      statusCode = ((JsonEmbeddedException) networkError).getCode();
    }

    return statusCode;
  }
}
