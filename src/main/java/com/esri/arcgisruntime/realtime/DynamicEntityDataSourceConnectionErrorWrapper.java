/*
 * Exposes a data source's connection error as a read-only JavaFX property.
 */
package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.util.PlatformUtil;

import javafx.beans.property.ReadOnlyObjectWrapper;

class DynamicEntityDataSourceConnectionErrorWrapper extends ReadOnlyObjectWrapper<ArcGISRuntimeException> {
    final DynamicEntityDataSource mDataSource;

    DynamicEntityDataSourceConnectionErrorWrapper(DynamicEntityDataSource dataSource) {
        this.mDataSource = dataSource;
    }

    // Change notifications are delivered on the JavaFX application thread
    protected void fireValueChangedEvent() {
        // Calling super inside the lambda reaches ReadOnlyObjectWrapper's own notification; an
        // unqualified call would re-enter this override and keep rescheduling itself.
        PlatformUtil.runOnFxApplicationThread(() -> super.fireValueChangedEvent());
    }
}
