/*
 * Maps integer view refresh codes 0 to 3 to NEVER, ONSTOP, ONREQUEST and ONREGION.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLViewRefreshMode
{
    NEVER(0),
    ONSTOP(1),
    ONREQUEST(2),
    ONREGION(3);

    private final int mValue;

    private CoreKMLViewRefreshMode(int value)
    {
        mValue = value;
    }

    /**
     * Scans values() in order. 2 gives ONREQUEST, and an unmatched code such as -1 throws
     * UnsupportedOperationException rather than returning null.
     */
    public static CoreKMLViewRefreshMode fromValue(int value)
    {
        CoreKMLViewRefreshMode result = null;

        for (CoreKMLViewRefreshMode enumValue : CoreKMLViewRefreshMode.values())
        {
            if (value == enumValue.mValue)
            {
                result = enumValue;
                break;
            }
        }

        if (result == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLViewRefreshMode.values()");

        return result;
    }

    /**
     * Inverse of fromValue. For example, ONREGION gives 3.
     */
    public final int getValue()
    {
        return mValue;
    }
}
