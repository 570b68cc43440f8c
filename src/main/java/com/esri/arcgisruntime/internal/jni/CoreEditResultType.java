package com.esri.arcgisruntime.internal.jni;

/**
 * Identifies the available derived classes of EditResult
 */
public enum CoreEditResultType {

	/**
	 * The EditResult type has not been set. This value should be exceptional.
	 */
	UNKNOWN (-1),
	/**
	 * FeatureEditResult
	 */
	FEATUREEDITRESULT (0),
	/**
	 * EditResult
	 */
  	EDITRESULT (1);

	private final int mValue;

	CoreEditResultType(int value) {
		mValue = value;
	}

	/**
	 * For example, 0 gives FEATUREEDITRESULT and 1 gives EDITRESULT. Any value not listed throws
	 * instead of returning null.
	 */
	public static CoreEditResultType fromValue(int value) {
		CoreEditResultType result = null;
		for (CoreEditResultType candidate: values()) {
			if (value == candidate.mValue) {
				result = candidate;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreEditResultType.values()");
		}
		return result;
	}

	public final int getValue() {
		return mValue;
	}
}
