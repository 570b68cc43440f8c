/*
 * Maps grid label positions to the integer codes exchanged with native code, in both directions.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Defines the position of grid labels.
 * 
 */
public enum CoreGridLabelPosition {
	GEOGRAPHIC(0), BOTTOMLEFT(1), BOTTOMRIGHT(2), TOPLEFT(3), TOPRIGHT(4), CENTER(5), ALLSIDES(6);

	private final int mValue;

	CoreGridLabelPosition(int value) {
		mValue = value;
	}

	/**
	 * Scans the seven constants for a matching code. Any code outside 0 to 6, such as 7, throws
	 * UnsupportedOperationException.
	 */
	public static CoreGridLabelPosition fromValue(int value) {
		CoreGridLabelPosition valueObject = null;

		for (CoreGridLabelPosition object : CoreGridLabelPosition.values()) {
			if (value == object.mValue) {
				valueObject = object;
				break;
			}
		}

		if (null == valueObject) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGridLabelPosition.values()");
		}

		return valueObject;
	}

	public final int getValue() {
		return mValue;
	}
}
