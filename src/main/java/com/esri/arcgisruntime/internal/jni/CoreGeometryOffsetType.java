/*
 * Maps each offset style to the int code passed to native code; getValue returns that code, and
 * fromValue scans values() to map back, throwing UnsupportedOperationException for an unknown code
 * such as 4.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeometryOffsetType {
	MITERED(0),
		BEVELLED(1),
		ROUNDED(2),
		SQUARED(3);

	private final int mValue;

	private CoreGeometryOffsetType(int value) {
		mValue = value;
	}

	public static CoreGeometryOffsetType fromValue(int value) {
		CoreGeometryOffsetType result = null;

		for (CoreGeometryOffsetType v : CoreGeometryOffsetType.values()) {
			if (value == v.mValue) {
				result = v;
				break;
			}
		}

		if (result == null) {
			throw new UnsupportedOperationException("Value " + value
					+ " not found in CoreGeometryOffsetType.values()");
		}
		return result;
	}

	public final int getValue() {
		return mValue;
	}
}
