package com.esri.arcgisruntime.internal.jni;

/**
 * Each integer is the value exchanged with native code, and fromValue compares it exactly.
 * Changing a number breaks the mapping.
 */
public enum CoreSymbolStyleType {

	UNKNOWN(-1), DICTIONARYSYMBOLSTYLE(0), SYMBOLSTYLE(1);

	private final int mValue;

	private CoreSymbolStyleType(int value) {
		mValue = value;
	}

	/**
	 * Converts a native JNI integer into a Java enum
	 * 
	 * @param value
	 *            JNI integer value
	 * @return a Java enum corresponding to the integer value
	 */
	public static CoreSymbolStyleType fromValue(int value) {
		CoreSymbolStyleType thisValue = null;
		for (CoreSymbolStyleType options : CoreSymbolStyleType.values()) {
			if (value == options.mValue) {
				thisValue = options;
				break;
			}
		}
		if (thisValue == null) {
			// Any integer other than -1, 0 or 1 ends here. UNKNOWN covers only -1, not unmapped
			// values.
			throw new UnsupportedOperationException("Value "
					+ String.valueOf(value)
					+ " not found in CoreSymbolStyleType.values()");
		}
		return thisValue;
	}

	/**
	 * Gets the integer mapping for this enum value
	 * 
	 * @return integer value
	 */
	public final int getValue() {
		return mValue;
	}
}
