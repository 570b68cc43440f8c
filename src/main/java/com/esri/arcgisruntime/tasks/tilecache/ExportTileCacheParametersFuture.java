/*
 * Turns a core task into a ListenableFuture whose result is the element's export parameters
 * wrapped as ExportTileCacheParameters;
 * ExportTileCacheTask.createDefaultExportTileCacheParametersAsync returns it.
 */
package com.esri.arcgisruntime.tasks.tilecache;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

/*
 * ListenableFuture subclass that wraps the core task's result as ExportTileCacheParameters.
 */
class ExportTileCacheParametersFuture extends CoreTaskListenableFuture<ExportTileCacheParameters> {

  final ExportTileCacheTask owner;

  ExportTileCacheParametersFuture(ExportTileCacheTask exportTileCacheTask, CoreTask coreTask) {
    super(coreTask);
    owner = exportTileCacheTask;
  }

  @Override
  protected ExportTileCacheParameters convertElement(CoreElement coreElement) {
    // A null core value gives a null result instead of a wrapper.
    return ExportTileCacheParameters.createFromInternal(coreElement.getValueAsExportTileCacheParameters());
  }
}
