/*
 * Maps the native integer codes 0 to 2 onto text antialiasing modes, and back again through
 * getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreTextAntialiasingMode
{
	NONE(0),
	NORMAL(1),
	FORCE(2) ;

	private final int mValue;

	private CoreTextAntialiasingMode(int value) { mValue = value; }

	/**
	 * Scans the constants in declaration order, so fromValue(1) yields NORMAL; a code with no
	 * constant, such as 3, throws UnsupportedOperationException instead of returning null.
	 */
	public static CoreTextAntialiasingMode fromValue(int aValue)
	{
		CoreTextAntialiasingMode result = null;

		for(CoreTextAntialiasingMode it : CoreTextAntialiasingMode.values())
		{
			if(aValue == it.getValue())
			{
				result = it;
				break;
			}
		}

		if(result == null)
		{
			throw new java.lang.UnsupportedOperationException("Value " + aValue + " not found in CoreTextAntialiasingMode.values()");
		}

		return result;
	}

	public final int getValue() { return mValue; }
}
