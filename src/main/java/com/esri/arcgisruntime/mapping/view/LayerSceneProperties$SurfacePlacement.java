package com.esri.arcgisruntime.mapping.view;

/**
 * Placement values converted to internal values by CoreTypeConverterUtil; order should match that
 * conversion.
 */
public enum LayerSceneProperties$SurfacePlacement {
    ABSOLUTE,
    RELATIVE,
    DRAPED_BILLBOARDED,
    RELATIVE_TO_SCENE,
    DRAPED_FLAT
}
