/*
 * Pairs each constant with a fixed integer code, PLAIN 4 and SYMBOLIZED 5. getValue returns the
 * code, and fromValue maps a code back to its constant.
 */
package com.esri.arcgisruntime.internal.jni;

// Specifies how ENC areas are symbolized.
public enum CoreENCAreaSymbolizationType {

	PLAIN(4),

	SYMBOLIZED(5);

	/**
	 * Scans values() in a linear pass. For example, 5 returns SYMBOLIZED, while 0 or 6 throws
	 * UnsupportedOperationException instead of returning null.
	 */
	public static CoreENCAreaSymbolizationType fromValue(int value) {
		CoreENCAreaSymbolizationType returnVal = null;
		for (CoreENCAreaSymbolizationType enumVal : CoreENCAreaSymbolizationType.values()) {
			if (value == enumVal.mValue) { returnVal = enumVal; break; }
		}
		if (returnVal == null) { throw new UnsupportedOperationException("Value " + value + " not found in CoreENCAreaSymbolizationType.values()"); }
		return returnVal;
	}

	// backing value
	private final int mValue;

	// getter
	public final int getValue() {
		return mValue;
	}

	private CoreENCAreaSymbolizationType(int inputValue) {
		mValue = inputValue;
	}
}
