/*
 * Maps the native integer codes for view kinds to enum constants and back, and fails loudly on any
 * code it does not list.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeoViewType
{
	UNKNOWN(-1), 
	MAPVIEW(0), 
	SCENEVIEW(1);

	private final int mValue;

	private CoreGeoViewType(final int mValue)
	{
		this.mValue = mValue;
	}

	public final int getValue()
	{
		return mValue;
	}

	/**
	 * Scans the constants in order. For example, 1 returns SCENEVIEW and -1 returns UNKNOWN, while
	 * 2 matches nothing and throws UnsupportedOperationException rather than returning null.
	 */
	public static CoreGeoViewType fromValue(final int value)
	{
		final CoreGeoViewType[] values = values();
		final int length = values.length;
		CoreGeoViewType nativeProxy = null;
		for (int i = 0; i < length; ++i)
		{
			final CoreGeoViewType coreGeoViewType = values[i];
			if (value == coreGeoViewType.mValue)
			{
				nativeProxy = coreGeoViewType;
				break;
			}
		}
		if (nativeProxy == null)
		{
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoViewType.values()");
		}
		return nativeProxy;
	}
}
