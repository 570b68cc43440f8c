/*
 * Maps native integer color type codes to constants. fromValue scans every constant and throws
 * UnsupportedOperationException for any code other than -1 or 0.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Specifies a concrete type of color.
 */
public enum CoreColorType {
	/**
	 * Unknown color type.
	 */
	UNKNOWN(-1),


	/**
	 * An RGB color.
	 */
	RGBCOLOR(0)

	;
	private final int mValue;

	CoreColorType(int value) {
		mValue = value;
	}

	public static CoreColorType fromValue(int value) {
		CoreColorType valFound = null;
		for (CoreColorType v : values()) {
			if (value == v.mValue) {
				valFound = v;
				break;
				}
		}
		if (valFound == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreColorType.values()");
			}
		return valFound;
		}

	public final int getValue() {
		return mValue;
		}
	}
