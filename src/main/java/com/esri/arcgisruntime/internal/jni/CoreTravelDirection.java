/*
 * Maps the two travel directions to and from the integers used across the native boundary.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreTravelDirection
{
    /**
     * Travel from the facility.
     */
    FROMFACILITY(0),
    
    /**
     * Travel to facility.
     */
    TOFACILITY(1);

    private final int mValue;

    private CoreTravelDirection(int value)
    {
        mValue = value;
    }

    public static CoreTravelDirection fromValue(int value)
    {
        CoreTravelDirection enumToReturn = null;

        // Linear search over values(): fromValue(1) returns TOFACILITY, while any other value such
        // as 2 finds nothing and throws UnsupportedOperationException rather than returning null.
        for (CoreTravelDirection enumValue : values())
            if (value == enumValue.getValue())
            {
                enumToReturn = enumValue;
                break;
            }

        if (enumToReturn == null)
            throw new UnsupportedOperationException("Value " + value + " not found in " + CoreTravelDirection.class.getSimpleName() + ".values()");

        return enumToReturn;
    }

    public final int getValue()
    {
        return mValue;
    }

}
