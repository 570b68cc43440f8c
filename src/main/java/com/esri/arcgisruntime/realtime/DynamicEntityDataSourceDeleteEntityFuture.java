/*
 * Wraps the native CoreTask that deletes an entity from a DynamicEntityDataSource as a listenable
 * Void future; the base class receives the task, and convertElement turns any element it yields
 * into null.
 */
package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

class DynamicEntityDataSourceDeleteEntityFuture extends CoreTaskListenableFuture<Void> {
    final DynamicEntityDataSource mDataSource;

    DynamicEntityDataSourceDeleteEntityFuture(DynamicEntityDataSource dataSource, CoreTask cTask) {
        super(cTask);
        this.mDataSource = dataSource;
    }

    // The task has no result value
    protected Void convertElement(CoreElement coreElement) {
        return null;
    }
}
