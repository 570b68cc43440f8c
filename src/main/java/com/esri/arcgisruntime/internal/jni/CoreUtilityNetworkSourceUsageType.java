/*
 * Converts between the integer codes native calls use for a network source's usage type and twelve
 * enum constants. The codes run contiguously from 0 to 11 in declaration order.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityNetworkSourceUsageType
{
    DEVICE(0),
    JUNCTION(1),
    LINE(2),
    ASSEMBLY(3),
    SUBNETLINE(4),
    STRUCTUREJUNCTION(5),
    STRUCTURELINE(6),
    STRUCTUREBOUNDARY(7),
    JUNCTIONOBJECT(8),
    EDGEOBJECT(9),
    STRUCTUREJUNCTIONOBJECT(10),
    STRUCTUREEDGEOBJECT(11);

    /**
     * Returns the first constant whose code equals the argument. Codes below 0 or above 11 throw
     * UnsupportedOperationException instead of returning null.
     */
    public static CoreUtilityNetworkSourceUsageType fromValue(int value)
    {
        CoreUtilityNetworkSourceUsageType valueOfResult = null;
        for(CoreUtilityNetworkSourceUsageType val : CoreUtilityNetworkSourceUsageType.values())
        {
            if(value == val.getValue())
            {
                valueOfResult = val;
                break;
            }
        }
        if(valueOfResult == null){
          // if NDK returned an unexpected value not in the enum values
          throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityNetworkSourceUsageType.values()");
        }
        return valueOfResult;
    }

    public final int getValue()
    {
        return _value;
    }

    CoreUtilityNetworkSourceUsageType(int value)
    {
            _value = value;
    }

    private final int _value;
}
