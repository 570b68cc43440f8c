package com.esri.arcgisruntime.internal.jni;

/**
 * The UTM conversion mode options to indicate the UTM position format that will be used for coordinate conversion.
 */
public enum CoreUTMConversionMode {
	/**
	 * Specifies to use the latitude band indicator when creating text and to look for the latitude band indictator when parsing UTM text.
	 */
	LATITUDEBANDINDICATORS(0),
	/**
	 * Specifies to use the North and South indicators when creating text and to look for the North and South UTM indictators when parsing text.
	 */
	NORTHSOUTHINDICATORS(1);

	//Internal value
	private final int mValue;

	//Constructor
	CoreUTMConversionMode(int value) {
        mValue = value;
    }

    public static CoreUTMConversionMode fromValue(int value) {
        CoreUTMConversionMode _t = null;
        for (CoreUTMConversionMode t : values()) {
            // The match is on the stored number, not the ordinal, so reordering constants keeps
            // the mapping as long as the numbers stay.
            if (value == t.mValue) {
                _t = t;
                break;
            }
        }

        if (_t == null) {
            // An unmapped native value is rejected rather than returned as null.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUTMConversionMode.values()");
        }

        return _t;
    }

    public final int getValue() {
        return mValue;
    }
}
