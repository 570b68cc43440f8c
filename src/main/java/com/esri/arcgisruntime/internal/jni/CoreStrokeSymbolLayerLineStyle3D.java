/*
 * Maps the native integer codes for a line symbol's 3D cross-section to enum constants and back,
 * with TUBE as 0 and STRIP as 1.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * The cross-section of a line symbol.
 */

public enum CoreStrokeSymbolLayerLineStyle3D {

    /**
     * TUBE.
     */
    TUBE(0), /**
     * STRIP.
     */
    STRIP(1);

    private final int mValue;

    private CoreStrokeSymbolLayerLineStyle3D(int value) {
        mValue = value;
    }

    public final int getValue() {
        return mValue;
    }

    public static CoreStrokeSymbolLayerLineStyle3D fromValue(
            int value) {
        CoreStrokeSymbolLayerLineStyle3D result = null;
        // Scans both constants in order; for example 1 returns STRIP, while 2 or -1 match nothing
        // and reach the exception below.
        for (CoreStrokeSymbolLayerLineStyle3D v : CoreStrokeSymbolLayerLineStyle3D
                .values()) {
            if (value == v.mValue) {
                result = v;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException(
                    "Value "
                            + value
                            + " not found in CoreStrokeSymbolLayerLineStyle3D.values()");
        }
        return result;
    }
}
