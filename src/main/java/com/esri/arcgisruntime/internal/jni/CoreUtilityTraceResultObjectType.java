/*
 * Maps the integer codes the native layer reports for a trace result's concrete kind to enum
 * constants, and back again through getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityTraceResultObjectType {
	
	UTILITYELEMENTTRACERESULT (0),
	UTILITYFUNCTIONTRACERESULT (1),
	UTILITYGEOMETRYTRACERESULT (2),
	;

	private final int mValue;

	private CoreUtilityTraceResultObjectType(int value) {
		mValue = value; 
	}

	/**
	 * Scans values() linearly for a matching code. For example, 2 gives
	 * UTILITYGEOMETRYTRACERESULT, while 3 or -1 throws UnsupportedOperationException instead of
	 * returning null.
	 */
	public static CoreUtilityTraceResultObjectType fromValue(int value) {

		CoreUtilityTraceResultObjectType coreUtilityTraceResultObjectType = null;
		for (CoreUtilityTraceResultObjectType enumValue : CoreUtilityTraceResultObjectType.values()) {
			if (value == enumValue.mValue) {
				coreUtilityTraceResultObjectType = enumValue;
				break;
			}
		}

		if (coreUtilityTraceResultObjectType == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraceResultObjectType.values()");
		}

		return coreUtilityTraceResultObjectType;
	}

	public final int getValue() {
		return mValue;
	}
}
