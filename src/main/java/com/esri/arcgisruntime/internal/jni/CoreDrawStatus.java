/*
 * Converts in both directions between enum constants and the integer draw-status codes that cross
 * the native boundary.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreDrawStatus {
    /**
     * InProgress In progress.
     */
    INPROGRESS(0),

    /**
     * Completed Completed.
     */
    COMPLETED(1);


    private final int mValue;

    private CoreDrawStatus(int value) {
        mValue = value;
    }

    public static CoreDrawStatus fromValue(int value) {
        CoreDrawStatus ret = null;
        for (CoreDrawStatus e : values()) {
            if (value == e.mValue) {
                ret = e;
                break;
            }
        }
        // Codes outside 0 and 1, for example 2, leave ret null and raise
        // UnsupportedOperationException rather than returning null.
        if (ret == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreDrawStatus.values()");
        }
        return ret;
    }

    public final int getValue() {
        return mValue;
    }
};
