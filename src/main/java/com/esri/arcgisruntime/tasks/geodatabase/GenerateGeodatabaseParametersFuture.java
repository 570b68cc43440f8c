/*
 * Adapts the native task from GeodatabaseSyncTask.createDefaultGenerateGeodatabaseParametersAsync,
 * which requires a non-null extent, into a future of GenerateGeodatabaseParameters.
 */
package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

class GenerateGeodatabaseParametersFuture
    extends CoreTaskListenableFuture<GenerateGeodatabaseParameters> {

  /**
   * Reference to the task that started the native work, keeping it reachable while this future is.
   */
  final GeodatabaseSyncTask geodatabaseSyncTask;

  GenerateGeodatabaseParametersFuture(GeodatabaseSyncTask geodatabaseSyncTask,
      CoreTask coreuntyped) {
    super(coreuntyped);
    this.geodatabaseSyncTask = geodatabaseSyncTask;
  }

  @Override
  protected GenerateGeodatabaseParameters convertElement(CoreElement element) {

    // The public parameters object is built from the native parameters only when the task
    // completes.
    return GenerateGeodatabaseParameters
        .createFromInternal(element.getValueAsGenerateGeodatabaseParameters());
  }
}
