/*
 * Pairs the two line marker options with the integer codes used in native calls.
 */
package com.esri.arcgisruntime.internal.jni;

public  enum CoreSimpleLineSymbolMarkerStyle {

    NONE(0),
    ARROW(1);
    private final int mValue;

    CoreSimpleLineSymbolMarkerStyle(int mValue) {
        this.mValue = mValue;
    }

    /**
     * Returns NONE for 0 and ARROW for 1; any other code, such as -1, throws
     * UnsupportedOperationException.
     */
    public static CoreSimpleLineSymbolMarkerStyle fromValue(int value) {
        CoreSimpleLineSymbolMarkerStyle result = null;
        for (CoreSimpleLineSymbolMarkerStyle val : CoreSimpleLineSymbolMarkerStyle.values()) {
            if (value == val.mValue) {
                result = val;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleLineSymbolMarkerStyle.values()");
        }
        return result;
    }

    public final int getValue() {
        return mValue;
    }
}
