package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.concurrent.ConcurrentUtil;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;

/**
 * Runs once the task behind futureTask has finished and completes the given core request with the task's
 * result or error.
 */
class FutureResponseRunnable implements Runnable {

  final PortalItem portalItem;
  final ListenableFutureTask futureTask;

  // The core request to complete with the task's outcome
  final CoreRequest coreRequest;

  FutureResponseRunnable(PortalItem portalItem, ListenableFutureTask futureTask, CoreRequest coreRequest) {
    this.portalItem = portalItem;
    this.futureTask = futureTask;
    this.coreRequest = coreRequest;
  }

  /**
   * Unlike PortalItemLoadRunnable, this completes the given request but neither disposes it nor
   * clears any field.
   */
  @Override
  public void run() {

    // Get the primitive byte[] result from the underlying Callable
    byte[] result = null;
    Throwable exception = null;

    try {
      // The cast assumes the task's Callable yields byte[]; a ClassCastException is caught below
      // and sent as the error.
      result = (byte[]) this.futureTask.get();
    } catch (Exception ex) {
      // An ExecutionException is unwrapped so the core request gets the Callable's own failure.
      exception = ConcurrentUtil.unwrapIfExecutionException(ex);
    }

    // Complete the core request with the data or the error
    RequestableUtil.handleResponse(this.coreRequest, result, exception);
  }
}
