package com.esri.arcgisruntime.internal.jni;

/**
 * Enumeration of segment types.
 * <p>
 * This is the Java variant of the CoreSegmentType native type.
 */
public enum CoreSegmentType {
	/**
     * Specifies an unknown segment type.
     */
	UNKNOWN(-1),
	/**
     * Specifies that the segment is a line segment.
     */
	LINESEGMENT(0x1),
	/**
     * Specifies that the segment is a cubic bezier segment.
     */
	CUBICBEZIERSEGMENT(0x2),
	/**
     * Specifies that the segment is an elliptic arc segment.
     */
	ELLIPTICARCSEGMENT(0x3);

	/**
	 * Native code: -1 marks UNKNOWN and 1 to 3 mark the concrete segments. No constant uses 0.
	 */
	private final int mValue;

	private CoreSegmentType(int value) {
		mValue = value;
	}

	/**
     * Returns the enum constant of CoreSegmentType with specified integer value. Throws UnsupportedOperationException if argument does not match input
     * information for any of the defined constants.
     * 
     * @param   value The value of the enum constant.
     * 
     * @returns CoreSegmentType constant.
     */
	public static CoreSegmentType fromValue(final int value) {
		// fromValue(-1) returns UNKNOWN rather than throwing. fromValue(0), or any value above 3,
		// throws UnsupportedOperationException.
		CoreSegmentType found = null;
		for (final CoreSegmentType type : values()) {
			if (value == type.mValue) {
				found = type;
				break;
			}
		}
		if (found == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreSegmentType.values()");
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
