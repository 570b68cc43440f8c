/*
 * Lists the space effect options exchanged with native code by int code, STARS as 0 and
 * TRANSPARENT as 1, and fromValue maps a code back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSpaceEffect {
	STARS(0),
	TRANSPARENT(1);

	private final int mValue;

	private CoreSpaceEffect(int value) {
		this.mValue = value;
	}

	/**
	 * Linear search over values(). Any code other than 0 or 1, for example 5, throws
	 * UnsupportedOperationException.
	 */
	public static CoreSpaceEffect fromValue(int value) {
		CoreSpaceEffect result = null;
		CoreSpaceEffect[] allValues;
		int length = (allValues = values()).length;

		for(int index = 0; index < length; ++index) {
			CoreSpaceEffect candidate = allValues[index];
			if (value == candidate.mValue) {
				result = candidate;
				break;
			}
		}

		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreSpaceEffect.values()");
		} else {
			return result;
		}
	}

	public final int getValue() {
		return this.mValue;
	}
}
