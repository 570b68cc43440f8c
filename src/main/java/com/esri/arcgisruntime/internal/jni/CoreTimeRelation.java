/*
 * Maps native time-relation codes to Java constants, with UNKNOWN at -1 and the other constants at
 * 0 to 2.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * CoreTimeRelation — JNI Wrapper
 */
public enum CoreTimeRelation {
    UNKNOWN(-1),

    OVERLAPS(0),

    AFTERSTARTOVERLAPSEND(1),

    OVERLAPSSTARTWITHINEND(2);

    private final int mValue;

    CoreTimeRelation(int value) {
        mValue = value;
    }

    /**
     * Returns CoreTimeRelation instance that matches the given integer value
     */
    public static CoreTimeRelation fromValue(int value) {
        // fromValue scans values() in order; fromValue(2) returns OVERLAPSSTARTWITHINEND, while a
        // code such as 3 matches nothing and throws UnsupportedOperationException.
        CoreTimeRelation result = null;
        for (CoreTimeRelation current : CoreTimeRelation.values()) {
            if (value == current.mValue) {
                result = current;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreTimeRelation.values()");
        }
        return result;
    }

    /**
     * Returns CoreTimeRelation integer value
     */
    public final int getValue() {
        return mValue;
    }
}
