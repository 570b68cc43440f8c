/*
 * Translates the integer rule-type codes used by native code to constants and back, with fromValue
 * for decoding and getValue for encoding.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityRuleType
{
    JUNCTIONJUNCTIONCONNECTIVITY(1),
    CONTAINMENT(2),
    ATTACHMENT(3),
    JUNCTIONEDGECONNECTIVITY(4),
    EDGEJUNCTIONEDGECONNECTIVITY(5);
    private final int mValue;
    CoreUtilityRuleType(int value)
    {
        mValue = value;
    }
    /**
     * Scans values() for a matching code, so 4 gives JUNCTIONEDGECONNECTIVITY. A code with no
     * constant, such as 0, throws UnsupportedOperationException instead of returning null.
     */
    public static CoreUtilityRuleType fromValue(int value)
    {
        CoreUtilityRuleType ret = null;
        for(CoreUtilityRuleType e : values())
        if(value == e.mValue)
        {
            ret = e;
            break;
        }

        if(ret == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityRuleType.values()");
        return ret;
    }

    public final int getValue()
    {
        return mValue;
    }
}
