package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;

/**
 * Starts fetching the portal item when the core requires a request to be made, and completes the core request
 * when the fetch finishes.
 */
class RequestRequiredListener implements CoreRequestRequiredCallbackListener {

  final PortalItem portalItem;

  RequestRequiredListener(PortalItem proxyPortalItem) {
    this.portalItem = proxyPortalItem;
  }

  @Override
  public void requestRequired(CoreRequest coreRequest) {

    // Clear the internal done loading listener before starting the fetch
    this.portalItem.mJavaCorePortalChildLoadableImpl.setDoneLoadingListenerInternal(null);

    // The future may be null.
    ListenableFuture portalItemDataFuture = this.portalItem.fetchPortalItemAsync();

    // With no future, coreRequest is neither completed here nor added to mPendingRequests.
    if (portalItemDataFuture != null) {

      // Complete the core request when the future finishes, tracking it among the pending requests
      RequestableUtil.handleRequestCompletion(coreRequest, portalItemDataFuture, this.portalItem.mPendingRequests);
    }
  }
}
