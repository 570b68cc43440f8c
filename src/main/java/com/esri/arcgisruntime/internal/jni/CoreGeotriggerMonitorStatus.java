/*
 * Maps the native monitor status codes 0 to 3 to enum constants and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeotriggerMonitorStatus {
    STOPPED(0),
    STARTING(1),
    STARTED(2),
    FAILEDTOSTART(3);

    private final int mValue;

    CoreGeotriggerMonitorStatus(int value) {
        mValue = value;
    }

    /**
     * Linear search by code: fromValue(2) gives STARTED, while an unknown code such as 4 throws
     * UnsupportedOperationException instead of returning null.
     */
    public static CoreGeotriggerMonitorStatus fromValue(int value) {
        CoreGeotriggerMonitorStatus foundValue = null;
        for (CoreGeotriggerMonitorStatus candidateValue :
            CoreGeotriggerMonitorStatus.values()) {
            if (value == candidateValue.mValue) {
                foundValue = candidateValue;
                break;
            }
        }

        if (null == foundValue) {
            throw new UnsupportedOperationException(
                   "Value " + value + " not found in CoreGeotriggerMonitorStatus.values()");
        }

        return foundValue;
    }

    public final int getValue() {
        return mValue;
    }
}
