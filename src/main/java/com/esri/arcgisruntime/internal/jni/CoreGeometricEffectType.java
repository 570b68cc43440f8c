package com.esri.arcgisruntime.internal.jni;

/**
 * Indicates the type of a geometric effect.
 */
public enum CoreGeometricEffectType
{
	/**
	 * Unknown geometric effect type.
	 */
	UNKNOWN(-1),

	/**
	 * A dash geometric effect.
	 */
	DASHGEOMETRICEFFECT(0);

	private final int mValue;

	private CoreGeometricEffectType(int value)
	{
		mValue = value;
	}

	/**
	 * Values other than -1 and 0 throw UnsupportedOperationException. UNKNOWN is a real constant
	 * with value -1, not a fallback for unmatched values.
	 */
	public static CoreGeometricEffectType fromValue(int value)
	{
		CoreGeometricEffectType match = null;
		for (CoreGeometricEffectType e : CoreGeometricEffectType.values())
		{
			if (value == e.mValue)
			{
				match = e;
				break;
			}
		}
		if (match == null)
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometricEffectType" + ".values()");
		return match;
	}

	public final int getValue()
	{
		return mValue;
	}
}
