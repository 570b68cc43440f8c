/*
 * Maps the native query field option integers to constants, converting both ways through fromValue
 * and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

/**
*  Enumeration for Features Query Fields Option
 *  QueryFeatureFields.IDsOnly= 0
 *  QueryFeatureFields.Minimum= 1
 *  QueryFeatureFields.LoadAll= 2
 * 
*/
public enum CoreQueryFeatureFields {
	IDSONLY(0),
	MINIMUM(1),
	LOADALL(2),
	;
	
	private final int mValue;
	
	CoreQueryFeatureFields(int value) {
		mValue = value;
	}

	/**
	 * Linear search: fromValue(0) returns IDSONLY, and a value outside 0 to 2 throws
	 * UnsupportedOperationException.
	 */
	public static CoreQueryFeatureFields fromValue(int value) {
		 CoreQueryFeatureFields[] allValues = CoreQueryFeatureFields.values();
			CoreQueryFeatureFields result = null;
			for (CoreQueryFeatureFields oneValue : allValues) {
			if (value == oneValue.mValue) {
				result = oneValue;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreQueryFeatureFields.values()");
		}
		return result;
	}
	/**
	 * The native integer for this option.
	 */
	public final int getValue() {
		return mValue;
	}
}
