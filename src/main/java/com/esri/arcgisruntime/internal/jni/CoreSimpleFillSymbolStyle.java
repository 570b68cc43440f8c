/*
 * Maps each simple fill style to the fixed integer code exchanged with native code, with fromValue
 * turning a code back into a constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSimpleFillSymbolStyle {

    BACKWARDDIAGONAL(0),
    CROSS(1),
    DIAGONALCROSS(2),
    FORWARDDIAGONAL(3),
    HORIZONTAL(4),
    NULL(5),
    SOLID(6),
    VERTICAL(7);
    private final int mValue;

    CoreSimpleFillSymbolStyle(int mValue) {
        this.mValue = mValue;
    }

    /**
     * Scans all constants in order for a matching code; for example 6 returns SOLID, while 8
     * matches nothing and throws UnsupportedOperationException instead of returning null.
     */
    public static CoreSimpleFillSymbolStyle fromValue(int value) {
        CoreSimpleFillSymbolStyle result = null;
        for (CoreSimpleFillSymbolStyle val : CoreSimpleFillSymbolStyle.values()) {
            if (value == val.mValue) {
                result = val;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleFillSymbolStyle.values()");
        }
        return result;
    }

    public final int getValue() {
        return mValue;
    }
}
