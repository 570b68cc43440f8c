/*
 * Maps integer style-kind codes to constants, with UNKNOWN at -1 and the line, icon, polygon and
 * label kinds at 0 to 3.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLStyleType
{
    UNKNOWN(-1),
    KMLLINESTYLE(0),
    KMLICONSTYLE(1),
    KMLPOLYGONSTYLE(2),
    KMLLABELSTYLE(3);

    private final int mValue;

    private CoreKMLStyleType(int value)
    {
        mValue = value;
    }

    /**
     * Scans values() in order. -1 returns UNKNOWN and 2 returns KMLPOLYGONSTYLE, but a code such
     * as 4 or -2 throws UnsupportedOperationException.
     */
    public static CoreKMLStyleType fromValue(int value)
    {
        CoreKMLStyleType result = null;

        for (CoreKMLStyleType enumValue : CoreKMLStyleType.values())
        {
            if (value == enumValue.mValue)
            {
                result = enumValue;
                break;
            }
        }

        if (result == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLStyleType.values()");

        return result;
    }

    public final int getValue()
    {
        return mValue;
    }
}
