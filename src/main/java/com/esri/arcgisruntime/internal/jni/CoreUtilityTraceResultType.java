/*
 * Pairs each trace result type constant with the integer code used on the native side: getValue
 * returns the code and fromValue reverses it.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityTraceResultType {
	
	ELEMENTS (0),
	FUNCTIONOUTPUTS (1),
	GEOMETRY (2),
	;

	private final int mValue;

	private CoreUtilityTraceResultType(int value) {
		mValue = value; 
	}

	/**
	 * Does a linear search over values(). For example, 1 yields FUNCTIONOUTPUTS, and any code
	 * outside 0 to 2 throws UnsupportedOperationException.
	 */
	public static CoreUtilityTraceResultType fromValue(int value) {

		CoreUtilityTraceResultType coreUtilityTraceResultType = null;
		for (CoreUtilityTraceResultType enumValue : CoreUtilityTraceResultType.values()) {
			if (value == enumValue.mValue) {
				coreUtilityTraceResultType = enumValue;
				break;
			}
		}

		if (coreUtilityTraceResultType == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraceResultType.values()");
		}

		return coreUtilityTraceResultType;
	}

	public final int getValue() {
		return mValue;
	}
}
