/*
 * Builds a static int table indexed by GeometryType ordinal, which gives each of six named
 * constants a fixed label from 1 to 6 so that a geometry type can be turned into a small, stable
 * integer.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.GeometryType;

// Lookup table that maps each geometry type to its switch case label.
class GeometryTypeSwitchMap {
    /**
     * Sized from the enum when the class loads, so any slot not assigned below keeps Java's
     * default value of 0.
     */
    static final int[] CASE_LABELS = new int[GeometryType.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the loaded GeometryType enum
        // throws NoSuchFieldError only for that entry, leaving its slot at 0 while the other
        // labels are still set.
        try {
            CASE_LABELS[GeometryType.POINT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_LABELS[GeometryType.MULTIPOINT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            CASE_LABELS[GeometryType.POLYLINE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            CASE_LABELS[GeometryType.POLYGON.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            CASE_LABELS[GeometryType.ENVELOPE.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            CASE_LABELS[GeometryType.UNKNOWN.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
    }
}
