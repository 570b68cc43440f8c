/*
 * Completion signal for GeodatabaseSyncTask.unregisterGeodatabaseAsync(Geodatabase); the future
 * carries no value and only reports when native unregistration finishes.
 */
package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

class UnregisterGeodatabaseFuture
    extends CoreTaskListenableFuture<Void> {

  /**
   * Reference to the starting task, kept reachable while this future is.
   */
  final GeodatabaseSyncTask geodatabaseSyncTask;

  UnregisterGeodatabaseFuture(GeodatabaseSyncTask geodatabaseSyncTask,
      CoreTask coreuntyped) {
    super(coreuntyped);
    this.geodatabaseSyncTask = geodatabaseSyncTask;
  }

  @Override
  protected Void convertElement(CoreElement element) {

    return null;
  }
}
