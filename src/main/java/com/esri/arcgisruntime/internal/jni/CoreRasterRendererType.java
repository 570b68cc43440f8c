/*
 * Maps the integer renderer kinds reported by native code to enum constants and back;
 * CoreRasterRenderer.createFromHandle switches on the result to pick the wrapper class.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRasterRendererType {
  RASTERRENDERER(0),
  BLENDRENDERER(1),
  COLORMAPRENDERER(2),
  HILLSHADERENDERER(3),
  RGBRENDERER(4),
  STRETCHRENDERER(5);

	private final int mValue;

	private CoreRasterRendererType(int value) {
		mValue = value;
	}

	/**
	 * Scans all constants in order; a value with no match, such as 6, throws rather than returning
	 * null.
	 */
	public static CoreRasterRendererType fromValue(int value) {
		CoreRasterRendererType rc = null;
		for (CoreRasterRendererType item : CoreRasterRendererType.values())
			if (value == item.mValue) {
				rc = item;
				break;
			}
		if (rc == null)
			throw new UnsupportedOperationException("Value " + value + " not found in CoreRasterRendererType.values()");
		return rc;
	}

	public final int getValue() {
		return this.mValue;
	}
}
