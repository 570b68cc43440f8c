/*
 * Mirrors this double property into the native core's reconnection interval.
 */
package com.esri.arcgisruntime.realtime;

import javafx.beans.property.SimpleDoubleProperty;

class DynamicEntityDataSourceReconnectionIntervalProperty extends SimpleDoubleProperty {
    final DynamicEntityDataSource mDataSource;

    DynamicEntityDataSourceReconnectionIntervalProperty(DynamicEntityDataSource dataSource, double reconnectionInterval) {
        super(reconnectionInterval);
        this.mDataSource = dataSource;
    }

    protected void invalidated() {
        super.invalidated();
        // Runs on each change; get() also revalidates the property so later changes fire again.
        // The constructor's value is stored without invalidation, so the core does not receive it
        // here.
        this.mDataSource.mCoreDynamicEntityDataSource.setReconnectionInterval(get());
    }
}
