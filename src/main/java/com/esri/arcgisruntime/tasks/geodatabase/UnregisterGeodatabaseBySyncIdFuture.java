/*
 * Completion signal for GeodatabaseSyncTask.unregisterGeodatabaseAsync(UUID), which hands the
 * converted sync id to the native task; this future carries no value and keeps both the starting
 * task and the caller's UUID.
 */
package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

import java.util.UUID;

class UnregisterGeodatabaseBySyncIdFuture
    extends CoreTaskListenableFuture<Void> {

  final GeodatabaseSyncTask geodatabaseSyncTask;
  /**
   * The UUID exactly as the caller passed it, before conversion to the native form.
   */
  final UUID syncId;

  UnregisterGeodatabaseBySyncIdFuture(GeodatabaseSyncTask geodatabaseSyncTask,
      CoreTask coreuntyped, UUID syncId) {
    super(coreuntyped);
    this.geodatabaseSyncTask = geodatabaseSyncTask;
    this.syncId = syncId;
  }

  @Override
  protected Void convertElement(CoreElement element) {

    // UUID convert
    CoreCollectionTypeConverterUtil.convertToInternal(syncId);

    // Whatever the native element holds, the future's value is null.
    return null;
  }
}
