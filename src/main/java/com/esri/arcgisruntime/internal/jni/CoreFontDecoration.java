/*
 * Maps font decorations to the integer codes used with native code: getValue gives a constant's
 * code and fromValue turns a code back into its constant.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Represents decoration to a font.
 */
public enum CoreFontDecoration {
	LINETHROUGH(0), NONE(1), UNDERLINE(2);

	private final int mValue;

	private CoreFontDecoration(int value) {
		mValue = value;
	}

	/**
	 * Scans the constants in order, so 2 yields UNDERLINE, while 3 matches nothing and throws
	 * instead of returning null.
	 */
	public static CoreFontDecoration fromValue(int value) {
		CoreFontDecoration result = null;
		CoreFontDecoration[] values = values();

		for (CoreFontDecoration s : values) {
			if (value == s.mValue) {
				result = s;
				break;
			}
		}

		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreFontDecoration.values()");
		}

		return result;
	}

	public final int getValue() {
		return mValue;
	}
}
