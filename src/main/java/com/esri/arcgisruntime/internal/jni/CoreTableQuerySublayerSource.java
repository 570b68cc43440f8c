/*
 * Wraps a native sublayer source defined by an SQL query over a workspace. It exposes the query,
 * fields, geometry type, object id field names, spatial reference and workspace id. Handle storage
 * comes from CoreSublayerSource. createCoreTableQuerySublayerSourceFromHandle wraps an existing
 * handle and returns null for zero. String getters decode native UTF-8 bytes and yield null when
 * the native side returns none.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreTableQuerySublayerSource extends CoreSublayerSource
{

	public static CoreTableQuerySublayerSource createCoreTableQuerySublayerSourceFromHandle(
			long handle)
	{
		CoreTableQuerySublayerSource coreTableQuerySublayerSource = null;
		if (handle != 0L)
		{
			coreTableQuerySublayerSource = new CoreTableQuerySublayerSource();
			if (coreTableQuerySublayerSource.mHandle != 0L)
				nativeDestroy(coreTableQuerySublayerSource.mHandle);
			coreTableQuerySublayerSource.setHandle(handle);
		}
		return coreTableQuerySublayerSource;
	}

	/**
	 * Used only by the factory, which assigns the handle afterwards.
	 */
	private CoreTableQuerySublayerSource()
	{
	}

	private static native long nativeCreateWithIdQueryAndObjectIdFieldNames(
			String id, String sqlQuery, long objectIdFieldNames);

	/**
	 * The id and query go to the native side unchanged; a null objectIdFieldNames array is sent as
	 * handle 0.
	 */
	public CoreTableQuerySublayerSource(String id, String sqlQuery,
			CoreArray objectIdFieldNames)
	{
		long handle = nativeCreateWithIdQueryAndObjectIdFieldNames(id,
				sqlQuery, objectIdFieldNames != null
						? objectIdFieldNames.getHandle()
						: 0L);
		setHandle(handle);
	}

	private static native byte[] nativeGetSQLQuery(long handle);

	/**
	 * Null bytes give null; otherwise the query is decoded as UTF-8, and a failure is rethrown as
	 * ArcGISRuntimeException.
	 */
	public String getSQLQuery()
	{
		String SQLQuery = null;
		byte utf8Bytes[] = nativeGetSQLQuery(getHandle());
		if (null != utf8Bytes)
		{
			try
			{
				SQLQuery = new String(utf8Bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(
						CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
						null, e);
			}

		}
		return SQLQuery;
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

	private static native int nativeGetGeometryType(long handle);

	public CoreGeometryType getGeometryType()
	{
		return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
	}

	private static native void nativeSetGeometryType(long handle,
			int geometryType);

	public void setGeometryType(CoreGeometryType geometryType)
	{
		// geometryType must be non-null, since its code is read directly.
		nativeSetGeometryType(getHandle(), geometryType.getValue());
	}

	private static native long nativeGetObjectIdFieldNames(long handle);

	public CoreArray getObjectIdFieldNames()
	{
		return CoreArray.createFromHandle(nativeGetObjectIdFieldNames(getHandle()));
	}

	private static native long nativeGetSpatialReference(long handle);

	public CoreSpatialReference getSpatialReference()
	{
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
	}

	private static native void nativeSetSpatialReference(long handle,
			long spatialReference);

	public void setSpatialReference(CoreSpatialReference spatialReference)
	{
		// A null spatial reference is sent as handle 0.
		nativeSetSpatialReference(getHandle(),
				spatialReference != null ? spatialReference.getHandle() : 0L);
	}

	private static native byte[] nativeGetWorkspaceId(long handle);

	/**
	 * The workspace id can only be read here; it follows the same null and UTF-8 rules as
	 * getSQLQuery.
	 */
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
