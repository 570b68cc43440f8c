/*
 * Maps the integer type codes of native display filter definitions to constants, with -1 for
 * UNKNOWN.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreDisplayFilterDefinitionType
{
	UNKNOWN(-1),
	MANUALDISPLAYFILTERDEFINITION(0),
	SCALEDISPLAYFILTERDEFINITION(1)
	;

	CoreDisplayFilterDefinitionType(int value)
	{
	    mValue = value;
	}
	
	/**
	 * Scans the constants in order. Any code other than -1, 0 or 1 throws
	 * UnsupportedOperationException rather than returning null.
	 */
	public static CoreDisplayFilterDefinitionType fromValue(int n)
	{
		CoreDisplayFilterDefinitionType result = null;
		for (CoreDisplayFilterDefinitionType e : values())
		{
			if (n == e.mValue)
			{
				result = e;
				break;
			}
		}
		if ( result == null )
			throw new UnsupportedOperationException("Value " + n + " not found in CoreDisplayFilterDefinitionType.values()");
		
		return result;
	}
	
	public final int getValue()
	{
	    return mValue;
	}
	    
	private final int mValue;

}
