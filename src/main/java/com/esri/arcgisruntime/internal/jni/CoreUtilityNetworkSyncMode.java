/*
 * Converts between the integer codes native calls use for a utility network sync mode and three
 * enum constants, numbered 0 to 2 in declaration order.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityNetworkSyncMode
{
    NONE(0),
    SYNCSYSTEMTABLES(1),
    SYNCSYSTEMANDTOPOLOGYTABLES(2);

    /**
     * Returns the constant with the matching code. Any value outside 0 to 2 throws
     * UnsupportedOperationException.
     */
    public static CoreUtilityNetworkSyncMode fromValue(int value)
    {
        CoreUtilityNetworkSyncMode valueOfResult = null;
        for(CoreUtilityNetworkSyncMode val : CoreUtilityNetworkSyncMode.values())
        {
            if(value == val.getValue())
            {
                valueOfResult = val;
                break;
            }
        }
        if(valueOfResult == null){
          // if NDK returned an unexpected value not in the enum values
          throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityNetworkSyncMode.values()");
        }
        return valueOfResult;
    }

    public final int getValue()
    {
        return _value;
    }

    CoreUtilityNetworkSyncMode(int value)
    {
            _value = value;
    }

    private final int _value;
}
