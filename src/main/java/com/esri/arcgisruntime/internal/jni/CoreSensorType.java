package com.esri.arcgisruntime.internal.jni;

/**
 * Enumeration identifies the type of sensors supported.
 * <p>
 * This is the Java variant of the CoreSensorType native type.
 */
public enum CoreSensorType {
	/**
     * Specifies gps sensors.
     */
	GPS(0x000),
	/**
     * Specifies ibeacon sensors.
     */
	IBEACON(0x001),
	/**
     * Specifies magnetometer sensors.
     */
	MAGNETOMETER(0x002),
	/**
     * Specifies accelerometer sensors.
     */
	ACCELEROMETER(0x003),
	/**
     * Specifies gyroscope sensors.
     */
	GYROSCOPE(0x004),
	/**
     * Specifies WiFi sensors.
     */
	WIFI(0x005),
	/**
     * Specifies Apple's Ips sensors.
     */
	APPLEIPS(0x006);

	/**
	 * Each constant carries its own native number, GPS 0 through APPLEIPS 6. Lookups compare this
	 * number, so reordering the constants does not change the mapping.
	 */
	private final int mValue;

	private CoreSensorType(int value) {
		mValue = value;
	}

	/**
     * Returns the enum constant of CoreSensorType with specified integer value. Throws UnsupportedOperationException if argument does not match input information
     * for any of the defined constants.
     * 
     * @param   value The value of the enum constant.
     * 
     * @returns CoreSensorType constant.
     */
	public static CoreSensorType fromValue(final int value) {
		CoreSensorType found = null;
		for (final CoreSensorType type : values()) {
			if (value == type.mValue) {
				found = type;
				break;
			}
		}
		// Anything outside 0 to 6, for example 7, throws UnsupportedOperationException instead of
		// returning null.
		if (found == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreSensorType.values()");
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
