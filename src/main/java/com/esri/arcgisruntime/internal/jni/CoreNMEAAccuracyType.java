/*
 * Pairs three NMEA sentence types with the integer codes 0, 1 and 2, and converts a code back to
 * its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreNMEAAccuracyType
{
	GST(0),
	GSA(1),
	GGA(2);

	private final int mValue;

	CoreNMEAAccuracyType(int value)
	{
		mValue = value;
	}

	public final int getValue()
	{
		return mValue;
	}

	/**
	 * Scans values() in order. For example, 2 returns GGA, while 3 throws
	 * UnsupportedOperationException.
	 */
	public static CoreNMEAAccuracyType fromValue(final int __x__)
	{
		CoreNMEAAccuracyType __result__ = null;
		for (final CoreNMEAAccuracyType item : CoreNMEAAccuracyType
				.values())
		{
			if (__x__ == item.mValue)
			{
				__result__ = item;
				break;
			}
		}
		if (__result__ == null)
			throw new UnsupportedOperationException("Value " + __x__
					+ " not found in CoreNMEAAccuracyType.values()");

		return __result__;
	}
}
