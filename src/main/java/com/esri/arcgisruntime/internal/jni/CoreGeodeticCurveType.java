package com.esri.arcgisruntime.internal.jni;

/**
 * An enumeration of geodetic curve types.
 */
public enum CoreGeodeticCurveType
{
	/**
	 * The geodesic curve constructor constructs a geodetic curve type that is a geodesic.
	 */
	GEODESIC(0),

	/**
	 * The constant LOXODROME indicates that the geodetic curve type is a loxodrome, or rhumb line.
	 */
	LOXODROME(1),

	/**
	 * The constant GREATELLIPTIC indicates that the geodetic curve type is a great elliptic.
	 */
	GREATELLIPTIC(2),

	/**
	 * The constant NORMALSECTION indicates that the geodetic curve type is a normal section.
	 */
	NORMALSECTION(3),

	/**
	 * The constant SHAPEPRESERVING indicates that the geodetic curve type is a shape preserving curve.
	 */
	SHAPEPRESERVING(4);

	private final int mValue;

	private CoreGeodeticCurveType(int value)
	{
		mValue = value;
	}

	/**
	 * Maps a native integer back to its constant by linear search. Any value outside 0 to 4 throws
	 * UnsupportedOperationException rather than returning null.
	 */
	public static CoreGeodeticCurveType fromValue(int value)
	{
		CoreGeodeticCurveType match = null;
		for (CoreGeodeticCurveType e : CoreGeodeticCurveType.values())
		{
			if (value == e.mValue)
			{
				match = e;
				break;
			}
		}
		if (match == null)
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGeodeticCurveType" + ".values()");
		return match;
	}

	/**
	 * This is the integer exchanged with native code for each constant.
	 */
	public final int getValue()
	{
		return mValue;
	}
}
