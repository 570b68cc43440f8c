/*
 * Read-only wrapper over a native map-service layer ID record, extending CoreIdInfo. Each getter
 * passes the handle to native code and converts the result: enums through fromValue, arrays
 * through CoreArray.createFromHandle, and primitives unchanged.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMapServiceLayerIdInfo extends CoreIdInfo
{
	/**
	 * A zero handle yields null; otherwise a new wrapper adopts the given handle through
	 * setHandle.
	 */
	public static CoreMapServiceLayerIdInfo createCoreMapServiceLayerIdInfoFromHandle(long handle)
	{
		CoreMapServiceLayerIdInfo object = null;
		if (handle != 0)
		{
			object = new CoreMapServiceLayerIdInfo();
			if (object.mHandle != 0)
				CoreIdInfo.nativeDestroy(object.mHandle);
			object.setHandle(handle);
		}
	    return object;
	}

	private CoreMapServiceLayerIdInfo()
	{
	}

	public boolean getDefaultVisibility()
	{
		return nativeGetDefaultVisibility(getHandle());
	}

	public double getMaxScale()
	{
		return nativeGetMaxScale(getHandle());
	}

	public double getMinScale()
	{
		return nativeGetMinScale(getHandle());
	}

	public long getParentLayerId()
	{
		return nativeGetParentLayerId(getHandle());
	}

	public CoreArcGISMapServiceSublayerType getServiceType()
	{
		// Native code returns the sublayer type as an integer code, which fromValue turns into the
		// enum.
		return CoreArcGISMapServiceSublayerType.fromValue(nativeGetServiceType(getHandle()));
	}

	public CoreArray getSublayerIds()
	{
		// The native call returns an array handle, which CoreArray.createFromHandle wraps.
		return CoreArray.createFromHandle(nativeGetSublayerIds(getHandle()));
	}

	private final static native boolean nativeGetDefaultVisibility(long handle);
	private final static native double nativeGetMaxScale(long handle);
	private final static native double nativeGetMinScale(long handle);
	private final static native long nativeGetParentLayerId(long handle);
	private final static native int nativeGetServiceType(long handle);
	private final static native long nativeGetSublayerIds(long handle);
}
