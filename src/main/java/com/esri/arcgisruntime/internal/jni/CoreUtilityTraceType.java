/*
 * Enumerates seven trace kinds with integer codes 0 through 6 for exchange with native code,
 * converting in both directions.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityTraceType {
	
	CONNECTED (0),
	SUBNETWORK (1),
	UPSTREAM (2),
	DOWNSTREAM (3),
	ISOLATION (4),
	LOOPS (5),
	SHORTESTPATH (6),
	;

	private final int mValue;

	private CoreUtilityTraceType(int value) {
		mValue = value; 
	}

	/**
	 * Returns the constant whose code equals value, so 6 gives SHORTESTPATH. An unmatched code
	 * such as 7 throws UnsupportedOperationException.
	 */
	public static CoreUtilityTraceType fromValue(int value) {

		CoreUtilityTraceType coreUtilityTraceType = null;
		for (CoreUtilityTraceType enumValue : CoreUtilityTraceType.values()) {
			if (value == enumValue.mValue) {
				coreUtilityTraceType = enumValue;
				break;
			}
		}

		if (coreUtilityTraceType == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraceType.values()");
		}

		return coreUtilityTraceType;
	}

	public final int getValue() {
		return mValue;
	}
}
