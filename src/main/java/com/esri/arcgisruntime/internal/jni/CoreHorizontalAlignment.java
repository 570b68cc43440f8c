/*
 * Maps horizontal text alignments to their native int codes 0 to 3, and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreHorizontalAlignment {
    CENTER(0),

    JUSTIFY(1),

    LEFT(2),

    RIGHT(3);

    /**
     * Scans the constants in order. fromValue(3) returns RIGHT, while -1 or 4 match nothing and
     * throw UnsupportedOperationException.
     */
    public static CoreHorizontalAlignment fromValue(int value) {
        CoreHorizontalAlignment result = null;
        for (CoreHorizontalAlignment t : values()) {
            if (value == t.mValue) {
                result = t;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException(
                "Value " + value + " not found in CoreHorizontalAlignment.values()");
        }
        return result;
    }

    private final int mValue;

    CoreHorizontalAlignment(int value) {
        mValue = value;
    }

    public final int getValue() {
        return mValue;
    }

}
