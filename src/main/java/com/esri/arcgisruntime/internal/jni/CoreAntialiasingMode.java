/*
 * Maps antialiasing levels to the integer codes passed to and from native code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreAntialiasingMode
{
	NONE(0),
	FASTEST(1),
	FAST(2),
	NORMAL(3),
	BEST(4),
	
	;
	
	/**
	 * Linear search over values(). For example, 3 returns NORMAL, while an unlisted code such as 7
	 * throws UnsupportedOperationException.
	 */
	public static CoreAntialiasingMode fromValue(int value)
	{
		CoreAntialiasingMode result = null ;
		
		for (CoreAntialiasingMode itr : CoreAntialiasingMode.values()) 
		{
			if (value == itr.mValue) {
				result = itr;
				break;
			}
		}
		if (result == null)
			throw new UnsupportedOperationException(
					"Value " + value + " not found in CoreAntialiasingMode.values()");

		  return result;
	}
	
	public final int getValue() {
	    return mValue;
	 }
	
	private CoreAntialiasingMode(int value) {
	    this.mValue = value;
	 }
	
	private final int mValue ;
}
