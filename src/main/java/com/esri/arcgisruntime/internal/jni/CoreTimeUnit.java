/*
 * Maps native time-unit codes to Java constants: UNKNOWN is -1, and the units take 0 to 9 in
 * alphabetical order of their names.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * CoreTimeUnit — JNI Wrapper
 */
public enum CoreTimeUnit {
    UNKNOWN(-1),

    CENTURIES(0),

    DAYS(1),

    DECADES(2),

    HOURS(3),

    MILLISECONDS(4),

    MINUTES(5),

    MONTHS(6),

    SECONDS(7),

    WEEKS(8),

    YEARS(9);

    private final int mValue;

    CoreTimeUnit(int value) {
        mValue = value;
    }

    /**
     * Returns CoreTimeUnit instance that matches the given integer value
     */
    public static CoreTimeUnit fromValue(int value) {
        // Linear search over values(): fromValue(3) returns HOURS, while fromValue(10) matches
        // nothing and throws UnsupportedOperationException instead of returning null.
        CoreTimeUnit result = null;
        for (CoreTimeUnit current : CoreTimeUnit.values()) {
            if (value == current.mValue) {
                result = current;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreTimeUnit.values()");
        }
        return result;
    }

    /**
     * Returns CoreTimeUnit integer value
     */
    public final int getValue() {
        return mValue;
    }
}
