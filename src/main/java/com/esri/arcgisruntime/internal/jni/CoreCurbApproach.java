/*
 * Enumerates curb approaches with fixed integer codes 0 to 4 and converts a code back to its
 * constant by linear search.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Possible approaches to a stop for a vehicle in regards to curbs or lanes.
 */
public enum CoreCurbApproach
{
	
	EITHERSIDE(0),
	LEFTSIDE(1),
	RIGHTSIDE(2),
	NOUTURN(3),
	UNKNOWN(4);
	
	private final int mValue;
	
	CoreCurbApproach(int value)
	{
		mValue = value;
	}
	
	/**
	 * For example, fromValue(2) returns RIGHTSIDE. Any code outside 0 to 4 throws
	 * UnsupportedOperationException instead of returning null.
	 */
	public static CoreCurbApproach fromValue(int value)
	{
		CoreCurbApproach coreCurbApproach = null;
		
		for(CoreCurbApproach value_ : values())
		{
			if(value == value_.mValue)
			{
				coreCurbApproach = value_;
				break;
			}
		}
		
		if(null == coreCurbApproach)
			throw new UnsupportedOperationException("Value "+value+" not found in CoreCurbApproach.values()");
		
		return coreCurbApproach;
	}
	
	public final int getValue()
	{
		return mValue;
	}
	
}
