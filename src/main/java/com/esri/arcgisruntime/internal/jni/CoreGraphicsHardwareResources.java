package com.esri.arcgisruntime.internal.jni;

/**
 * Modes specifying how resources inside the graphics hardware cache
 * (e.g. textures and graphics primitives) are processed.
 */
public enum CoreGraphicsHardwareResources
{
	/**
	 * Recycle all resources and reuse this memory when loading new textures.
	 */
	RECYCLE(0), 
	/**
	 * Save all resources.
	 */
	SAVE(1);

	/**
	 * This integer code is what crosses the native boundary, so each constant's number must match
	 * the native value.
	 */
	private final int mValue; 
	
	CoreGraphicsHardwareResources(int value)
	{
		mValue = value;
	}
	
	/**
	 * A linear search over the constants. An unknown code throws UnsupportedOperationException and
	 * never returns null.
	 */
	public static CoreGraphicsHardwareResources fromValue(int value)
	{
		CoreGraphicsHardwareResources valueObject = null;
		
		for (CoreGraphicsHardwareResources object : CoreGraphicsHardwareResources.values())
		{
			if (value == object.mValue)
			{
				valueObject = object;
				break;
			}
		}
		
		if (null == valueObject)
		{
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGraphicsHardwareResources.values()");
		}
		
		return valueObject;
	}
	
	public final int getValue()
	{
		return mValue;
	}
}
