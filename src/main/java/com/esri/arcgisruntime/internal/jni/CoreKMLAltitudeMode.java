package com.esri.arcgisruntime.internal.jni;

/**
 * Native altitude mode codes; the int values, not the declaration order, must match the native
 * side.
 */
public enum CoreKMLAltitudeMode {
	/**
	 * Unknown.
	 */
	UNKNOWN(-1),
	/**
	 * Indicates to ignore the altitude specification and place the KML geometry on the terrain.
	 */
	CLAMPTOGROUND(0),
	/**
	 * Interprets the altitude as a value in meters above the ground.
	 */
	RELATIVETOGROUND(1),
	/**
	 * Interprets the altitude as a value in meters above the zero point of the WGS84 Ellipsoid.
	 */
	ABSOLUTE(2);

	private final int mValue;

	CoreKMLAltitudeMode(int aValue) {
		mValue = aValue;
	}

	/**
	 * Only codes -1 to 2 resolve; any other code throws UnsupportedOperationException, even though
	 * an UNKNOWN constant exists.
	 */
	public static CoreKMLAltitudeMode fromValue(int aValue) {
		CoreKMLAltitudeMode aCoreKMLAltitudeMode = null;

		for (CoreKMLAltitudeMode value : CoreKMLAltitudeMode.values()) {
			if (aValue == value.getValue()) {
				aCoreKMLAltitudeMode = value;
				break;
			}
		}

		if (aCoreKMLAltitudeMode == null)
		{
			throw new UnsupportedOperationException("Value " + aValue+ " not found in CoreKMLAltitudeMode.values()");
		}

		return aCoreKMLAltitudeMode;
	}

	public final int getValue() {
		return mValue;
	}
}
