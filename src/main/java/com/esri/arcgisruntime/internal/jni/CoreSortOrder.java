/*
 * Maps sort direction to the int code shared with native code, ASCENDING as 0 and DESCENDING as 1,
 * and fromValue converts a code back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSortOrder {
	ASCENDING(0),
	DESCENDING(1);

	private final int mValue;

	private CoreSortOrder(int value) {
		this.mValue = value;
	}

	/**
	 * Scans values() in order for a matching code. For example, 1 yields DESCENDING, while 2
	 * throws UnsupportedOperationException rather than returning null.
	 */
	public static CoreSortOrder fromValue(int value) {
		CoreSortOrder result = null;
		CoreSortOrder[] allValues;
		int length = (allValues = values()).length;

		for(int index = 0; index < length; ++index) {
			CoreSortOrder candidate = allValues[index];
			if (value == candidate.mValue) {
				result = candidate;
				break;
			}
		}

		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreSortOrder.values()");
		} else {
			return result;
		}
	}

	public final int getValue() {
		return this.mValue;
	}
}
