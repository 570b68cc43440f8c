/*
 * Translates the integer terminal-directionality codes used by native code to constants and back,
 * with fromValue for decoding and getValue for encoding.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityTerminalDirectionality
{
    UNIDIRECTIONAL(1),
    BIDIRECTIONAL(2);
    private final int mValue;
    CoreUtilityTerminalDirectionality(int value)
    {
        mValue = value;
    }
    /**
     * Scans values() for a matching code, so 2 gives BIDIRECTIONAL. An unmatched code, such as 0,
     * throws UnsupportedOperationException instead of returning null.
     */
    public static CoreUtilityTerminalDirectionality fromValue(int value)
    {
        CoreUtilityTerminalDirectionality ret = null;
        for(CoreUtilityTerminalDirectionality e : values())
        if(value == e.mValue)
        {
            ret = e;
            break;
        }

        if(ret == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTerminalDirectionality.values()");
        return ret;
    }

    public final int getValue()
    {
        return mValue;
    }
}
