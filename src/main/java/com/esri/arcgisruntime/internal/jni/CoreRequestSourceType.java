/*
 * Maps native integer codes to request source kinds. fromValue scans every constant for a matching
 * code and throws UnsupportedOperationException when none matches; for example, 3 gives
 * PICTUREFILLSYMBOL and 5 throws. getValue returns the code for passing back to native calls.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRequestSourceType {
    OTHER(0),
    PICTUREMARKERSYMBOL(1),
    UNKNOWNLAYER(2),
    PICTUREFILLSYMBOL(3),
    MODELSYMBOL(4);

    private final int value;

    private CoreRequestSourceType(int value)
    {
        this.value = value;
    }

    public static CoreRequestSourceType fromValue(int value)
    {
        CoreRequestSourceType ret = null;
        for(CoreRequestSourceType e : values())
        {
            if (value == e.value)
            {
                ret = e;
                break;
            }
        }
        if (ret == null)
        {
            throw new UnsupportedOperationException("Value " + value + " not found in " +  "CoreRequestSourceType" + ".values()");
        }
        return ret;
    }

    public final int getValue()
    {
        return value;
    }
}
