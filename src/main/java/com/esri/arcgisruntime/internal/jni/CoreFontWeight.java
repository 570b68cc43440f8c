/*
 * Maps the two font weights to integer codes used by native code, converting both ways through
 * getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Represents the weight (thickness) of a font.
 */
public enum CoreFontWeight {
	BOLD(0), NORMAL(1);

	private final int mValue;

	private CoreFontWeight(int value) {
		mValue = value;
	}

	/**
	 * Only 0 and 1 are accepted: 1 yields NORMAL, and any other code throws
	 * UnsupportedOperationException.
	 */
	public static CoreFontWeight fromValue(int value) {
		CoreFontWeight result = null;
		CoreFontWeight[] values = values();

		for (CoreFontWeight s : values) {
			if (value == s.mValue) {
				result = s;
				break;
			}
		}

		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreFontWeight.values()");
		}

		return result;
	}

	public final int getValue() {
		return mValue;
	}
}
