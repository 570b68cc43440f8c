/*
 * Maps graphics-overlay rendering modes to the integer codes exchanged with native code. getValue
 * gives a constant's code and fromValue turns a code back into its constant.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Describes possible rendering modes of a graphics overlay.
 *  
 * See {@link CoreGraphicsOverlay#setRenderingMode} for more information.
 * 
 */
public enum CoreGraphicsRenderingMode
{
	DYNAMIC(0), 
	STATIC(1);

	private final int mValue;

	CoreGraphicsRenderingMode(int value)
	{
		mValue = value;
	}

	/**
	 * Scans the constants for a matching code. An unmatched code, such as 2, throws
	 * UnsupportedOperationException rather than returning null.
	 */
	public static CoreGraphicsRenderingMode fromValue(int value)
	{
		CoreGraphicsRenderingMode valueObject = null;

		for (CoreGraphicsRenderingMode object : CoreGraphicsRenderingMode.values())
		{
			if (value == object.mValue)
			{
				valueObject = object;
				break;
			}
		}

		if (null == valueObject)
		{
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGraphicsRenderingMode.values()");
		}

		return valueObject;
	}

	public final int getValue()
	{
		return mValue;
	}
}
