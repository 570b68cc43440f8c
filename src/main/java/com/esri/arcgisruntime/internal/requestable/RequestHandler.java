package com.esri.arcgisruntime.internal.requestable;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ConcurrentUtil;
import com.esri.arcgisruntime.internal.io.handler.request.AddAttachmentRequest;
import com.esri.arcgisruntime.internal.io.handler.request.BaseRequest;
import com.esri.arcgisruntime.internal.io.handler.request.RawPostRequest;
import com.esri.arcgisruntime.internal.io.handler.request.UrlRequest;
import com.esri.arcgisruntime.internal.io.util.FileDownloadHelper;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreFileRequest;
import com.esri.arcgisruntime.internal.jni.CoreHTTPOperation;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestAttachment;
import com.esri.arcgisruntime.internal.jni.CoreRequestType;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A request handler.
 * 
 */
public final class RequestHandler {

  /**
   * A list of pending requests.
   */
  final List<PendingRequest> mPendingRequests;

  /**
   * Constructs the request handler.
   */
  public RequestHandler() {
    // Shared by every pending request of this handler; all access is synchronized on the list
    // itself.
    mPendingRequests = new ArrayList<>();
  }

  /**
   * Executes a request asynchronously.
   * 
   * @param coreRequest
   *          (non-null) Core request.
   * @param remoteResource
   *          (non-null) Remote resource.
   */
  public final void executeRequestAsync(CoreRequest coreRequest, RemoteResource remoteResource) {
    Check.throwIfNull(coreRequest, "coreRequest");
    Check.throwIfNull(remoteResource, "remoteResource");

    PendingRequest pendingRequest = new PendingRequest(this, coreRequest, remoteResource);
    // false: the token is added only when the resource is secured.
    pendingRequest.executeAsync(false);
  }

  /**
   * Executes a request asynchronously, including the token even when the resource is unsecured.
   *
   * @param coreRequest
   *          (non-null) Core request.
   * @param remoteResource
   *          (non-null) Remote resource.
   */
  public final void executeRequestAsyncIncludeTokenWhenUnsecured(CoreRequest coreRequest,
      RemoteResource remoteResource) {
    Check.throwIfNull(coreRequest, "coreRequest");
    Check.throwIfNull(remoteResource, "remoteResource");

    PendingRequest pendingRequest = new PendingRequest(this, coreRequest, remoteResource);
    // true: the token is added even when the resource is unsecured.
    pendingRequest.executeAsync(true);
  }

  /**
   * A pending request.
   * 
   */
  final static class PendingRequest {

    /**
     * Core request.
     */
    private final CoreRequest mCoreRequest;

    /**
     * Remote resource.
     */
    private final RemoteResource mRemoteResource;

    /**
     * File download helper.
     */
    private FileDownloadHelper mFileDownloadHelper;

    /**
     * Request handler.
     */
    private final RequestHandler mHandler;

    /**
     * Constructs a pending request.
     * 
     * @param handler
     *          (non-null) Request handler.
     * @param coreRequest
     *          (non-null) Core request.
     * @param remoteResource
     *          (non-null) Remote resource.
     */
    public PendingRequest(RequestHandler handler, CoreRequest coreRequest, RemoteResource remoteResource) {
      mHandler = handler;
      mFileDownloadHelper = null;
      mCoreRequest = coreRequest;
      mRemoteResource = remoteResource;
    }

