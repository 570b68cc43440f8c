package com.esri.arcgisruntime.internal.jni;

/**
 * Latitude/longitude grid label format.
 * 
 */
public enum CoreLatitudeLongitudeGridLabelFormat {

	/** Labels in decimal degrees. */
	DECIMALDEGREES(0),
	
	/** Labels in degrees, minutes and seconds. */
    DEGREESMINUTESSECONDS(1);
    
    /**
     * Code shared with native code; note it is 1 for degrees-minutes-seconds, not the 2 used by
     * CoreLatitudeLongitudeFormat.
     */
    private final int mValue;

    private CoreLatitudeLongitudeGridLabelFormat(int value) {
        mValue = value;
    }

    /**
     * Return the CoreLatitudeLongitudeGridLabelFormat with the underlying value passed.
     * 
     * @param value integer enumeration value associated with the CoreLatitudeLongitudeGridLabelFormat enumeration.
     * @return CoreLatitudeLongitudeGridLabelFormat The value associated with the passed in integer.
     */
    static public CoreLatitudeLongitudeGridLabelFormat fromValue(int value) {
        // Scan over both constants; an unmatched code leaves this null.
        CoreLatitudeLongitudeGridLabelFormat retValue = null;
        for (CoreLatitudeLongitudeGridLabelFormat e : CoreLatitudeLongitudeGridLabelFormat.values()) {
            if (value == e.mValue) {
                retValue = e;
                break;
            }
        }
        // An unknown native code throws instead of producing a null label format.
        if (retValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreLatitudeLongitudeGridLabelFormat.values()");
        }

        return retValue;
    }

    /**
     * Get the value associated with this CoreLatitudeLongitudeGridLabelFormat value.
     * 
     * @return int The value associated with the CoreLatitudeLongitudeGridLabelFormat.
     */
    public final int getValue() {
        return mValue;
    }
}
