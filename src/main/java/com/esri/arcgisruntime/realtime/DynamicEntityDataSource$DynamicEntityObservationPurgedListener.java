package com.esri.arcgisruntime.realtime;

/**
 * Callback for observations purged from a data source.
 */
public interface DynamicEntityDataSource$DynamicEntityObservationPurgedListener {
    void onDynamicEntityDataSourceDynamicEntityObservationPurged(DynamicEntityDataSource$DynamicEntityObservationPurgedEvent dynamicEntityObservationPurgedEvent);
}
