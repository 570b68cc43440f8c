/*
 * Maps native raster kind codes to enum constants, with -1 as the code for UNKNOWN.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRasterType {
  UNKNOWN(-1),
  RASTER(0),
  MOSAICDATASETRASTER(1),
  GEOPACKAGERASTER(2),
  IMAGESERVICERASTER(3);

	private final int mValue;

	private CoreRasterType(int value) {
		mValue = value;
	}

	/**
	 * A linear scan, so -1 yields UNKNOWN rather than an error, while any code outside -1 to 3
	 * throws.
	 */
	public static CoreRasterType fromValue(int value) {
		CoreRasterType rc = null;
		for (CoreRasterType item : CoreRasterType.values())
			if (value == item.mValue) {
				rc = item;
				break;
			}
		if (rc == null)
			throw new UnsupportedOperationException("Value " + value + " not found in CoreRasterType.values()");
		return rc;
	}

	public final int getValue() {
		return this.mValue;
	}
}
