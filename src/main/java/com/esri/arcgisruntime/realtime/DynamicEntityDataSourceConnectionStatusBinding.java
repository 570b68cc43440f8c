/*
 * Converts the connection status reported by a data source's native core object into the public
 * ConnectionStatus type.
 */
package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import javafx.beans.binding.ObjectBinding;

class DynamicEntityDataSourceConnectionStatusBinding extends ObjectBinding<ConnectionStatus> {
    final DynamicEntityDataSource mDataSource;

    DynamicEntityDataSourceConnectionStatusBinding(DynamicEntityDataSource dataSource) {
        this.mDataSource = dataSource;
    }

    /**
     * ObjectBinding caches this value and recomputes it only after invalidation; no dependencies
     * are bound here, so that takes an explicit invalidate() call.
     */
    protected ConnectionStatus computeValue() {
        return CoreTypeConverterUtil.convertToPublic(this.mDataSource.mCoreDynamicEntityDataSource.getConnectionStatus());
    }
}
