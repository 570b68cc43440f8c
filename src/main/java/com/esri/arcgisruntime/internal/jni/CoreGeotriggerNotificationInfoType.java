/*
 * Maps the native integer code for a notification's concrete type to an enum constant; the code
 * defines one constant, with value 0.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * The generic notification info type prior to geotrigger downcasting.
*/
public enum CoreGeotriggerNotificationInfoType {

	FENCEGEOTRIGGERNOTIFICATIONINFO(0);
	
	private final int mValue;

	CoreGeotriggerNotificationInfoType(int value)
	{
		mValue = value;
	}
	
	public final int getValue()
	{
		return mValue;
	}
	
	/**
	 * Scans every constant for a matching value. For example, 0 gives
	 * FENCEGEOTRIGGERNOTIFICATIONINFO, while 1 throws. It never returns null.
	 */
	public static CoreGeotriggerNotificationInfoType fromValue(int value)
	{
		CoreGeotriggerNotificationInfoType ret = null;
		for (CoreGeotriggerNotificationInfoType curr : CoreGeotriggerNotificationInfoType.values())
		{
			if (value == curr.getValue())
			{
				ret = curr;
				break;
			}
		}
		if (ret == null)
		{
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGeotriggerNotificationInfoType.values()");
		}
		
		return ret;
	}
};
