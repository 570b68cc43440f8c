/*
 * Pairs each color scheme with a fixed integer code, DAY 1, DUSK 2 and NIGHT 3. getValue returns
 * the code, and fromValue maps a code back to its constant.
 */
package com.esri.arcgisruntime.internal.jni;

// Indicates the ENC color scheme.
public enum CoreENCColorScheme {

	DAY(1),

	DUSK(2),

	NIGHT(3);

	/**
	 * Scans values() in a linear pass. For example, 3 returns NIGHT, and any code outside 1 to 3,
	 * such as 0, throws UnsupportedOperationException.
	 */
	public static CoreENCColorScheme fromValue(int value) {
		CoreENCColorScheme returnVal = null;
		for (CoreENCColorScheme enumVal : CoreENCColorScheme.values()) {
			if (value == enumVal.mValue) { returnVal = enumVal; break; }
		}
		if (returnVal == null) { throw new UnsupportedOperationException("Value " + value + " not found in CoreENCColorScheme.values()"); }
		return returnVal;
	}

	// backing value
	private final int mValue;

	// getter
	public final int getValue() {
		return mValue;
	}

	private CoreENCColorScheme(int inputValue) {
		mValue = inputValue;
	}
}
