package com.esri.arcgisruntime.realtime;

/**
 * Callback for entities a data source receives.
 */
public interface DynamicEntityDataSource$DynamicEntityReceivedListener {
    void onDynamicEntityDataSourceDynamicEntityReceived(DynamicEntityDataSource$DynamicEntityReceivedEvent dynamicEntityReceivedEvent);
}
