/*
 * Maps the native contingent-value type codes 0 to 3 to constants, which
 * CoreContingentValue.createFromHandle uses to pick the wrapper subclass to build.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreContingentValueType
{
	CONTINGENTCODEDVALUE( 0 ),
	CONTINGENTRANGEVALUE( 1 ),
	CONTINGENTNULLVALUE( 2 ),
	CONTINGENTANYVALUE( 3 );

	/**
	 * Linear scan over values(); for example 2 gives CONTINGENTNULLVALUE, while an unlisted code
	 * such as 7 throws rather than returning null.
	 */
	public static CoreContingentValueType fromValue( final int value )
	{
		CoreContingentValueType result = null;
		for (final CoreContingentValueType e : values())
		{
			if (value == e.getValue())
			{
				result = e;
				break;
			}
		}
		if (result == null)
		{
			throw new UnsupportedOperationException( "Value " + value + " not found in CoreContingentValueType.values()" );
		}
		return result;
	}

	private final int mValue;

	private CoreContingentValueType( final int value )
	{
		mValue = value;
	}

	public final int getValue()
	{
		return mValue;
	}
}
