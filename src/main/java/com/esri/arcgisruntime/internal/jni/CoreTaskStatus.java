/*
 * Maps native task status codes to constants. fromValue(-1) gives UNKNOWN, and an unlisted code
 * such as 3 throws UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreTaskStatus
{
	UNKNOWN(-1), 
	COMPLETED(0), 
	CANCELED(1), 
	NOTCOMPLETE(2);
	private final int mValue;

	private CoreTaskStatus(int value)
	{
		mValue = value;
	}

	public static CoreTaskStatus fromValue(int value)
	{
		CoreTaskStatus t = null;
		for (CoreTaskStatus e : values())
		{
			if (value == e.getValue())
			{
				t = e;
				break;
			}
		}
		if (t == null)
			throw new UnsupportedOperationException("Value " + value
					+ " not found in CoreTaskStatus.values()");
		return t;
	}

	public final int getValue()
	{
		return mValue;
	}
}
