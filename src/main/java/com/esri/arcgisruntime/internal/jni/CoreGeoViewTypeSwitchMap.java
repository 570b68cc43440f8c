/*
 * Maps CoreGeoViewType ordinals to case numbers: MAPVIEW 1, SCENEVIEW 2; other or missing
 * constants stay 0.
 */
package com.esri.arcgisruntime.internal.jni;

class CoreGeoViewTypeSwitchMap
{
	static final int[] CASE_LABELS = new int[CoreGeoViewType.values().length];

	static
	{
		try
		{
			CASE_LABELS[CoreGeoViewType.MAPVIEW.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			CASE_LABELS[CoreGeoViewType.SCENEVIEW.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
	}
}
