/*
 * Maps the six marker shapes to the int codes used by the native layer, and back again.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSimpleMarkerSymbolStyle {

	CIRCLE(0), CROSS(1), DIAMOND(2), SQUARE(3), TRIANGLE(4), X(5);

	private final int mValue;

	private CoreSimpleMarkerSymbolStyle(int value) {
		this.mValue = value;
	}

	/**
	 * Scans values() linearly, so fromValue(3) returns SQUARE. Any code outside 0 to 5 throws
	 * UnsupportedOperationException instead of returning null.
	 */
	public final static CoreSimpleMarkerSymbolStyle fromValue(int value) {
		CoreSimpleMarkerSymbolStyle result = null;
		for (CoreSimpleMarkerSymbolStyle enumValue : values()) {
			if (value == enumValue.mValue) {
				result = enumValue;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in " + CoreSimpleMarkerSymbolStyle.class.getSimpleName() + ".values()");
		}
		return result;
	}

	public final int getValue() {
		return mValue;
	}

}
