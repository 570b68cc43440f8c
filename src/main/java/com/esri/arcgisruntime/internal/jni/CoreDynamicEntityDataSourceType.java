package com.esri.arcgisruntime.internal.jni;

/**
 * Dynamic entity data source types.
 */
public enum CoreDynamicEntityDataSourceType {
	/**
	 * The ArcGIS Stream Service data source.
	 */
	ARCGISSTREAMSERVICE(0),
	/**
	 * The Dynamic Entity data source.
	 */
	DYNAMICENTITYDATASOURCE(1);

	/**
	 * Native integer code for this constant; it must match the value native code uses, since
	 * fromValue maps by it.
	 */
	private final int mValue;

	CoreDynamicEntityDataSourceType(int value) {
		this.mValue = value;
	}

	/**
	 * Used to get the DynamicEntityDataSourceType from the native value.
	 */
	public static CoreDynamicEntityDataSourceType fromValue(int value) {
		CoreDynamicEntityDataSourceType result = null;
		// Linear search over two constants, e.g. fromValue(1) returns DYNAMICENTITYDATASOURCE.
		for (CoreDynamicEntityDataSourceType r : values()) {
			if (value == r.mValue) {
				result = r;
				break;
			}
		}
		if (result == null) {
			// Unknown native codes fail loudly instead of returning null.
			throw new UnsupportedOperationException("Value " + value + " not found in " + "CoreDynamicEntityDataSourceType.values()");
		}
		return result;
	}

	/**
	 * Used to return native value of this enum.
	 */
	public final int getValue() {
		return mValue;
	}

}
