/*
 * Maps the integer code that the native layer returns for a parameter's direction to INPUT (0) or
 * OUTPUT (1), and back again through getValue.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Specifies whether a geoprocessing parameter is an input or output parameter.
 */
public enum CoreGeoprocessingParameterDirection {

    /**
     * Input geoprocessing parameter.
     */
    INPUT(0),

    /**
     * Output geoprocessing parameter.
     */
    OUTPUT(1);


    private final int mValue;

    CoreGeoprocessingParameterDirection(int value) {
        mValue = value;
    }

    /**
     * Scans the constants in order and stops at the first match; for example, fromValue(1) returns
     * OUTPUT.
     */
    public static CoreGeoprocessingParameterDirection fromValue(int value) {
        CoreGeoprocessingParameterDirection t = null;

        for (CoreGeoprocessingParameterDirection type : CoreGeoprocessingParameterDirection.values()) {
            if (value == type.mValue) {
                t = type;
                break;
            }
        }

        // Any code other than 0 or 1, such as 2, throws an exception instead of returning null.
        if (t == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingParameterDirection.values()");
        }

        return t;
    }

    public final int getValue() {
        return mValue;
    }
}
