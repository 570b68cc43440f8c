/*
 * Pairs each geometry kind with its int code; fromValue scans values() linearly, so 1 yields POINT
 * and -1 yields UNKNOWN, while 0 or 6 throws UnsupportedOperationException instead of returning
 * UNKNOWN.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeometryType {
	UNKNOWN(-1),
		POINT(1),
		ENVELOPE(2),
		POLYLINE(3),
		POLYGON(4),
		MULTIPOINT(5);

	private final int mValue;

	private CoreGeometryType(int value) {
		mValue = value;
	}

	public static CoreGeometryType fromValue(int value) {
		CoreGeometryType result = null;

		for (CoreGeometryType v : CoreGeometryType.values()) {
			if (value == v.mValue) {
				result = v;
				break;
			}
		}

		if (result == null) {
			throw new UnsupportedOperationException("Value " + value
					+ " not found in CoreGeometryType.values()");
		}
		return result;
	}

	public final int getValue() {
		return mValue;
	}
}
