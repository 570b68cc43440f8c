/*
 * Maps native KML graphic type ids, from -1 to 8, to constants, with extruded variants kept apart
 * from plain point, polyline and polygon.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLGraphicType {

	UNKNOWN(-1),
	NONE(0),
	POINT(1),
	POLYLINE(2),
	POLYGON(3),
	EXTRUDEDPOINT(4),
	EXTRUDEDPOLYLINE(5),
	EXTRUDEDPOLYGON(6),
	MODEL(7),
	MULTIGEOMETRY(8);
	private final int mValue;

	private CoreKMLGraphicType(int value) {
		mValue = value;
	}

	public final int getValue() {
		return mValue;
	}

	/**
	 * Searches values() linearly: fromValue(5) returns EXTRUDEDPOLYLINE, and 9 throws
	 * UnsupportedOperationException. The ids differ from CoreKMLGeometryType, where POLYGON is 2
	 * rather than 3.
	 */
	public static CoreKMLGraphicType fromValue(int value) {

		CoreKMLGraphicType ret = null;
		for (CoreKMLGraphicType t : CoreKMLGraphicType.values()) {
			if (value == t.mValue) {
				ret = t;
				break;
			}
		}
		if (ret == null) {
			throw new UnsupportedOperationException("Value " + value
					+ " not found in CoreKMLGraphicType.values()");
		}

		return ret;
	}

}
