/*
 * Maps the two rotation kinds to the integer codes exchanged with native code; fromValue turns a
 * code back into its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRotationType {
	ARITHMETIC(0),
	GEOGRAPHIC(1),
	;

	private final int mValue;

	private CoreRotationType(int value) {
		mValue = value;
	}

	public final int getValue() {
		return mValue;
	}

	/**
	 * Scans values() in order; for example 1 yields GEOGRAPHIC, while 2 throws
	 * UnsupportedOperationException.
	 */
	public static CoreRotationType fromValue(int value) {
		CoreRotationType valueConverted = null;
		for (CoreRotationType type : values()) {
			if (value == type.mValue) {
				valueConverted = type;
				break;
			}
		}

		if (valueConverted == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreRotationType.values()");
		}

		return valueConverted;
	}
}
