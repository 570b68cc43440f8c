/*
 * Mirrors this integer property into the native core's maximum reconnection attempts.
 */
package com.esri.arcgisruntime.realtime;

import javafx.beans.property.SimpleIntegerProperty;

class DynamicEntityDataSourceMaximumReconnectionAttemptsProperty extends SimpleIntegerProperty {
    final DynamicEntityDataSource mDataSource;

    DynamicEntityDataSourceMaximumReconnectionAttemptsProperty(DynamicEntityDataSource dataSource, int maximumReconnectionAttempts) {
        super(maximumReconnectionAttempts);
        this.mDataSource = dataSource;
    }

    protected void invalidated() {
        super.invalidated();
        // Runs on each change; get() also revalidates the property so later changes fire again.
        // The constructor's value is stored without invalidation, so it is not pushed here.
        this.mDataSource.mCoreDynamicEntityDataSource.setMaximumReconnectionAttempts(get());
    }
}
