/*
 * Converts between the integer codes native calls use for a network source type and two enum
 * constants: JUNCTION is 0 and EDGE is 1.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityNetworkSourceType
{
    JUNCTION(0),
    EDGE(1);

    /**
     * Scans the constants for a matching code. Any code other than 0 or 1 throws
     * UnsupportedOperationException, so a null result never reaches the caller.
     */
    public static CoreUtilityNetworkSourceType fromValue(int value)
    {
        CoreUtilityNetworkSourceType valueOfResult = null;
        for(CoreUtilityNetworkSourceType val : CoreUtilityNetworkSourceType.values())
        {
            if(value == val.getValue())
            {
                valueOfResult = val;
                break;
            }
        }
        if(valueOfResult == null){
          // if NDK returned an unexpected value not in the enum values
          throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityNetworkSourceType.values()");
        }
        return valueOfResult;
    }

    public final int getValue()
    {
        return _value;
    }

    CoreUtilityNetworkSourceType(int value)
    {
            _value = value;
    }

    private final int _value;
}
