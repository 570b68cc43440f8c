/*
 * Adapts a DynamicEntityObservationPurgedListener to the ListenerRunner base so purged-observation
 * events can be delivered through it; onRun hands each event to the stored listener.
 */
package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;

class DynamicEntityObservationPurgedListenerRunner extends ListenerRunner<DynamicEntityDataSource.DynamicEntityObservationPurgedListener, DynamicEntityDataSource.DynamicEntityObservationPurgedEvent> {
    final DynamicEntityDataSource.DynamicEntityObservationPurgedListener mListener;
    final DynamicEntityDataSource mDataSource;

    DynamicEntityObservationPurgedListenerRunner(DynamicEntityDataSource dataSource, DynamicEntityDataSource.DynamicEntityObservationPurgedListener overloadedListener, DynamicEntityDataSource.DynamicEntityObservationPurgedListener dynamicEntityObservationPurgedListener) {
        // The superclass gets overloadedListener while onRun calls the separately passed listener,
        // so the two may be different objects; only mListener is invoked here.
        super(overloadedListener);
        this.mDataSource = dataSource;
        this.mListener = dynamicEntityObservationPurgedListener;
    }

    protected void onRun(DynamicEntityDataSource.DynamicEntityObservationPurgedEvent event) {
        this.mListener.onDynamicEntityDataSourceDynamicEntityObservationPurged(event);
    }
}
