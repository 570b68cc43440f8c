/*
 * Maps the integer type codes read for a KML simple field to constants, from BOOLEAN at 0 through
 * STRING at 11.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLSimpleFieldType
{
    BOOLEAN(0),
    INT16(1),
    UINT16(2),
    INT32(3),
    UINT32(4),
    INT64(5),
    UINT64(6),
    FLOAT32(7),
    FLOAT64(8),
    DATEONLY(9),
    DATE(10),
    STRING(11);

    private final int mValue;

    private CoreKMLSimpleFieldType(int value)
    {
        mValue = value;
    }

    /**
     * Scans values() in order. For example, 7 gives FLOAT32, while 12 or -1 match nothing and
     * throw UnsupportedOperationException instead of returning null.
     */
    public static CoreKMLSimpleFieldType fromValue(int value)
    {
        CoreKMLSimpleFieldType result = null;

        for (CoreKMLSimpleFieldType enumValue : CoreKMLSimpleFieldType.values())
        {
            if (value == enumValue.mValue)
            {
                result = enumValue;
                break;
            }
        }

        if (result == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLSimpleFieldType.values()");

        return result;
    }

    public final int getValue()
    {
        return mValue;
    }
}
