package com.esri.arcgisruntime.internal.jni;

/**
 * Specifies how to handle geometry that is overlapping within a service area.
 * <p>
 * This is the Java variant of the CoreServiceAreaOverlapGeometry native type.
 */
public enum CoreServiceAreaOverlapGeometry {
	/**
     * Specifies that all service area polygons are returned to give an overlapping output geometry.
     */
	OVERLAP(0x000),
	/**
     * Specifies that service areas per break are dissolved on break values to eliminate overlaps.
     */
	DISSOLVE(0x001),
	/**
     * Specifies that service areas are split at the overlaps for each facility, so that most proximate facility returns geometry.
     */
	SPLIT(0x002);

	/**
	 * Native code: OVERLAP 0, DISSOLVE 1, SPLIT 2. The lookup compares this number, not the
	 * ordinal.
	 */
	private final int mValue;

	private CoreServiceAreaOverlapGeometry(int value) {
		mValue = value;
	}

	/**
     * Returns the enum constant of CoreServiceAreaOverlapGeometry with specified integer value. Throws UnsupportedOperationException if argument does not match
     * input information for any of the defined constants.
     * 
     * @param   value The value of the enum constant.
     * 
     * @returns CoreServiceAreaOverlapGeometry constant.
     */
	public static CoreServiceAreaOverlapGeometry fromValue(final int value) {
		CoreServiceAreaOverlapGeometry found = null;
		for (final CoreServiceAreaOverlapGeometry type : values()) {
			if (value == type.mValue) {
				found = type;
				break;
			}
		}
		// A value with no constant, such as 3, throws UnsupportedOperationException rather than
		// yielding null. Any new native mode needs a matching constant here before it can be read.
		if (found == null) {
			throw new UnsupportedOperationException("Value " + value
					+ " not found in CoreServiceAreaOverlapGeometry.values()");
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
