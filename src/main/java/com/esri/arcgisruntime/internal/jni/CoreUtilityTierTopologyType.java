/*
 * Maps native integer codes to tier topology types, RADIAL for 1 and MESH for 2.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityTierTopologyType
{
    RADIAL(1),

    MESH(2);

    /**
     * Scans the constants for a matching code, so fromValue(2) gives MESH; any unlisted code, such
     * as 0, throws UnsupportedOperationException rather than returning null.
     */
    public static CoreUtilityTierTopologyType fromValue(int value)
    {
        CoreUtilityTierTopologyType enumValue = null;
        for (CoreUtilityTierTopologyType type : CoreUtilityTierTopologyType.values())
        {
            if (value == type.mValue)
            {
                enumValue = type;
                break;
            }
        }

        if (enumValue == null)
        {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTierTopologyType.values()");
        }

        return enumValue;
    }

    private final int mValue;

    private CoreUtilityTierTopologyType(int value)
    {
        this.mValue = value;
    }

    public final int getValue()
    {
        return mValue;
    }
}
