package com.esri.arcgisruntime.realtime;

/**
 * Callback for entities purged from a data source.
 */
public interface DynamicEntityDataSource$DynamicEntityPurgedListener {
    void onDynamicEntityDataSourceDynamicEntityPurged(DynamicEntityDataSource$DynamicEntityPurgedEvent dynamicEntityPurgedEvent);
}
