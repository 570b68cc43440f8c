/*
 * Completion signal for GeodatabaseSyncTask.registerSyncEnabledGeodatabaseAsync: the future
 * carries no value and only reports when the native registration task finishes.
 */
package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

class RegisterSyncEnabledGeodatabaseFuture
    extends CoreTaskListenableFuture<Void> {

  final GeodatabaseSyncTask geodatabaseSyncTask;

  RegisterSyncEnabledGeodatabaseFuture(GeodatabaseSyncTask geodatabaseSyncTask,
      CoreTask coreuntyped) {
    super(coreuntyped);
    this.geodatabaseSyncTask = geodatabaseSyncTask;
  }

  @Override
  protected Void convertElement(CoreElement element) {

    // The element is ignored; a Void future always completes with null.
    return null;
  }
}
