package com.esri.arcgisruntime.realtime;

import java.util.EventObject;

/**
 * Event carrying the observation that a data source purged; the source is kept typed so no cast is
 * needed.
 */
public final class DynamicEntityDataSource$DynamicEntityObservationPurgedEvent extends EventObject {
    private static final long serialVersionUID = 1;
    private final DynamicEntityObservationInfo mDynamicEntityObservationInfo;
    private final DynamicEntityDataSource mSource;

    public DynamicEntityDataSource$DynamicEntityObservationPurgedEvent(DynamicEntityDataSource source, DynamicEntityObservationInfo dynamicEntityObservationInfo) {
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
