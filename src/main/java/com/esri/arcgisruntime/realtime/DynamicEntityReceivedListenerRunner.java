/*
 * Adapts a DynamicEntityReceivedListener to the ListenerRunner base; onRun forwards each
 * received-entity event unchanged to the stored listener.
 */
package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;

class DynamicEntityReceivedListenerRunner extends ListenerRunner<DynamicEntityDataSource.DynamicEntityReceivedListener, DynamicEntityDataSource.DynamicEntityReceivedEvent> {
    final DynamicEntityDataSource.DynamicEntityReceivedListener mListener;
    final DynamicEntityDataSource mDataSource;

    DynamicEntityReceivedListenerRunner(DynamicEntityDataSource dataSource, DynamicEntityDataSource.DynamicEntityReceivedListener overloadedListener, DynamicEntityDataSource.DynamicEntityReceivedListener dynamicEntityReceivedListener) {
        // The superclass holds overloadedListener, while onRun calls the listener passed last;
        // they may be different objects, and only mListener gets the event.
        super(overloadedListener);
        this.mDataSource = dataSource;
        this.mListener = dynamicEntityReceivedListener;
    }

    protected void onRun(DynamicEntityDataSource.DynamicEntityReceivedEvent event) {
        this.mListener.onDynamicEntityDataSourceDynamicEntityReceived(event);
    }
}
