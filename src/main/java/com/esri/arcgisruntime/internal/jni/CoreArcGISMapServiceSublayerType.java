package com.esri.arcgisruntime.internal.jni;

/**
 * Mirrors native sublayer type codes. The numeric values must stay in step with native code, which
 * exchanges them as ints.
 */
public enum CoreArcGISMapServiceSublayerType {

	/**
	 * Unknown sublayer type.
	 *  */
	UNKNOWN(-1),

	/**
	 * For grouping feature layer sublayers.
	 *  */
	FEATURELAYER(0),

	/**
	 * For grouping table sublayers.
	 *  */
	TABLE(1),

	/**
	 * For grouping layer sublayers.
	 *  */
	GROUPLAYER(2),

	/**
	 * For grouping raster sublayers.
	 *  */
	RASTERLAYER(3),

	/**
	 * For grouping network analyst sublayers.
	 *  */
	NETWORKANALYSISLAYER(4);

	private final int mValue;

	private CoreArcGISMapServiceSublayerType(int value) {
		mValue = value;
	}

	public final int getValue() {
		return mValue;
	}

	/**
	 * This is a linear scan over the six constants. An unmatched value throws
	 * UnsupportedOperationException and never returns null.
	 */
	public static CoreArcGISMapServiceSublayerType fromValue(int value) {
		CoreArcGISMapServiceSublayerType result = null;

		for (CoreArcGISMapServiceSublayerType type : CoreArcGISMapServiceSublayerType.values()) {
			if (value == type.getValue()) {
				result = type;
				break;
			}
		}

		if (result == null) {
			throw new java.lang.UnsupportedOperationException("Value " + value +
					" not found in CoreArcGISMapServiceSublayerType.values()");
		}

		return result;
	}
}
