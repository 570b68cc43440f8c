/*
 * Gives the two start time meanings, DEPARTURETIME as 0 and ARRIVALTIME as 1, as the int codes
 * shared with native code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreStartTimeUsage {
	DEPARTURETIME(0),
	ARRIVALTIME(1);

	private final int mValue;

	private CoreStartTimeUsage(int value) {
		this.mValue = value;
	}

	/**
	 * Linear search over values(). Code 1 gives ARRIVALTIME, and any code other than 0 or 1 throws
	 * UnsupportedOperationException.
	 */
	public static CoreStartTimeUsage fromValue(int value) {
		CoreStartTimeUsage result = null;
		CoreStartTimeUsage[] allValues;
		int length = (allValues = values()).length;

		for(int index = 0; index < length; ++index) {
			CoreStartTimeUsage candidate = allValues[index];
			if (value == candidate.mValue) {
				result = candidate;
				break;
			}
		}

		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreStartTimeUsage.values()");
		} else {
			return result;
		}
	}

	public final int getValue() {
		return this.mValue;
	}
}
