package com.esri.arcgisruntime.internal.jni;

/**
* USNG grid label unit options. Defines the unit of grid line labels for USNG grids.
*/
public enum CoreUSNGGridLabelUnit {
	/**
	 * The value that defines the grid line labels in kilometers for the kilometer place and meters for the meters place, e.g. 19.29.
	 */
	KILOMETERSMETERS(0),
	/**
	 * The value that defines the grid line labels in meters only, e.g. 1929.
	 */
	METERS(1);

	//Internal value
	private final int mValue;

	//Constructor
	CoreUSNGGridLabelUnit(int value) {
        // The stored number is what crosses to native code, so each constant's value must match
        // the native side.
        mValue = value;
    }

    public static CoreUSNGGridLabelUnit fromValue(int value) {
        CoreUSNGGridLabelUnit _t = null;
        for (CoreUSNGGridLabelUnit t : values()) {
            // A linear scan is enough for two constants; the first match wins, so values must stay
            // distinct.
            if (value == t.mValue) {
                _t = t;
                break;
            }
        }

        if (_t == null) {
            // Unknown numbers fail loudly instead of mapping to a default constant.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUSNGGridLabelUnit.values()");
        }

        return _t;
    }

    public final int getValue() {
        return mValue;
    }
}
