/*
 * Maps the native packaging status integers to constants, converting both ways through fromValue
 * and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

/**
*  The packaging status of the PreplannedMapArea.
 *  PreplannedPackagingStatus.unknown= 0
 *  PreplannedPackagingStatus.processing= 1
 *  PreplannedPackagingStatus.failed= 2
 *  PreplannedPackagingStatus.complete= 3
 * 
*/
public enum CorePreplannedPackagingStatus {
	UNKNOWN(0),
	PROCESSING(1),
	FAILED(2),
	COMPLETE(3),
	;
	
	private final int mValue;
	
	CorePreplannedPackagingStatus(int value) {
		mValue = value;
	}

	/**
	 * Linear search over the constants: fromValue(2) returns FAILED, while fromValue(4) matches
	 * nothing and throws UnsupportedOperationException.
	 */
	public static CorePreplannedPackagingStatus fromValue(int value) {
		 CorePreplannedPackagingStatus[] allValues = CorePreplannedPackagingStatus.values();
			CorePreplannedPackagingStatus result = null;
			for (CorePreplannedPackagingStatus oneValue : allValues) {
			if (value == oneValue.mValue) {
				result = oneValue;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CorePreplannedPackagingStatus.values()");
		}
		return result;
	}
	/**
	 * The native integer for this constant, the inverse of fromValue.
	 */
	public final int getValue() {
		return mValue;
	}
}
