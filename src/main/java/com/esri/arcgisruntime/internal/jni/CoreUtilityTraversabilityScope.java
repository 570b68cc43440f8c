/*
 * Ties the three traversability scopes (junctions and edges together, or either alone) to the
 * integer codes 0, 1 and 2 used by native code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityTraversabilityScope {
	
	JUNCTIONSANDEDGES (0),
	JUNCTIONS (1),
	EDGES (2),
	;

	private final int mValue;

	private CoreUtilityTraversabilityScope(int value) {
		mValue = value; 
	}

	/**
	 * A linear scan returns the matching constant, so 0 gives JUNCTIONSANDEDGES. Codes with no
	 * match throw UnsupportedOperationException.
	 */
	public static CoreUtilityTraversabilityScope fromValue(int value) {

		CoreUtilityTraversabilityScope coreUtilityTraversabilityScope = null;
		for (CoreUtilityTraversabilityScope enumValue : CoreUtilityTraversabilityScope.values()) {
			if (value == enumValue.mValue) {
				coreUtilityTraversabilityScope = enumValue;
				break;
			}
		}

		if (coreUtilityTraversabilityScope == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraversabilityScope.values()");
		}

		return coreUtilityTraversabilityScope;
	}

	public final int getValue() {
		return mValue;
	}
}
