package com.esri.arcgisruntime.internal.jni;

/**
 * Maps enum ordinals to case numbers for switches over CoreGeoViewType. An entry missing at run
 * time leaves the slot at 0 instead of failing class loading.
 */
class CoreGeoView$1
{
	static final int[] $SwitchMap$com$esri$arcgisruntime$internal$jni$CoreGeoViewType = new int[CoreGeoViewType.values().length];

	static
	{
		try
		{
			$SwitchMap$com$esri$arcgisruntime$internal$jni$CoreGeoViewType[CoreGeoViewType.MAPVIEW.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$esri$arcgisruntime$internal$jni$CoreGeoViewType[CoreGeoViewType.SCENEVIEW.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
	}
}
