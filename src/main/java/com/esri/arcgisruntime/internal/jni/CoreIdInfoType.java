/*
 * Maps the native ID info kinds to their int codes; CoreIdInfo uses it to pick a wrapper class.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreIdInfoType {
    UNKNOWN(-1),

    IDINFO(0),

    MAPSERVICELAYERIDINFO(1),

    FEATURESERVICELAYERIDINFO(2);

    /**
     * fromValue(0) returns IDINFO, while values outside -1 to 2 throw
     * UnsupportedOperationException.
     */
    public static CoreIdInfoType fromValue(int value) {
        CoreIdInfoType result = null;
        for (CoreIdInfoType t : values()) {
            if (value == t.mValue) {
                result = t;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException(
                "Value " + value + " not found in CoreIdInfoType.values()");
        }
        return result;
    }

    private final int mValue;

    CoreIdInfoType(int value) {
        mValue = value;
    }

    public final int getValue() {
        return mValue;
    }

}
