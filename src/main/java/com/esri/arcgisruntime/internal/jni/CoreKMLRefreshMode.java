/*
 * Maps native refresh mode codes 0 to 2 to constants and back. fromValue returns the constant
 * whose getValue() matches and throws UnsupportedOperationException for any other code, for
 * example -1 or 3.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLRefreshMode {
    ONCHANGE(0),
    ONINTERVAL(1),
    ONEXPIRE(2);

    private final int mValue;

    private CoreKMLRefreshMode(int value) {
        mValue = value;
    }

    public static CoreKMLRefreshMode fromValue(int value) {
        CoreKMLRefreshMode result = null;
        for (CoreKMLRefreshMode enumValue : CoreKMLRefreshMode.values()) {
            if (value == enumValue.getValue()) {
                result = enumValue;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLRefreshMode.values()");
        }
        return result;
    }

    public final int getValue() {
        return mValue;
    }

}
