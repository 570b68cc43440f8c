/*
 * Maps native KML geometry type ids to enum constants, with -1 as UNKNOWN.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLGeometryType {

	UNKNOWN(-1),
	POINT(0),
	POLYLINE(1),
	POLYGON(2),
	MODEL(3);
	private final int mValue;

	private CoreKMLGeometryType(int value) {
		mValue = value;
	}

	public final int getValue() {
		return mValue;
	}

	/**
	 * Searches values() linearly: fromValue(2) returns POLYGON, while an unlisted id such as 4
	 * throws UnsupportedOperationException.
	 */
	public static CoreKMLGeometryType fromValue(int value) {

		CoreKMLGeometryType ret = null;
		for (CoreKMLGeometryType t : CoreKMLGeometryType.values()) {
			if (value == t.mValue) {
				ret = t;
				break;
			}
		}
		if (ret == null) {
			throw new UnsupportedOperationException("Value " + value
					+ " not found in CoreKMLGeometryType.values()");
		}

		return ret;
	}

}
