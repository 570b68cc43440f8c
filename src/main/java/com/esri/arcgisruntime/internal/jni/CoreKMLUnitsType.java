/*
 * Maps integer unit codes 0, 1 and 2 to FRACTION, PIXELS and INSETPIXELS.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLUnitsType
{
    FRACTION(0),
    PIXELS(1),
    INSETPIXELS(2);

    private final int mValue;

    private CoreKMLUnitsType(int value)
    {
        mValue = value;
    }

    /**
     * Returns the first constant whose code matches, so 1 gives PIXELS. Any other code, such as 3,
     * throws UnsupportedOperationException.
     */
    public static CoreKMLUnitsType fromValue(int value)
    {
        CoreKMLUnitsType result = null;

        for (CoreKMLUnitsType enumValue : CoreKMLUnitsType.values())
        {
            if (value == enumValue.mValue)
            {
                result = enumValue;
                break;
            }
        }

        if (result == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLUnitsType.values()");

        return result;
    }

    public final int getValue()
    {
        return mValue;
    }
}
