/*
 * Adapts a DynamicEntityPurgedListener to the ListenerRunner base; onRun forwards each
 * purged-entity event unchanged to the stored listener.
 */
package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;

class DynamicEntityPurgedListenerRunner extends ListenerRunner<DynamicEntityDataSource.DynamicEntityPurgedListener, DynamicEntityDataSource.DynamicEntityPurgedEvent> {
    final DynamicEntityDataSource.DynamicEntityPurgedListener mListener;
    final DynamicEntityDataSource mDataSource;

    DynamicEntityPurgedListenerRunner(DynamicEntityDataSource dataSource, DynamicEntityDataSource.DynamicEntityPurgedListener overloadedListener, DynamicEntityDataSource.DynamicEntityPurgedListener dynamicEntityPurgedListener) {
        // The superclass holds overloadedListener, yet onRun calls the separately passed listener;
        // they may differ, and only mListener gets the event.
        super(overloadedListener);
        this.mDataSource = dataSource;
        this.mListener = dynamicEntityPurgedListener;
    }

    protected void onRun(DynamicEntityDataSource.DynamicEntityPurgedEvent event) {
        this.mListener.onDynamicEntityDataSourceDynamicEntityPurged(event);
    }
}
