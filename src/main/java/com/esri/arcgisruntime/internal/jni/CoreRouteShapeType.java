/*
 * Maps the three route shape kinds to the integer codes 0 to 2 exchanged with native code;
 * fromValue turns a code back into its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRouteShapeType {
	NONE(0),
	STRAIGHTLINE(1),
	TRUESHAPEWITHMEASURES(2),
	;

	private final int mValue;

	private CoreRouteShapeType(int value) {
		mValue = value;
	}

	public final int getValue() {
		return mValue;
	}

	/**
	 * Scans values() in order; for example 2 yields TRUESHAPEWITHMEASURES, while 3 throws
	 * UnsupportedOperationException.
	 */
	public static CoreRouteShapeType fromValue(int value) {
		CoreRouteShapeType valueConverted = null;
		for (CoreRouteShapeType type : values()) {
			if (value == type.mValue) {
				valueConverted = type;
				break;
			}
		}

		if (valueConverted == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreRouteShapeType.values()");
		}

		return valueConverted;
	}
}
