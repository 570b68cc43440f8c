/*
 * Turns the native task from the static GeodatabaseSyncTask.exportDeltaAsync into a future of the
 * boolean the native element reports; no task reference is held.
 */
package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

class ExportDeltaFuture extends
    CoreTaskListenableFuture<Boolean> {

  ExportDeltaFuture(CoreTask coreuntyped) {
    super(coreuntyped);
  }

  @Override
  protected Boolean convertElement(CoreElement element) {

    return element.getValueAsBool();
  }
}
