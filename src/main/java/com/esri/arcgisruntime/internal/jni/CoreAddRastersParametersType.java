/*
 * Maps integer type codes reported by native code to the two add-rasters wrapper kinds: 0 for the
 * base parameters and 1 for the frame-camera variant.
 */
package com.esri.arcgisruntime.internal.jni;

/// Enumeration used to expose instances of different object types.
public enum CoreAddRastersParametersType {
    /// CoreAddRastersParameters
    ADDRASTERSPARAMETERS(0),
    /// CoreFrameCameraAddRastersParameters 
    FRAMECAMERAADDRASTERSPARAMETERS(1);

    private final int mValue;

    private CoreAddRastersParametersType(int value) {
        mValue = value;
    }

    public final int getValue() { 
        return mValue; 
    }

    /**
     * Scans values() linearly; a code with no match, such as 2, throws
     * UnsupportedOperationException instead of returning null.
     */
    public static CoreAddRastersParametersType fromValue(int value) {
        CoreAddRastersParametersType result = null;
        for (CoreAddRastersParametersType type : CoreAddRastersParametersType.values() ) {
            if (value == type.mValue) {
                result = type;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + Integer.toString(value) + " not found in CoreAddRastersParametersType.values()");
        }
        return result;
    }
}
