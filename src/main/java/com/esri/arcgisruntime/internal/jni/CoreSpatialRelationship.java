/*
 * Maps spatial relationship kinds to the int codes used by native code, from UNKNOWN at -1 through
 * INDEXINTERSECTS at 10, and fromValue maps a code back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSpatialRelationship {
	UNKNOWN(-1),
	RELATE(0),
	EQUALS(1),
	DISJOINT(2),
	INTERSECTS(3),
	TOUCHES(4),
	CROSSES(5),
	WITHIN(6),
	CONTAINS(7),
	OVERLAPS(8),
	ENVELOPEINTERSECTS(9),
	INDEXINTERSECTS(10);

	private final int mValue;

	private CoreSpatialRelationship(int value) {
		this.mValue = value;
	}

	/**
	 * Linear search over values(). For example, -1 maps to UNKNOWN instead of failing, while 11
	 * throws UnsupportedOperationException.
	 */
	public static CoreSpatialRelationship fromValue(int value) {
		CoreSpatialRelationship result = null;
		CoreSpatialRelationship[] allValues;
		int length = (allValues = values()).length;

		for(int index = 0; index < length; ++index) {
			CoreSpatialRelationship candidate = allValues[index];
			if (value == candidate.mValue) {
				result = candidate;
				break;
			}
		}

		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreSpatialRelationship.values()");
		} else {
			return result;
		}
	}

	public final int getValue() {
		return this.mValue;
	}
}
