/*
 * Wraps the native CoreTask that purges all data of a DynamicEntityDataSource as a listenable Void
 * future; the base class receives the task and convertElement maps any element to null.
 */
package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

class DynamicEntityDataSourcePurgeAllFuture extends CoreTaskListenableFuture<Void> {
    final DynamicEntityDataSource mDataSource;

    DynamicEntityDataSourcePurgeAllFuture(DynamicEntityDataSource dataSource, CoreTask cTask) {
        super(cTask);
        this.mDataSource = dataSource;
    }

    // The task has no result value
    protected Void convertElement(CoreElement coreElement) {
        return null;
    }
}
