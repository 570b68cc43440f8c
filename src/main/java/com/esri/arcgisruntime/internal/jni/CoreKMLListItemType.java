/*
 * Maps the integer codes of KML list item types to enum constants and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLListItemType {

	UNKNOWN(-1),
	CHECK(0),
	RADIOFOLDER(1),
	CHECKHIDECHILDREN(2),
	CHECKOFFONLY(3);

	private final int mValue;

	private CoreKMLListItemType(int value) {
		mValue = value;
	}

	/**
	 * Scans values() for a matching code: fromValue(1) gives RADIOFOLDER, -1 gives UNKNOWN, and 4
	 * throws UnsupportedOperationException.
	 */
	public static CoreKMLListItemType fromValue(int v) {
		CoreKMLListItemType type = null;
		for (CoreKMLListItemType candidate : values()) {
			if (v != candidate.mValue)
				continue;
			type = candidate;
			break;
		}
		if (type == null) {
			throw new UnsupportedOperationException("Value " + v
					+ " not found in CoreKMLListItemType.values()");
		}
		return type;
	}

	public final int getValue() {
		return this.mValue;
	}
}
