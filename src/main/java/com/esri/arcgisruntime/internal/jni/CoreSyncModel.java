/*
 * Maps native integer codes to sync models; fromValue scans every constant, so fromValue(2) yields
 * LAYER and fromValue(3) throws UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSyncModel
{
	NONE(0), 
	GEODATABASE(1), 
	LAYER(2);
	private final int mValue;

	private CoreSyncModel(int value)
	{
		mValue = value;
	}

	public static CoreSyncModel fromValue(int value)
	{
		CoreSyncModel t = null;
		for (CoreSyncModel e : values())
		{
			if (value == e.getValue())
			{
				t = e;
				break;
			}
		}
		if (t == null)
			throw new UnsupportedOperationException("Value " + value
					+ " not found in CoreSyncModel.values()");
		return t;
	}

	public final int getValue()
	{
		return mValue;
	}
}
