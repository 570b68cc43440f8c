/*
 * Maps trace function kinds to the int codes exchanged with native code, and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityTraceFunctionType
{
	ADD(1), AVERAGE(2), COUNT(3), MAX(4), MIN(5), SUBTRACT(6);

	private final int mValue;

	private CoreUtilityTraceFunctionType(int value)
	{
		this.mValue = value;
	}

	public final int getValue()
	{
		return this.mValue;
	}

	/**
	 * Linear search over the constants; for example, 4 returns MAX, while 0 or 7 throws
	 * UnsupportedOperationException.
	 */
	public static CoreUtilityTraceFunctionType fromValue(int value)
	{
		CoreUtilityTraceFunctionType ret = null;
		for (CoreUtilityTraceFunctionType v : CoreUtilityTraceFunctionType.values())
		{
			if (value == v.mValue)
			{
				ret = v;
				break;
			}
		}

		if (ret == null)
			throw new UnsupportedOperationException("Value " + value
					+ " not found in CoreUtilityTraceFunctionType.values()");

		return ret;
	}
}
