package com.esri.arcgisruntime.realtime;

/**
 * Callback for observations a data source receives.
 */
public interface DynamicEntityDataSource$DynamicEntityObservationReceivedListener {
    void onDynamicEntityObservationReceived(DynamicEntityDataSource$DynamicEntityObservationReceivedEvent dynamicEntityObservationReceivedEvent);
}
