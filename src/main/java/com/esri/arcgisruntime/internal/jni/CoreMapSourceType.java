/*
 * Two-value enum pairing each map source kind with the integer code used by native code: WEBMAP is
 * 0 and MOBILEMAPPACKAGE is 1.
 */
package com.esri.arcgisruntime.internal.jni;

 public enum CoreMapSourceType
{
	WEBMAP(0),
	MOBILEMAPPACKAGE(1);

    private final int mValue;

    CoreMapSourceType(int value)
    {
    	mValue = value;
    }

    public final int getValue()
    {
        return mValue;
    }

    /**
     * fromValue(1) returns MOBILEMAPPACKAGE; any code other than 0 or 1 throws
     * UnsupportedOperationException.
     */
    public static CoreMapSourceType fromValue(int value)
	{
        CoreMapSourceType matchedValue = null;
        for (CoreMapSourceType enumValue : CoreMapSourceType.values()) 
        {
            if (value == enumValue.getValue()) 
            {
            	matchedValue = enumValue;
            	break;
            }
        }
        if (matchedValue == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreMapSourceType.values()");

        return matchedValue;
    }
}
