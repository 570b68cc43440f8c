/*
 * Pairs each feature request mode with its integer code for native calls; getValue reads the code
 * and fromValue looks it up again.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreFeatureRequestMode {
    /**
     * Undefined.
     */
    UNDEFINED(0),

    ONINTERACTIONCACHE(1),

    ONINTERACTIONNOCACHE(2),

    MANUALCACHE(3);

    private final int mValue;

    CoreFeatureRequestMode(int value) {
        mValue = value;
    }

    public final int getValue() {
        return mValue;
    }

    /**
     * Linear search over values(); fromValue(3) returns MANUALCACHE, and any code outside 0 to 3
     * raises UnsupportedOperationException.
     */
    public static CoreFeatureRequestMode fromValue(int value) {
        CoreFeatureRequestMode foundValue = null;
        for (CoreFeatureRequestMode item : CoreFeatureRequestMode.values()) {
            if (value == item.getValue()) {
                foundValue = item;
                break;
			}
		}

		if (foundValue == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureRequestMode.values()");
		}

		return foundValue;
	}

}
