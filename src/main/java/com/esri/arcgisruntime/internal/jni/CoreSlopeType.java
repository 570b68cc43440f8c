/*
 * Maps slope measurement kinds to native int codes, with NONE using -1.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSlopeType {

	NONE(-1), DEGREE(0), PERCENTRISE(1), SCALED(2);

	private final int mValue;

	private CoreSlopeType(int value) {
		this.mValue = value;
	}

	/**
	 * Scans values() linearly, so fromValue(-1) returns NONE and fromValue(2) returns SCALED.
	 * Values such as 3 or -2 throw UnsupportedOperationException.
	 */
	public final static CoreSlopeType fromValue(int value) {
		CoreSlopeType result = null;
		for (CoreSlopeType enumValue : values()) {
			if (value == enumValue.mValue) {
				result = enumValue;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in " + CoreSlopeType.class.getSimpleName() + ".values()");
		}
		return result;
	}

	public final int getValue() {
		return mValue;
	}

}
