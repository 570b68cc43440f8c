/*
 * Converts between the integer codes native calls use for a propagator's function type and three
 * constants. Numbering starts at 1, not 0.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityPropagatorFunctionType
{
    BITWISEAND(1),
    MAX(2),
    MIN(3);

    /**
     * Returns the constant whose code matches. 0, negative values and anything above 3 throw
     * UnsupportedOperationException.
     */
    public static CoreUtilityPropagatorFunctionType fromValue(int value)
    {
        CoreUtilityPropagatorFunctionType valueOfResult = null;
        for(CoreUtilityPropagatorFunctionType val : CoreUtilityPropagatorFunctionType.values())
        {
            if(value == val.getValue())
            {
                valueOfResult = val;
                break;
            }
        }
        if(valueOfResult == null){
          // if NDK returned an unexpected value not in the enum values
          throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityPropagatorFunctionType.values()");
        }
        return valueOfResult;
    }

    public final int getValue()
    {
        return _value;
    }

    CoreUtilityPropagatorFunctionType(int value)
    {
            _value = value;
    }

    private final int _value;
}
