package com.esri.arcgisruntime.internal.jni;

/**
 * Enumeration describing tiling schemes supported by Scene View.
 * <p>
 * This is the Java variant of the CoreSceneViewTilingScheme native type.
 */
public enum CoreSceneViewTilingScheme {
	/**
     * Specifies that geographic tiling scheme will be used.
     */
	GEOGRAPHIC(0),
	/**
     * Specifies that web mercator tiling scheme will be used.
     */
	WEBMERCATOR(1);

	/**
	 * Integer exchanged with native code. It identifies the constant, not the ordinal, so
	 * reordering constants keeps the mapping but changing a number breaks it.
	 */
	private final int mValue;

	private CoreSceneViewTilingScheme(int value) {
		mValue = value;
	}

	/**
     * Returns the enum constant of CoreSceneViewTilingScheme with specified integer value. Throws UnsupportedOperationException if argument does not match input
     * information for any of the defined constants.
     * 
     * @param   value The value of the enum constant.
     * 
     * @returns CoreSceneViewTilingScheme constant.
     */
	public static CoreSceneViewTilingScheme fromValue(final int value) {
		// Linear scan over values(). fromValue(1) returns WEBMERCATOR, while fromValue(2) throws
		// UnsupportedOperationException instead of returning null.
		CoreSceneViewTilingScheme found = null;
		for (final CoreSceneViewTilingScheme type : values()) {
			if (value == type.mValue) {
				found = type;
				break;
			}
		}
		if (found == null) {
			throw new UnsupportedOperationException("Value " + value
					+ " not found in CoreSceneViewTilingScheme.values()");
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
