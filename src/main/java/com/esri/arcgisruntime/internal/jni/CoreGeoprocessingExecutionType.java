/*
 * Maps the integer codes used by native code for how a geoprocessing run is carried out to enum
 * constants and back, with -1 kept for UNKNOWN.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeoprocessingExecutionType {
    
    UNKNOWN (-1),
    ASYNCHRONOUSSUBMIT (0),
    SYNCHRONOUSEXECUTE(1);
    
    private final int mValue;
    
    private CoreGeoprocessingExecutionType(int value) {
        mValue = value;
    }
    
    /**
     * Scans the constants in order and returns the first match; a code with no match, such as 2,
     * throws UnsupportedOperationException instead of returning null.
     */
    public static CoreGeoprocessingExecutionType fromValue(int val) {
        CoreGeoprocessingExecutionType result = null;
        for (CoreGeoprocessingExecutionType item : CoreGeoprocessingExecutionType.values()) {
            if (val == item.mValue) {
                result = item;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + val + " not found in CoreGeoprocessingExecutionType.values()");
        }
        return result;
    }
    
    public final int getValue() {
        return mValue;
    }
}
