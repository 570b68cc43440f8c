package com.esri.arcgisruntime.internal.jni;

/**
 * Enumeration describing types of screen coordinates supported.
 * <p>
 * This is the Java variant of the CoreScreenCoordinateType native type.
 */
public enum CoreScreenCoordinateType {
	/**
     * Specifies that screen coordinates are specified in device-independent pixels.
     */
	DIPS(0x000),
	/**
     * Specifies that screen coordinates are specified in pixels.
     */
	PIXELS(0x001);

	/**
	 * Native integer code: DIPS is 0 and PIXELS is 1. Lookups match on this number, not on
	 * declaration order.
	 */
	private final int mValue;

	private CoreScreenCoordinateType(int value) {
		mValue = value;
	}

	/**
     * Returns the enum constant of CoreScreenCoordinateType with specified integer value. Throws UnsupportedOperationException if argument does not match input
     * information for any of the defined constants.
     * 
     * @param   value The value of the enum constant.
     * 
     * @returns CoreScreenCoordinateType constant.
     */
	public static CoreScreenCoordinateType fromValue(final int value) {
		// values() returns a new array on each call, so every lookup allocates a small copy before
		// scanning it.
		CoreScreenCoordinateType found = null;
		for (final CoreScreenCoordinateType type : values()) {
			if (value == type.mValue) {
				found = type;
				break;
			}
		}
		// A value with no constant, for example 2, throws UnsupportedOperationException. Callers
		// never receive null.
		if (found == null) {
			throw new UnsupportedOperationException("Value " + value
					+ " not found in CoreScreenCoordinateType.values()");
		}
		return found;
	}

	/**
     * Gets the value of the enum constant.
     * 
     * @returns 	The value of the enum constant represented as an integer.
     */
	public final int getValue() {
		return mValue;
	}
}
