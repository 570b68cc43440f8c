/*
 * Maps the native object-type codes 0 to 3 to the four trace condition kinds, the lookup
 * CoreUtilityTraceCondition uses to pick which wrapper to build for a handle.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityTraceConditionType 
{
	UTILITYNETWORKATTRIBUTECOMPARISON(0),
	UTILITYCATEGORYCOMPARISON(1),
	UTILITYTRACEANDCONDITION(2),
	UTILITYTRACEORCONDITION(3);
	
	/**
	 * Returns the first constant whose code matches, so fromValue(3) is UTILITYTRACEORCONDITION,
	 * while a code of 4 or -1 throws UnsupportedOperationException.
	 */
	public static CoreUtilityTraceConditionType fromValue(int value) 
    {
        CoreUtilityTraceConditionType enumValue = null;
        for (CoreUtilityTraceConditionType type : CoreUtilityTraceConditionType.values()) 
        {
            if (value == type.mValue) 
            {
                enumValue = type;
                break;
            }
        }

        if (enumValue == null) 
        {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraceConditionType.values()");
        }

        return enumValue;
    }
	
	public final int getValue() 
	{
        return mValue;
    }
	
	private CoreUtilityTraceConditionType(int value) 
	{
        this.mValue = value;
    }
	
	private final int mValue;
}
