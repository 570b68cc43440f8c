/*
 * Adapts the native task from the static GeodatabaseSyncTask.importDeltaAsync into a future of
 * per-layer sync results for the deltas applied from the input directory.
 */
package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

class ImportDeltaFuture extends
    CoreTaskListenableFuture<List<SyncLayerResult>> {

  ImportDeltaFuture(CoreTask coreuntyped) {
    super(coreuntyped);
  }

  @Override
  protected List<SyncLayerResult> convertElement(CoreElement element) {

    // The element's array is wrapped by UnmodifiableListImpl; no task reference is kept because
    // the starting call is static.
    return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
  }
}
