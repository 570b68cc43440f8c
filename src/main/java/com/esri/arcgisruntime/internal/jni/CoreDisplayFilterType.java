/*
 * Maps native display filter type codes to constants, and back again through getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreDisplayFilterType
{
	UNKNOWN(-1),
	DISPLAYFILTER(0),
	SCALERANGEDISPLAYFILTER(1)
	;

	CoreDisplayFilterType(int value)
	{
	    mValue = value;
	}
	
	/**
	 * Linear search over values(). For example, 1 returns SCALERANGEDISPLAYFILTER and 2 throws
	 * UnsupportedOperationException.
	 */
	public static CoreDisplayFilterType fromValue(int n)
	{
		CoreDisplayFilterType result = null;
		for (CoreDisplayFilterType e : values())
		{
			if (n == e.mValue)
			{
				result = e;
				break;
			}
		}
		if ( result == null )
			throw new UnsupportedOperationException("Value " + n + " not found in CoreDisplayFilterType.values()");
		
		return result;
	}
	
	public final int getValue()
	{
	    return mValue;
	}
	    
	private final int mValue;

}
