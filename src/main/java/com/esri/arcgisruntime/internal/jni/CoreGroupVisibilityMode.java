/*
 * Maps group visibility modes to the ints used across the native boundary, and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGroupVisibilityMode {
    INDEPENDENT(0),

    INHERITED(1),

    EXCLUSIVE(2);

    /**
     * Scans the constants in order. fromValue(2) returns EXCLUSIVE, while a value with no
     * constant, such as 3, throws UnsupportedOperationException instead of returning null.
     */
    public static CoreGroupVisibilityMode fromValue(int value) {
        CoreGroupVisibilityMode result = null;
        for (CoreGroupVisibilityMode t : values()) {
            if (value == t.mValue) {
                result = t;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException(
                "Value " + value + " not found in CoreGroupVisibilityMode.values()");
        }
        return result;
    }

    private final int mValue;

    CoreGroupVisibilityMode(int value) {
        mValue = value;
    }

    public final int getValue() {
        return mValue;
    }

}
