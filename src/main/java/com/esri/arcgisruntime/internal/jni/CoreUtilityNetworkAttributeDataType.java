/*
 * Converts between the integer codes that native calls use for a network attribute's data type and
 * enum constants. The codes run from 0 to 3 in declaration order.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityNetworkAttributeDataType
{
    INTEGER(0),
    FLOAT(1),
    DOUBLE(2),
    BOOLEAN(3);

    /**
     * Scans values() one by one and returns the first constant whose code matches. An unmatched
     * code, such as 4 or -1, throws UnsupportedOperationException rather than returning null.
     */
    public static CoreUtilityNetworkAttributeDataType fromValue(int value)
    {
        CoreUtilityNetworkAttributeDataType valueOfResult = null;
        for(CoreUtilityNetworkAttributeDataType val : CoreUtilityNetworkAttributeDataType.values())
        {
            if(value == val.getValue())
            {
                valueOfResult = val;
                break;
            }
        }
        if(valueOfResult == null){
          // if NDK returned an unexpected value not in the enum values
          throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityNetworkAttributeDataType.values()");
        }
        return valueOfResult;
    }

    public final int getValue()
    {
        return _value;
    }

    CoreUtilityNetworkAttributeDataType(int value)
    {
            _value = value;
    }

    private final int _value;
}
