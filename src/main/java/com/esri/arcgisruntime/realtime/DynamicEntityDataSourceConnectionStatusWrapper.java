/*
 * Exposes a data source's connection status as a read-only JavaFX property.
 */
package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.internal.util.PlatformUtil;

import javafx.beans.property.ReadOnlyObjectWrapper;

class DynamicEntityDataSourceConnectionStatusWrapper extends ReadOnlyObjectWrapper<ConnectionStatus> {
    final DynamicEntityDataSource mDataSource;

    DynamicEntityDataSourceConnectionStatusWrapper(DynamicEntityDataSource dataSource) {
        this.mDataSource = dataSource;
    }

    // Change notifications are delivered on the JavaFX application thread
    protected void fireValueChangedEvent() {
        // The super call in the lambda runs the inherited notification on the FX thread; without
        // super it would call this override again and loop.
        PlatformUtil.runOnFxApplicationThread(() -> super.fireValueChangedEvent());
    }
}
