package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.GeometryType;

// Lookup table that maps each geometry type to its switch case label.
class SketchTool$2 {
    /**
     * Indexed by GeometryType ordinal. An entry left at the array default 0 means no case label,
     * so the labels start at 1.
     */
    static final int[] $SwitchMap$com$esri$arcgisruntime$geometry$GeometryType = new int[GeometryType.values().length];

    static {
        // Each entry is guarded on its own, so a constant missing from GeometryType at run time
        // skips only that entry and the rest still load.
        try {
            $SwitchMap$com$esri$arcgisruntime$geometry$GeometryType[GeometryType.POINT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$esri$arcgisruntime$geometry$GeometryType[GeometryType.MULTIPOINT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$esri$arcgisruntime$geometry$GeometryType[GeometryType.POLYLINE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$com$esri$arcgisruntime$geometry$GeometryType[GeometryType.POLYGON.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$com$esri$arcgisruntime$geometry$GeometryType[GeometryType.ENVELOPE.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$com$esri$arcgisruntime$geometry$GeometryType[GeometryType.UNKNOWN.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
    }
}
