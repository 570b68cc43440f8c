/*
 * Runs after the portal's initialize task and passes its outcome to the core portal: the portal
 * info as JSON on success, or the error.
 */
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.jni.CorePortalInfo;

import java.util.concurrent.ExecutionException;

class PortalInitializeDoneRunnable implements Runnable {
  final Portal portal;
  final ListenableFutureTask futureTask;

  PortalInitializeDoneRunnable(Portal portal, ListenableFutureTask futureTask) {
    this.portal = portal;
    this.futureTask = futureTask;
  }

  @Override
  public void run() {
    Throwable exception = null;
    try {
      futureTask.get();
    } catch (Exception e) {
      exception = e;
      if (e instanceof ExecutionException) {
        // Unwrapped so that the core gets the exception initialize threw, not the future's
        // wrapper.
        exception = e.getCause();
      }
    }

    // A cancelled task reports nothing to the core portal.
    if (!futureTask.isCancelled()) {
      if (exception == null) {
        portal.mCorePortal.setPortalInfoOrError(new CorePortalInfo(portal.mPortalInfo.toJson()),
            null);
      } else {
        portal.mCorePortal.setPortalInfoOrError(null, exception);
      }
      // Gets the same exception, or null on success, after the core portal's info or error has
      // been set.
      portal.mJavaCorePortal.handleResponse(exception);
    }
  }
}
