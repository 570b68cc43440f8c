/*
 * Pairs the transient and persistent editing session types with codes 0 and 1, converting both
 * ways through getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreFeatureServiceSessionType {
    /**
     * Transient editing.
     */
    TRANSIENT(0),

    /**
     * Persistent editing.
     */
    PERSISTENT(1);

    private final int mValue;

    CoreFeatureServiceSessionType(int value) {
        mValue = value;
    }

    public final int getValue() {
        return mValue;
    }

    /**
     * Only 0 and 1 match; fromValue(1) returns PERSISTENT, and any other code, such as -1, throws
     * UnsupportedOperationException.
     */
    public static CoreFeatureServiceSessionType fromValue(int value) {
        CoreFeatureServiceSessionType foundValue = null;
        for (CoreFeatureServiceSessionType item : CoreFeatureServiceSessionType.values()) {
            if (value == item.getValue()) {
                foundValue = item;
                break;
			}
		}

		if (foundValue == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureServiceSessionType.values()");
		}

		return foundValue;
	}

}
