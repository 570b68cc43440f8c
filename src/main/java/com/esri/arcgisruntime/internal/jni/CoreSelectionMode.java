package com.esri.arcgisruntime.internal.jni;

/**
 * Enumeration describing the selection mode.
 * <p>
 * This is the Java variant of the CoreSelectionMode native type.
 */
public enum CoreSelectionMode {
	/**
     * Specifies to add to the current selection.
     */
	ADD(0),
	/**
     * Specifies to create a new selection.
     */
	NEW(1),
	/**
     * Specifies to subtract from the current selection.
     */
	SUBTRACT(2);

	/**
	 * Native code: ADD 0, NEW 1, SUBTRACT 2. Lookups match on this number, not on declaration
	 * order.
	 */
	private final int mValue;

	private CoreSelectionMode(int value) {
		mValue = value;
	}

	/**
     * Returns the enum constant of CoreSelectionMode with specified integer value. Throws UnsupportedOperationException if argument does not match input
     * information for any of the defined constants.
     * 
     * @param   value The value of the enum constant.
     * 
     * @returns CoreSelectionMode constant.
     */
	public static CoreSelectionMode fromValue(final int value) {
		CoreSelectionMode found = null;
		for (final CoreSelectionMode type : values()) {
			if (value == type.mValue) {
				found = type;
				break;
			}
		}
		// Values outside 0 to 2, such as -1, throw UnsupportedOperationException. Null is never
		// returned.
		if (found == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreSelectionMode.values()");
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
