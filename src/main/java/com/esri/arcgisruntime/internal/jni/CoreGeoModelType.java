package com.esri.arcgisruntime.internal.jni;

/**
 * Enumeration containing the types of GeoModel objects.
 * @Internal This is an internal class and should not be used or exposed in API.
 */
public enum CoreGeoModelType {
	/**
	 *The GeoModel is a map.
	 */
	MAP( 0),
	/**
	 *The GeoModel is a scene.
	 */
	SCENE( 1);
	/**
	 * Retrieves a CoreGeoModelType based on an int value.
	 * For internal use only.
	 * @Internal for internal use only
	 * @param intValue The int representing the object type
	 * @return CoreGeoModelType
	 */
	public static CoreGeoModelType fromValue(int intValue) {
		CoreGeoModelType result = null;
		// Linear search over the two constants, matching on the native int code rather than
		// ordinal.
		for (CoreGeoModelType e : values()) {
			if (intValue == e.mValue) {
				result = e;
				break;
			}
		}
		if (result == null) {
			// Unknown codes throw rather than return null, so callers never need a null check.
			throw new UnsupportedOperationException("Value " + intValue + " not found in CoreGeoModelType.values()");
		}
		return result;
	}
	/**
	 * Constructor for CoreGeoModelType enumeration
	 * @Internal
	 * @param value The enum value
	 */
	private CoreGeoModelType(int value) {
		mValue = value;
	}
	/**
	 * Retrieves the int representation of the CoreGeoModelType enumeration value
	 * @Internal
	 * @return The int value
	 */
	public final int getValue() {
		return mValue;
	}
	private final int mValue;
}
