/*
 * Adapts the native task started by
 * GeodatabaseSyncTask.createDefaultSyncGeodatabaseParametersAsync(Geodatabase) into a future of
 * SyncGeodatabaseParameters, wrapping the native result once the task completes.
 */
package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

class DefaultSyncGeodatabaseParametersFuture
    extends CoreTaskListenableFuture<SyncGeodatabaseParameters> {

  /**
   * Reference to the task that started the native work, which keeps that task reachable while this
   * future is.
   */
  final GeodatabaseSyncTask geodatabaseSyncTask;

  DefaultSyncGeodatabaseParametersFuture(GeodatabaseSyncTask geodatabaseSyncTask,
      CoreTask coreuntyped) {
    super(coreuntyped);
    this.geodatabaseSyncTask = geodatabaseSyncTask;
  }

  @Override
  protected SyncGeodatabaseParameters convertElement(CoreElement element) {

    return SyncGeodatabaseParameters.createFromInternal(element.getValueAsSyncGeodatabaseParameters());
  }
}
