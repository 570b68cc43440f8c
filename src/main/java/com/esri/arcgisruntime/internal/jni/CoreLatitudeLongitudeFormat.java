package com.esri.arcgisruntime.internal.jni;

/**
 * Coordinate format for latitude or longitude
 * 
 */
public enum CoreLatitudeLongitudeFormat {
    
    /* Example: 35.9151 lat, -109.0983 lon, where lat range = -90 to + 90 and lon range = -180 to + 180. */
    DECIMALDEGREES (0),
    
    /* Example: 35° 54.91' N, 109° 05.90' W */
    DEGREESDECIMALMINUTES (1),
    
    /* Example: 35° 54' 54" N, 109° 05' 54" W */
    DEGREESMINUTESSECONDS (2);

    /**
     * Numeric code passed to and from native code; fromValue matches on it, so these numbers must
     * stay in step with the native side.
     */
    private final int mValue;

    private CoreLatitudeLongitudeFormat(int value) {
        mValue = value;
    }

    /**
     * Return the CoreLatitudeLongitudeFormat with the underlying value passed.
     * 
     * @param value integer enumeration value associated with the CoreLatitudeLongitudeFormat enumeration.
     * @return CoreLatitudeLongitudeFormat The value associated with the passed in integer.
     */
    static public CoreLatitudeLongitudeFormat fromValue(int value) {
        // Linear scan over the three constants; an unknown code leaves this null and falls through
        // to the throw below.
        CoreLatitudeLongitudeFormat retValue = null;
        for (CoreLatitudeLongitudeFormat e : CoreLatitudeLongitudeFormat.values()) {
            if (value == e.mValue) {
                retValue = e;
                break;
            }
        }
        // An unmatched code fails loudly rather than returning null, so callers never get a null
        // format back.
        if (retValue == null) {
            throw new UnsupportedOperationException("Value " + value
                    + " not found in CoreLatitudeLongitudeFormat.values()");
        }

        return retValue;
    }

    /**
     * Get the value associated with this CoreLatitudeLongitudeFormat value.
     * 
     * @return int The value associated with the CoreLatitudeLongitudeFormat.
     */
    public final int getValue() {
        return mValue;
    }
}
