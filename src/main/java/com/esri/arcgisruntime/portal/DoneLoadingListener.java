package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreErrorType;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;
import com.esri.arcgisruntime.loadable.LoadStatus;

/**
 * Completes the pending core load request with the load error when loading of the portal item has failed,
 * and then disposes of the request.
 */
class DoneLoadingListener implements Runnable {

  final PortalItem portalItem;

  DoneLoadingListener(PortalItem portalItem) {
    this.portalItem = portalItem;
  }

  @Override
  public void run() {

    // Checked first so the request field is taken only while a failed load still holds a pending
    // request.
    if (this.portalItem.mJavaCorePortalChildLoadableImpl.getLoadStatus() != LoadStatus.FAILED_TO_LOAD ||
            this.portalItem.mLoadRequestFromCorePortalItem == null) {
      // This listener only handles a failed load with a pending request
      throw new IllegalStateException("Unexpected state in JavaCorePortalChild internal done loading listener");
    }

    CoreRequest loadRequest = this.portalItem.mLoadRequestFromCorePortalItem;
    // Cleared before responding, so this request is completed and disposed just once, here.
    this.portalItem.mLoadRequestFromCorePortalItem = null;

    ArcGISRuntimeException loadError = this.portalItem.mJavaCorePortalChildLoadableImpl.getLoadError();

    // A user defined failure carries the original error as its cause
    Throwable exception = loadError;
    // Only the user-defined failure code is unwrapped; every other load error is passed on as it
    // is.
    if (loadError.getErrorCode() == CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue()) {
      exception = loadError.getCause();
    }

    // Complete the core request with the error
    RequestableUtil.handleResponse(loadRequest, null, exception);

    // Disposed after it has been completed; it must not be used afterwards.
    loadRequest.dispose();
  }
}
