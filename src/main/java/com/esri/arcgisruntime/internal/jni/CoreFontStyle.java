/*
 * Maps font styles to integer codes for native calls: getValue gives a constant's code and
 * fromValue reverses it.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Represents style of a font.
 */
public enum CoreFontStyle {
	ITALIC(0), NORMAL(1), OBLIQUE(2);

	private final int mValue;

	private CoreFontStyle(int value) {
		mValue = value;
	}

	/**
	 * Checks every constant, so 0 yields ITALIC, and an unknown code such as 5 throws rather than
	 * returning null.
	 */
	public static CoreFontStyle fromValue(int value) {
		CoreFontStyle result = null;
		CoreFontStyle[] values = values();

		for (CoreFontStyle s : values) {
			if (value == s.mValue) {
				result = s;
				break;
			}
		}

		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreFontStyle.values()");
		}

		return result;
	}

	public final int getValue() {
		return mValue;
	}
}
