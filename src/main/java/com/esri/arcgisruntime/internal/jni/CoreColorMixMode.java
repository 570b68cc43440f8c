package com.esri.arcgisruntime.internal.jni;

/**
 * This enum has values that indicate how colors will be combined.
 */
public enum CoreColorMixMode {
	/**
	 * Multiply the color of one pick with another to produce a darker color.
	 */
	MULTIPLY(0),


	/**
	 * Replace one color with another.
	 */
	REPLACE(1),


	/**
	 * Blend another color on top.
	 */
	TINT(2)

	;
	private final int mValue;

	/**
	 * These integers must match the native codes, because fromValue compares them directly.
	 */
	CoreColorMixMode(int value) {
		mValue = value;
	}

	/**
	 * Scans values() in order. An unmatched integer throws UnsupportedOperationException instead
	 * of returning null.
	 */
	public static CoreColorMixMode fromValue(int value) {
		CoreColorMixMode valFound = null;
		for (CoreColorMixMode v : values()) {
			if (value == v.mValue) {
				valFound = v;
				break;
				}
		}
		if (valFound == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreColorMixMode.values()");
			}
		return valFound;
		}

	public final int getValue() {
		return mValue;
		}
	}
