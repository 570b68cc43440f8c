/*
 * Maps native integer codes to wrap-around modes: 0 to ENABLEDWHENSUPPORTED and 1 to DISABLED.
 * getValue gives the forward mapping and fromValue the reverse one.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreWrapAroundMode
{
	ENABLEDWHENSUPPORTED (0),
	DISABLED (1)
	;
	
	private final int mValue;
	
	private CoreWrapAroundMode(int value) 
	{
		mValue = value;
	}
	
	/**
	 * Scans all constants linearly. An unknown code, for example 2, throws
	 * UnsupportedOperationException instead of returning null.
	 */
	public static CoreWrapAroundMode fromValue(int v)
	{
		CoreWrapAroundMode retVal = null;
		
		for (CoreWrapAroundMode item : CoreWrapAroundMode.values())
		{
			if (v == item.mValue)
			{
				retVal = item;
				break;
			}
		}
		
		if (retVal == null)
		{
			throw new UnsupportedOperationException("Value " + v + " not found in CoreWrapAroundMode.values()");
		}
		
		return retVal;
	}
	
	public final int getValue() { return mValue; }
}
