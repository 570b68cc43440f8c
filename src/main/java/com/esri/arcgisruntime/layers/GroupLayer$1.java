package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreGroupLayer;

/**
 * Used by the cache only when it finds no wrapper for a native group layer; passing false keeps
 * the wrapper from being registered twice.
 */
class GroupLayer$1 implements WeakRefWrapperCache.CreateWrapperCallback<CoreGroupLayer,GroupLayer> {
    @Override
    public GroupLayer wrap(CoreGroupLayer coreLayer) {
        return new GroupLayer(coreLayer, false);
    }
};
