package com.esri.arcgisruntime.internal.jni;

/**
 * Types of data values supported by geoprocessing parameters.
 */
public enum CoreGeoprocessingParameterType {

    /**
     * Indicates that the geoprocessing parameter's input or output is boolean.
     */
    GEOPROCESSINGBOOLEAN(0),

    /**
     * Indicates that the geoprocessing parameter's input or output is file.
     */
    GEOPROCESSINGDATAFILE(1),

    /**
     * Indicates that the geoprocessing parameter's input or output is date.
     */
    GEOPROCESSINGDATE(2),

    /**
     * Indicates that the geoprocessing parameter's input or output is double.
     */
    GEOPROCESSINGDOUBLE(3),

    /**
     * Indicates that the geoprocessing parameter's input or output is a set of features.
     */
    GEOPROCESSINGFEATURES(4),

    /**
     * Indicates that the geoprocessing parameter's input or output is linear unit.
     */
    GEOPROCESSINGLINEARUNIT(5),

    /**
     * Indicates that the geoprocessing parameter's input or output is long.
     */
    GEOPROCESSINGLONG(6),

    /**
     * Indicates that the geoprocessing parameter holds multiple values.
     */
    GEOPROCESSINGMULTIVALUE(7),

    /**
     * Indicates that the geoprocessing parameter's input or output is raster.
     */
    GEOPROCESSINGRASTER(8),

    /**
     * Indicates that the geoprocessing parameter's input or output is string.
     */
    GEOPROCESSINGSTRING(9),

    /**
     * Indicates that the geoprocessing parameter's type is unknown.
     */
    GEOPROCESSINGUNKNOWNPARAMETER(10);


    /**
     * The code native code uses for this type; createFromHandle and fromValue rely on these
     * numbers matching it.
     */
    private final int mValue;

    CoreGeoprocessingParameterType(int value) {
        mValue = value;
    }

    /**
     * Returns the constant whose code equals value, for example 7 gives GEOPROCESSINGMULTIVALUE;
     * an unknown code throws.
     */
    public static CoreGeoprocessingParameterType fromValue(int value) {
        CoreGeoprocessingParameterType t = null;

        // Scans all constants each call; with eleven constants the cost is small.
        for (CoreGeoprocessingParameterType type : CoreGeoprocessingParameterType.values()) {
            if (value == type.mValue) {
                t = type;
                break;
            }
        }

        // Throwing here stops a null type from reaching switch statements such as the one in
        // createFromHandle, which would fail with a NullPointerException.
        if (t == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingParameterType.values()");
        }

        return t;
    }

    public final int getValue() {
        return mValue;
    }
}
