package com.esri.arcgisruntime.internal.jni;

/**
 * Specifies the conversion mode to be used when converting between ArcGIS Runtime geometries and GARS.
 */
public enum CoreGARSConversionMode {
	/**
	 * LOWERLEFT is 0 and CENTER is 1, matching the values used by native code.
	 */
	LOWERLEFT(0), CENTER(1);

	private final int mValue;

	private CoreGARSConversionMode(int value) {
		mValue = value;
	}

	public static CoreGARSConversionMode fromValue(int value) {
		CoreGARSConversionMode result = null;
		CoreGARSConversionMode[] values = values();

		for (CoreGARSConversionMode s : values) {
			if (value == s.mValue) {
				result = s;
				break;
			}
		}

		if (result == null) {
			// Values outside 0 and 1 throw rather than picking a default mode.
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGARSConversionMode.values()");
		}

		return result;
	}

	public final int getValue() {
		return mValue;
	}
}
