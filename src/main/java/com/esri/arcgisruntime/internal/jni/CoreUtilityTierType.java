/*
 * Maps native integer codes to tier types, HIERARCHICAL for 1 and PARTITIONED for 2.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityTierType
{
    HIERARCHICAL(1),

    PARTITIONED(2);

    /**
     * Scans the constants in order, so fromValue(1) returns HIERARCHICAL, while a code such as 0
     * or 3 throws UnsupportedOperationException instead of yielding null.
     */
    public static CoreUtilityTierType fromValue(int value)
    {
        CoreUtilityTierType enumValue = null;
        for (CoreUtilityTierType type : CoreUtilityTierType.values())
        {
            if (value == type.mValue)
            {
                enumValue = type;
                break;
            }
        }

        if (enumValue == null)
        {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTierType.values()");
        }

        return enumValue;
    }

    private final int mValue;

    private CoreUtilityTierType(int value)
    {
        this.mValue = value;
    }

    public final int getValue()
    {
        return mValue;
    }
}
