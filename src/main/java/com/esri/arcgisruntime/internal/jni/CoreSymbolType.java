package com.esri.arcgisruntime.internal.jni;

/**
 * Each constant's integer is the value exchanged with native code. The explicit numbers, not
 * declaration order, define the mapping, so changing one breaks conversion both ways.
 */
public enum CoreSymbolType {

	UNKNOWN(-1), SIMPLEFILLSYMBOL(0), SIMPLELINESYMBOL(1), SIMPLEMARKERSYMBOL(
			2), PICTUREMARKERSYMBOL(3), TEXTSYMBOL(4), SIMPLEMARKERSCENESYMBOL(
			5), MODELSCENESYMBOL(6), DISTANCECOMPOSITESCENESYMBOL(7), UNSUPPORTEDSYMBOL(
			8), COMPOSITESYMBOL(9), PICTUREFILLSYMBOL(10), MULTILAYERPOINTSYMBOL(
			11), MULTILAYERPOLYLINESYMBOL(12), MULTILAYERPOLYGONSYMBOL(13), MULTILAYERMESHSYMBOL(
			14);

	private final int mValue;

	private CoreSymbolType(int value) {
		mValue = value;
	}

	/**
	 * Converts a native JNI integer into a Java enum
	 * 
	 * @param value
	 *            JNI integer value
	 * @return a Java enum corresponding to the integer value
	 */
	public static CoreSymbolType fromValue(int value) {
		CoreSymbolType thisValue = null;
		for (CoreSymbolType options : CoreSymbolType.values()) {
			if (value == options.mValue) {
				thisValue = options;
				break;
			}
		}
		if (thisValue == null) {
			// Values outside -1 to 14 throw here instead of falling back to UNKNOWN or
			// UNSUPPORTEDSYMBOL.
			throw new UnsupportedOperationException("Value "
					+ String.valueOf(value)
					+ " not found in CoreSymbolType.values()");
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
