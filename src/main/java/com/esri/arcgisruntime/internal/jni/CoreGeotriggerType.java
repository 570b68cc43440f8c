/*
 * Maps the native integer code for a geotrigger's concrete type to an enum; the code defines only
 * FENCEGEOTRIGGER, with value 0.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * The generic geotrigger type prior to geotrigger downcasting.
*/
public enum CoreGeotriggerType {

	FENCEGEOTRIGGER(0);
	
	private final int mValue;

	CoreGeotriggerType(int value)
	{
		mValue = value;
	}
	
	public final int getValue()
	{
		return mValue;
	}
	
	/**
	 * A linear scan over values(); any number other than 0 throws UnsupportedOperationException,
	 * so callers never receive null.
	 */
	public static CoreGeotriggerType fromValue(int value)
	{
		CoreGeotriggerType ret = null;
		for (CoreGeotriggerType curr : CoreGeotriggerType.values())
		{
			if (value == curr.getValue())
			{
				ret = curr;
				break;
			}
		}
		if (ret == null)
		{
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGeotriggerType.values()");
		}
		
		return ret;
	}
};
