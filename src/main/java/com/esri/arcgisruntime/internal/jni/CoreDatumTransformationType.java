/*
 * Names the two native datum transformation kinds, coded 1 and 2, and maps a code back to its
 * constant.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * The type of a datum transformation.
 */
public enum CoreDatumTransformationType
{
	
	GEOGRAPHICTRANSFORMATION(1),
	HORIZONTALVERTICALTRANSFORMATION(2);
	
	private final int mValue;
	
	CoreDatumTransformationType(int value)
	{
		mValue = value;
	}
	
	/**
	 * No constant has code 0, so fromValue(0) throws UnsupportedOperationException, while
	 * fromValue(2) returns HORIZONTALVERTICALTRANSFORMATION.
	 */
	public static CoreDatumTransformationType fromValue(int value)
	{
		CoreDatumTransformationType coreDatumTransformationType = null;
		
		for(CoreDatumTransformationType value_ : values())
		{
			if(value == value_.mValue)
			{
				coreDatumTransformationType = value_;
				break;
			}
		}
		
		if(null == coreDatumTransformationType)
			throw new UnsupportedOperationException("Value "+value+" not found in CoreDatumTransformationType.values()");
		
		return coreDatumTransformationType;
	}
	
	public final int getValue()
	{
		return mValue;
	}
	
}
