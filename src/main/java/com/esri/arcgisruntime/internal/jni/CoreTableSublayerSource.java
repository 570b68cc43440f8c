/*
 * Wraps a native sublayer source that names a table by id and name. It exposes the data source
 * name, fields, geodatabase version and workspace id. Handle storage comes from
 * CoreSublayerSource. createCoreTableSublayerSourceFromHandle wraps an existing handle and returns
 * null for zero. Getters decode native UTF-8 bytes into strings, giving null when the native side
 * returns none.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreTableSublayerSource extends CoreSublayerSource
{

	public static CoreTableSublayerSource createCoreTableSublayerSourceFromHandle(
			long handle)
	{
		CoreTableSublayerSource coreTableSublayerSource = null;
		if (handle != 0L)
		{
			coreTableSublayerSource = new CoreTableSublayerSource();
			if (coreTableSublayerSource.mHandle != 0L)
				nativeDestroy(coreTableSublayerSource.mHandle);
			coreTableSublayerSource.setHandle(handle);
		}
		return coreTableSublayerSource;
	}

	/**
	 * Used only by the factory, which sets the handle after construction.
	 */
	private CoreTableSublayerSource()
	{
	}

	private static native long nativeCreateWithIdAndName(String id, String name);

	/**
	 * Both strings reach the native side unchanged, with no null check here.
	 */
	public CoreTableSublayerSource(String id, String name)
	{
		long handle = nativeCreateWithIdAndName(id, name);
		setHandle(handle);
	}

	private static native byte[] nativeGetDataSourceName(long handle);

	/**
	 * Null bytes give null; otherwise UTF-8 decoding, and a failure is rethrown as
	 * ArcGISRuntimeException.
	 */
	public String getDataSourceName()
	{
		String dataSourceName = null;
		byte utf8Bytes[] = nativeGetDataSourceName(getHandle());
		if (null != utf8Bytes)
		{
			try
			{
				dataSourceName = new String(utf8Bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(
						CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
						null, e);
			}
		}
		return dataSourceName;
	}

	private static native long nativeGetFields(long handle);

	public CoreVector getFields()
	{
		return CoreVector.createCoreVectorFromHandle(nativeGetFields(getHandle()));
	}

	private static native void nativeSetFields(long handle, long fields);

	public void setFields(CoreVector fields)
	{
		// A null vector is sent as handle 0.
		nativeSetFields(getHandle(), fields != null ? fields.getHandle() : 0L);
	}

	private static native byte[] nativeGetGeodatabaseVersion(long handle);

	public String getGeodatabaseVersion()
	{
		String geodatabaseVersion = null;
		byte utf8Bytes[] = nativeGetGeodatabaseVersion(getHandle());
		if (null != utf8Bytes)
		{
			try
			{
				geodatabaseVersion = new String(utf8Bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(
						CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
						null, e);
			}

		}
		return geodatabaseVersion;
	}

	private static native void nativeSetGeodatabaseVersion(long handle,
			String geodatabaseVersion);

	public void setGeodatabaseVersion(String geodatabaseVersion)
	{
		// Set as a Java string but read back by getGeodatabaseVersion as UTF-8 bytes decoded
		// again.
		nativeSetGeodatabaseVersion(getHandle(), geodatabaseVersion);
	}

	private static native byte[] nativeGetWorkspaceId(long handle);

	public String getWorkspaceId()
	{
		String workspaceId = null;
		byte utf8Bytes[] = nativeGetWorkspaceId(getHandle());
		if (null != utf8Bytes)
		{
			try
			{
				workspaceId = new String(utf8Bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(
						CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
						null, e);
			}

		}
		return workspaceId;
	}

}
