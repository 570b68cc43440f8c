package com.esri.arcgisruntime.internal.jni;

/**
 * Enumeration for the grid type that serves to differentiate between derived classes of CoreGrid (CoreMGRSGrid, CoreUSNGGrid,
 * CoreUTMGrid and CoreLatitudeLongitudeGrid).
 * 
 * To obtain the grid type, use the CoreGrid.getObjectType method.
 * 
 */
public enum CoreGridType
{
	/** 
	 * Base grid type. Should not be returned by the code.
	 */
	UNKNOWN(-1),
	/**
	 * Latitude/longitude grid. 
	 */
	LATITUDELONGITUDEGRID(0),
	/**
	 * Universal transverse mercator grid.
	 */
	UTMGRID(1),
	/**
	 * Military grid reference system.
	 */
	MGRSGRID(2),
	/**
	 * US National Grid.
	 */
	USNGGRID(3);

	/**
	 * The native type code. UNKNOWN uses -1, and the concrete grid types use 0 through 3.
	 */
	private final int mValue; 
	
	CoreGridType(int value)
	{
		mValue = value;
	}
	
	/**
	 * -1 decodes to UNKNOWN without throwing. CoreGrid.createFromHandle then rejects it in its
	 * default branch. Any other code outside -1 to 3 throws here.
	 */
	public static CoreGridType fromValue(int value)
	{
		CoreGridType valueObject = null;
		
		for (CoreGridType object : CoreGridType.values())
		{
			if (value == object.mValue)
			{
				valueObject = object;
				break;
			}
		}
		
		if (null == valueObject)
		{
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGridType.values()");
		}
		
		return valueObject;
	}
	
	public final int getValue()
	{
		return mValue;
	}
}
