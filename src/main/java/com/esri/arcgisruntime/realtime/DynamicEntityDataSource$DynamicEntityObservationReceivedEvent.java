package com.esri.arcgisruntime.realtime;

import java.util.EventObject;

/**
 * Event carrying an observation a data source received; the source is kept typed alongside
 * EventObject's copy.
 */
public final class DynamicEntityDataSource$DynamicEntityObservationReceivedEvent extends EventObject {
    private static final long serialVersionUID = 1;
    private final DynamicEntityObservationInfo mDynamicEntityObservationInfo;
    private final DynamicEntityDataSource mSource;

    public DynamicEntityDataSource$DynamicEntityObservationReceivedEvent(DynamicEntityDataSource source, DynamicEntityObservationInfo dynamicEntityObservationInfo) {
        super(source);
        this.mSource = source;
        this.mDynamicEntityObservationInfo = dynamicEntityObservationInfo;
    }

    /**
     * Returns the typed data source, the same object EventObject stores as its source.
     */
    public final DynamicEntityDataSource getSource() {
        return this.mSource;
    }

    public final DynamicEntityObservationInfo getDynamicEntityObservationInfo() {
        return this.mDynamicEntityObservationInfo;
    }
}
