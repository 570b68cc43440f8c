/*
 * Maps the native mosaic operation codes 0 to 6 to enum constants and back. fromValue scans every
 * constant and throws UnsupportedOperationException for an unmatched code, for example 7 or -1.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreMosaicOperation {

	FIRST(0),
	LAST(1),
	MIN(2),
	MAX(3),
	MEAN(4),
	BLEND(5),
	SUM(6);
	private final int mValue;

	private CoreMosaicOperation(int value) {
		this.mValue = value;
	}

	public static CoreMosaicOperation fromValue(int value) {
		CoreMosaicOperation mosaicOperation = null;
		for (CoreMosaicOperation operation: CoreMosaicOperation.values()) {
			if (value == operation.mValue) {
				mosaicOperation = operation;
				break;
			}
		}
		if (mosaicOperation == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreMosaicOperation.values()");
		}
		return mosaicOperation;
	}

	public final int getValue() {
		return this.mValue;
	}
}