    /**
     * Executes the pending request asynchronously.
     *
     * @param includeTokenWhenUnsecured if true, set the token on the URL when unsecured.
     *
     */
    public final void executeAsync(boolean includeTokenWhenUnsecured) {

      // Obtain all the parameters from the coreRequest.
      CoreDictionary parameters = mCoreRequest.getParameters();
      // Converted before dispose() so the parameters remain usable after the internal dictionary
      // is freed.
      Map<String, String> paramsAsMap = CoreCollectionTypeConverterUtil.convertToPublic(parameters);
      if (parameters != null) {
        parameters.dispose();
      }
      ListenableFuture<?> future = null;
      try {
        // if it's a file request, a file downloader.
        if (mCoreRequest.getObjectType() == CoreRequestType.FILEREQUEST) {
          future = downloadFileAsync((CoreFileRequest) mCoreRequest, paramsAsMap);
        } else {
          // Otherwise it's one of the existing HTTP requests.
          switch (mCoreRequest.getHTTPOperation()) {
            case MULTIPARTPOST:
              // Handle MULTIPARTPOST types of requests (used in attachments).
              CoreArray attachments = mCoreRequest.getAttachments();
              try {
                // A multipart post is only built from its first attachment; an empty or missing
                // list is reported through the catch below as non-recoverable.
                if (attachments == null || attachments.getSize() <= 0) {
                  throw new UnsupportedOperationException("A MULTIPARTPOST request must have an attachment");
                }
                CoreRequestAttachment attachment = attachments.at(0).getValueAsRequestAttachment();
                AddAttachmentRequest addAttachRequest = new AddAttachmentRequest(mCoreRequest, mRemoteResource,
                    mCoreRequest.getURI(), paramsAsMap, attachment);
                addAttachRequest.setUseAuthTypeTokenWhenUnsecured(includeTokenWhenUnsecured);
                future = executeBaseRequestAsync(addAttachRequest, mCoreRequest);
              } finally {
                // The attachment array is freed even when the request cannot be built; the
                // attachment taken from it is already passed on to the request.
                if (attachments != null) {
                  attachments.dispose();
                }
              }
              break;
            case RAWPOST:
              // Handle RAWPOST requests.
              RawPostRequest rawPostRequest = new RawPostRequest(mCoreRequest, mRemoteResource, mCoreRequest.getURI(),
                  mCoreRequest.getBody().getByteArray(), mCoreRequest.getContentType());
              rawPostRequest.setUseAuthTypeTokenWhenUnsecured(includeTokenWhenUnsecured);
              future = executeBaseRequestAsync(rawPostRequest, mCoreRequest);
              break;
            default:
              // Any other operation is sent as a URL request, posted when the operation is POST.
              UrlRequest urlRequest = new UrlRequest(mCoreRequest, mRemoteResource, mCoreRequest.getURI(),
                  paramsAsMap, mCoreRequest.getHTTPOperation() == CoreHTTPOperation.POST);
              urlRequest.setUseAuthTypeTokenWhenUnsecured(includeTokenWhenUnsecured);
              future = executeBaseRequestAsync(urlRequest, mCoreRequest);
              break;
          }
        }
      } catch (Exception e) {
        // -1 indicates it was not recoverable.
        mCoreRequest.handleResponseWithResponse(null, "", "", RequestableUtil.HTTP_CODE_REQUEST_FAILED_NONRECOVERABLE, e, null);
      } finally {
        // A request that failed before a future existed is not tracked and cannot be cancelled; it
        // has already been answered in the catch.
        if (future != null) {
          setupPendingRequest(future);
        }
      }
    }

    /**
     * Downloads a file asynchronously.
     * 
     * @param request
     *          (non-null) File request.
     * @param parameters
     *          (non-null) Parameters.
     * @return Future final result (<code>null</code>).
     */
    private ListenableFuture<?> downloadFileAsync(CoreFileRequest request, Map<String, String> parameters) {

      // Create a FileDownloader from the parameters.
      mFileDownloadHelper = new FileDownloadHelper(mCoreRequest, mRemoteResource, mCoreRequest.getURI(), parameters,
          request.getFilePath());
      // Forwards download progress to the file request; totals are set before the received count
      // on every update.
      mFileDownloadHelper.setProgressListener((bytesReceived, bytesToReceive) -> {
        request.setTotalBytesToReceive(bytesToReceive);
        request.setCurrentBytesReceived(bytesReceived);
      });
      ListenableFuture<?> future = mFileDownloadHelper.downloadFileAsync();
      // The file result is only passed on as an error or success; no response bytes are handed
      // back for a file download.
      future.addDoneListener(() -> {
        // Determine the exception for this future.
        Throwable exceptionToHandle = null;
        try {
          future.get();
        } catch (Exception exception) {
          exceptionToHandle = ConcurrentUtil.unwrapIfExecutionException(exception);
        }

        // Handle the response.
        RequestableUtil.handleResponse(request, null, exceptionToHandle);
      });
      return future;
    }

    /**
     * Executes a request asynchronously.
     * 
     * @param request
     *          (non-null) Request.
     * @param coreRequest
     *          (non-null) Core request.
     * @return Final result of the request (<code>null</code> or byte array).
     */
    private ListenableFuture<?> executeBaseRequestAsync(BaseRequest<byte[]> request, CoreRequest coreRequest) {

      // Execute the request and get back a future byte array.
      ListenableFuture<byte[]> future = request.executeAsync();
      // The response goes back to the internal request from the done listener, for success,
      // failure and cancellation alike.
      future.addDoneListener(() -> {
        // Determine the data and exception.
        byte[] responseData = null;
        Throwable exceptionToHandle = null;
        try {
          responseData = future.get();
        } catch (Exception exception) {
          exceptionToHandle = ConcurrentUtil.unwrapIfExecutionException(exception);
        }

        // Handle the response.
        RequestableUtil.handleResponse(coreRequest, responseData, exceptionToHandle);
      });
      return future;
    }

    /**
     * Sets up a pending request.
     * 
     * @param future
     *          (non-null) Future<?> result from a pending request.
     */
    private void setupPendingRequest(ListenableFuture<?> future) {
      // Add this request to the pending list.
      synchronized (mHandler.mPendingRequests) {
        // Holding the request in the list keeps it reachable until its future completes.
        mHandler.mPendingRequests.add(this);
      }
      future.addDoneListener(() -> {
        synchronized (mHandler.mPendingRequests) {
          mHandler.mPendingRequests.remove(this);
        }
      });
      // Listen for cancel requests from the core request.
      mCoreRequest.setCancelRequestCallback(() -> future.cancel(true));
    }
  }
}
