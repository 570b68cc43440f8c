/*
 * Maps the native mosaic method codes 0 to 7 to enum constants and back. fromValue scans every
 * constant and throws UnsupportedOperationException for any other code, such as 8.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreMosaicMethod {

	NONE(0),
	CENTER(1),
	NORTHWEST(2),
	NADIR(3),
	VIEWPOINT(4),
	ATTRIBUTE(5),
	LOCKRASTER(6),
	SEAMLINE(7);
	private final int mValue;

	private CoreMosaicMethod(int value) {
		this.mValue = value;
	}

	public static CoreMosaicMethod fromValue(int value) {
		CoreMosaicMethod mosaicMethod = null;
		for (CoreMosaicMethod method: CoreMosaicMethod.values()) {
			if (value == method.mValue) {
				mosaicMethod = method;
				break;
			}
		}
		if (mosaicMethod == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreMosaicMethod.values()");
		}
		return mosaicMethod;
	}

	public final int getValue() {
		return this.mValue;
	}
}
