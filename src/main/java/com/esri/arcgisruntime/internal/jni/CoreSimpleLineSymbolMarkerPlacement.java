/*
 * Ties each marker placement along a line to the integer code passed to and from native code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSimpleLineSymbolMarkerPlacement {

    BEGIN(0),
    END(1),
    BEGINANDEND(2);
    private final int mValue;

    CoreSimpleLineSymbolMarkerPlacement(int mValue) {
        this.mValue = mValue;
    }

    /**
     * Linear search over the three constants; for example 2 gives BEGINANDEND, and 3 throws
     * UnsupportedOperationException rather than returning null.
     */
    public static CoreSimpleLineSymbolMarkerPlacement fromValue(int value) {
        CoreSimpleLineSymbolMarkerPlacement result = null;
        for (CoreSimpleLineSymbolMarkerPlacement val : CoreSimpleLineSymbolMarkerPlacement.values()) {
            if (value == val.mValue) {
                result = val;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleLineSymbolMarkerPlacement.values()");
        }
        return result;
    }

    public final int getValue() {
        return mValue;
    }
}
