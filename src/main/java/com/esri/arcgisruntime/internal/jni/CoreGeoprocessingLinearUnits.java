/*
 * Lists geoprocessing distance units together with the integer codes shared with native code.
 * UNKNOWN is -1, and the rest run from 0 to 10 in declaration order.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeoprocessingLinearUnits {
    
    UNKNOWN (-1),
    CENTIMETER (0),
    DECIMETER(1),
    KILOMETER(2),
    METER(3),
    MILLIMETER(4),
    POINT(5),
    USNAUTICALMILE(6),
    USSURVEYFOOT(7),
    USSURVEYINCH(8),
    USSURVEYMILE(9),
    USSURVEYYARD(10);
    
    private final int mValue;
    
    private CoreGeoprocessingLinearUnits(int value) {
        mValue = value;
    }
    
    /**
     * Scans the constants for a matching code, so 3 gives METER and 10 gives USSURVEYYARD, while
     * 11 throws UnsupportedOperationException.
     */
    public static CoreGeoprocessingLinearUnits fromValue(int val) {
        CoreGeoprocessingLinearUnits result = null;
        for (CoreGeoprocessingLinearUnits item : CoreGeoprocessingLinearUnits.values()) {
            if (val == item.mValue) {
                result = item;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + val + " not found in CoreGeoprocessingLinearUnits.values()");
        }
        return result;
    }
    
    public final int getValue() {
        return mValue;
    }
}
