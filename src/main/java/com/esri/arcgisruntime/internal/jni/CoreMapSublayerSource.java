/*
 * Wraps a native sublayer source for a map sublayer. It either adopts an existing handle through
 * the factory or creates a native object in the public constructor. The geodatabase version is
 * held in native code: it is written as a Java String and read back as UTF-8 bytes that are
 * decoded here.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;

public class CoreMapSublayerSource extends CoreSublayerSource
{
	public static CoreMapSublayerSource createCoreMapSublayerSourceFromHandle(long handle)
	{
		CoreMapSublayerSource object = null;
		if (handle != 0)
		{
			object = new CoreMapSublayerSource();
			if (object.mHandle != 0)
				CoreSublayerSource.nativeDestroy(object.mHandle);
			object.setHandle(handle);
		}
	    return object;
	}

	private CoreMapSublayerSource()
	{
	}

	public CoreMapSublayerSource(long mapSourceHandle)
	{
		// The native create call returns the handle, which this wrapper then stores.
		setHandle(nativeCreateWithId(mapSourceHandle));
	}

	public String getGeodatabaseVersion()
	{
		final byte[] bytes = nativeGetGeodatabaseVersion(getHandle());
		// A null byte array from native code is returned as null rather than decoded.
		if (bytes == null)
			return null;
		try
		{
			return new String(bytes, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			// Every Java platform must support UTF-8, so this branch exists to satisfy the checked
			// exception; if reached, it surfaces as an ArcGISRuntimeException.
			throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
	}

	public void setGeodatabaseVersion(String geodatabaseVersion)
	{
		nativeSetGeodatabaseVersion(getHandle(), geodatabaseVersion);
	}

	public long getMapSublayerId()
	{
		return nativeGetMapSublayerId(getHandle());
	}

	private final static native long nativeCreateWithId(long mapSourceHandle);
	private final static native byte[] nativeGetGeodatabaseVersion(long handle);
	private final static native long nativeGetMapSublayerId(long handle);
	private final static native void nativeSetGeodatabaseVersion(long handle, String geodatabaseVersion);
}
