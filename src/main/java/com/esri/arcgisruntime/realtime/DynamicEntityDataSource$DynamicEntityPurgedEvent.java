package com.esri.arcgisruntime.realtime;

import java.util.EventObject;

/**
 * Event carrying the entity that a data source purged, with a typed source reference.
 */
public final class DynamicEntityDataSource$DynamicEntityPurgedEvent extends EventObject {
    private static final long serialVersionUID = 1;
    private final DynamicEntityInfo mDynamicEntityInfo;
    private final DynamicEntityDataSource mSource;

    public DynamicEntityDataSource$DynamicEntityPurgedEvent(DynamicEntityDataSource source, DynamicEntityInfo dynamicEntityInfo) {
        super(source);
        this.mSource = source;
        this.mDynamicEntityInfo = dynamicEntityInfo;
    }

    /**
     * Returns the typed data source rather than the untyped Object from EventObject.
     */
    public final DynamicEntityDataSource getSource() {
        return this.mSource;
    }

    public final DynamicEntityInfo getDynamicEntityInfo() {
        return this.mDynamicEntityInfo;
    }
}
