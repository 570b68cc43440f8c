/*
 * Maps the native refresh status codes 0 to 3, from NONE through FAILED, to constants and back.
 * fromValue scans all four and throws UnsupportedOperationException for a code outside that range,
 * for example 4.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLRefreshStatus {
    NONE(0),
    INPROGRESS(1),
    COMPLETED(2),
    FAILED(3);

    private final int mValue;

    private CoreKMLRefreshStatus(int value) {
        mValue = value;
    }

    public static CoreKMLRefreshStatus fromValue(int value) {
        CoreKMLRefreshStatus result = null;
        for (CoreKMLRefreshStatus enumValue : CoreKMLRefreshStatus.values()) {
            if (value == enumValue.getValue()) {
                result = enumValue;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLRefreshStatus.values()");
        }
        return result;
    }

    public final int getValue() {
        return mValue;
    }

}
