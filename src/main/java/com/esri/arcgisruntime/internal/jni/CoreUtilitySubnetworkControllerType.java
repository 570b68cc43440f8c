/*
 * Translates the integer subnetwork-controller codes used by native code to constants and back,
 * with fromValue for decoding and getValue for encoding.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilitySubnetworkControllerType
{
    NONE(0),
    SOURCE(1),
    SINK(2);
    private final int mValue;
    CoreUtilitySubnetworkControllerType(int value)
    {
        mValue = value;
    }
    /**
     * Scans values() for a matching code, so 0 gives NONE and 2 gives SINK. An unmatched code,
     * such as 3, throws UnsupportedOperationException instead of returning null.
     */
    public static CoreUtilitySubnetworkControllerType fromValue(int value)
    {
        CoreUtilitySubnetworkControllerType ret = null;
        for(CoreUtilitySubnetworkControllerType e : values())
        if(value == e.mValue)
        {
            ret = e;
            break;
        }

        if(ret == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilitySubnetworkControllerType.values()");
        return ret;
    }

    public final int getValue()
    {
        return mValue;
    }
}
