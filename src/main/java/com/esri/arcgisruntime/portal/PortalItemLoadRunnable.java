package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.concurrent.ConcurrentUtil;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;

/**
 * Runs once the task behind futureTask has finished and completes the pending core load request
 * with the task's result or error.
 */
class PortalItemLoadRunnable implements Runnable {

  final PortalItem portalItem;
  final ListenableFutureTask futureTask;

  PortalItemLoadRunnable(PortalItem portalItem, ListenableFutureTask futureTask) {
    this.portalItem = portalItem;
    this.futureTask = futureTask;
  }

  @Override
  public void run() {

    // Get the primitive byte[] result from the underlying Callable
    byte[] result = null;
    Throwable exception = null;

    try {
      // The cast assumes the task's Callable yields byte[]; a ClassCastException is caught below
      // and reported as the error.
      result = (byte[]) this.futureTask.get();
    } catch (Exception ex) {
      // An ExecutionException is unwrapped so the core receives the Callable's own failure.
      exception = ConcurrentUtil.unwrapIfExecutionException(ex);
    }

    // Take over the pending load request and clear the portal item's reference to it
    CoreRequest loadRequest = this.portalItem.mLoadRequestFromCorePortalItem;
    // Cleared before responding, so no later code can reach a request that is disposed below.
    this.portalItem.mLoadRequestFromCorePortalItem = null;

    // Let the core portal child handle the outcome of the load
    this.portalItem.mJavaCorePortalChild.handleResponse(exception);

    // Complete the core load request with the data or the error
    RequestableUtil.handleResponse(loadRequest, result, exception);

    // Disposed only after it has been completed; it must not be used afterwards.
    loadRequest.dispose();
  }
}
