/*
 * Adapts a DynamicEntityObservationReceivedListener to the ListenerRunner base so each
 * received-observation event can be delivered through it; onRun forwards the event unchanged.
 */
package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;

class DynamicEntityObservationReceivedListenerRunner extends ListenerRunner<DynamicEntityDataSource.DynamicEntityObservationReceivedListener, DynamicEntityDataSource.DynamicEntityObservationReceivedEvent> {
    final DynamicEntityDataSource.DynamicEntityObservationReceivedListener mListener;
    final DynamicEntityDataSource mDataSource;

    DynamicEntityObservationReceivedListenerRunner(DynamicEntityDataSource dataSource, DynamicEntityDataSource.DynamicEntityObservationReceivedListener overloadedListener, DynamicEntityDataSource.DynamicEntityObservationReceivedListener dynamicEntityObservationReceivedListener) {
        // overloadedListener goes to the superclass, but onRun calls the listener passed last; the
        // two can differ, and only mListener receives the event here.
        super(overloadedListener);
        this.mDataSource = dataSource;
        this.mListener = dynamicEntityObservationReceivedListener;
    }

    public void onRun(DynamicEntityDataSource.DynamicEntityObservationReceivedEvent event) {
        this.mListener.onDynamicEntityObservationReceived(event);
    }
}
