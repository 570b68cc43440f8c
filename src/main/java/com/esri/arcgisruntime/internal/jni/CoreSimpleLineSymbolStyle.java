/*
 * Assigns each of the twelve line styles a fixed integer code used when exchanging styles with
 * native code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSimpleLineSymbolStyle {

    DASH(0),
    DASHDOT(1),
    DASHDOTDOT(2),
    DOT(3),
    NULL(4),
    SOLID(5),
    LONGDASH(6),
    LONGDASHDOT(7),
    SHORTDASH(8),
    SHORTDASHDOT(9),
    SHORTDASHDOTDOT(10),
    SHORTDOT(11);
    private final int mValue;

    CoreSimpleLineSymbolStyle(int mValue) {
        this.mValue = mValue;
    }

    /**
     * Compares the code with each constant's stored value in declaration order; codes here run 0
     * to 11 in that order, so 5 returns SOLID and 12 throws UnsupportedOperationException.
     */
    public static CoreSimpleLineSymbolStyle fromValue(int value) {
        CoreSimpleLineSymbolStyle result = null;
        for (CoreSimpleLineSymbolStyle val : CoreSimpleLineSymbolStyle.values()) {
            if (value == val.mValue) {
                result = val;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleLineSymbolStyle.values()");
        }
        return result;
    }

    public final int getValue() {
        return mValue;
    }
}
