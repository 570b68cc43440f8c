/*
 * Adapts the native task started by the GeodatabaseSyncTask overload that also takes a
 * SyncDirection into a future of SyncGeodatabaseParameters, built from the native result once the
 * task completes.
 */
package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

class DirectionSyncGeodatabaseParametersFuture
    extends CoreTaskListenableFuture<SyncGeodatabaseParameters> {

  final GeodatabaseSyncTask geodatabaseSyncTask;

  DirectionSyncGeodatabaseParametersFuture(GeodatabaseSyncTask geodatabaseSyncTask,
      CoreTask coreuntyped) {
    super(coreuntyped);
    this.geodatabaseSyncTask = geodatabaseSyncTask;
  }

  @Override
  protected SyncGeodatabaseParameters convertElement(CoreElement element) {

    // createFromInternal returns null when the native element holds no parameters, so this future
    // can complete with null.
    return SyncGeodatabaseParameters.createFromInternal(element.getValueAsSyncGeodatabaseParameters());
  }
}
