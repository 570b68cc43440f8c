/*
 * Maps native integer codes to tile image formats: UNKNOWN holds -1 and the concrete formats hold
 * 0 to 6.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreTileImageFormat 
{
	UNKNOWN(-1),
    PNG(0),
    PNG8(1),
    PNG24(2),
    PNG32(3),
    JPG(4),
    MIXED(5),
    LERC(6) ;

	private final int mValue;

	private CoreTileImageFormat(int value) { mValue = value; }

	/**
	 * Scans the constants linearly, so fromValue(-1) returns UNKNOWN, while a code with no
	 * constant, such as 7, throws UnsupportedOperationException rather than falling back to
	 * UNKNOWN.
	 */
	public static CoreTileImageFormat fromValue(int aValue) 
	{
		CoreTileImageFormat result = null;
		
		for(CoreTileImageFormat it : CoreTileImageFormat.values()) 
		{
			if(aValue == it.getValue()) 
			{
				result = it;
				break;
			}
		}
		
		if(result == null) 
		{
			throw new java.lang.UnsupportedOperationException("Value " + aValue + " not found in CoreTileImageFormat.values()");
		}
		
		return result;
	}

	public final int getValue() { return mValue; }
}
