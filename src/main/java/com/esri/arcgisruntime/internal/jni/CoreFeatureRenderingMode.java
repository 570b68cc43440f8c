/*
 * Pairs each feature rendering mode with the integer code used by native code; getValue yields the
 * code and fromValue maps a code back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreFeatureRenderingMode {
    AUTOMATIC(0),

    STATIC(1),

    DYNAMIC(2);

    private final int mValue;

    CoreFeatureRenderingMode(int value) {
        mValue = value;
    }

    public final int getValue() {
        return mValue;
    }

    /**
     * Scans values() in declaration order; fromValue(2) returns DYNAMIC, while an unmatched code
     * such as 5 throws UnsupportedOperationException.
     */
    public static CoreFeatureRenderingMode fromValue(int value) {
        CoreFeatureRenderingMode foundValue = null;
        for (CoreFeatureRenderingMode item : CoreFeatureRenderingMode.values()) {
            if (value == item.getValue()) {
                foundValue = item;
                break;
			}
		}

		if (foundValue == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureRenderingMode.values()");
		}

		return foundValue;
	}

}
