/*
 * Wraps a native join sublayer source that combines a left and a right sublayer source on a field.
 * It exposes the join type, both field names, the fields and both inputs. The handle and its
 * storage come from CoreSublayerSource. createCoreTableJoinSublayerSourceFromHandle wraps an
 * existing handle and returns null for zero. String getters decode native UTF-8 bytes and return
 * null when none come back.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreTableJoinSublayerSource extends CoreSublayerSource
{

	public static CoreTableJoinSublayerSource createCoreTableJoinSublayerSourceFromHandle(
			long handle)
	{
		CoreTableJoinSublayerSource coreTableJoinSublayerSource = null;
		if (handle != 0L)
		{
			coreTableJoinSublayerSource = new CoreTableJoinSublayerSource();
			if (coreTableJoinSublayerSource.mHandle != 0L)
				nativeDestroy(coreTableJoinSublayerSource.mHandle);
			coreTableJoinSublayerSource.setHandle(handle);
		}
		return coreTableJoinSublayerSource;
	}

	/**
	 * Used only by the factory, which sets the handle after construction.
	 */
	private CoreTableJoinSublayerSource()
	{
	}

	private static native long nativeCreateWithJoin(String id,
			long leftSubLayerSource, String leftFieldName,
			long rightSubLayerSource, int joinType);

	/**
	 * Null sources are sent as handle 0, and joinType must be non-null. Only the left field name
	 * is given here, so getRightFieldName returns whatever the native side holds.
	 */
	public CoreTableJoinSublayerSource(String id,
			CoreSublayerSource leftSubLayerSource, String leftFieldName,
			CoreSublayerSource rightSubLayerSource, CoreJoinType joinType)
	{
		long handle = nativeCreateWithJoin(id,
				leftSubLayerSource != null ? leftSubLayerSource.getHandle()
						: 0L,
				leftFieldName,
				rightSubLayerSource != null ? rightSubLayerSource.getHandle()
						: 0L, joinType.getValue());
		setHandle(handle);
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

	private static native int nativeGetJoinType(long handle);

	public CoreJoinType getJoinType()
	{
		return CoreJoinType.fromValue(nativeGetJoinType(getHandle()));
	}

	private static native byte[] nativeGetLeftFieldName(long handle);

	/**
	 * Null bytes give null; otherwise UTF-8 decoding, and any failure is rethrown as
	 * ArcGISRuntimeException.
	 */
	public String getLeftFieldName()
	{
		String leftFieldName = null;
		byte utf8Bytes[] = nativeGetLeftFieldName(getHandle());
		if (null != utf8Bytes)
		{
			try
			{
				leftFieldName = new String(utf8Bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(
						CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
						null, e);
			}

		}
		return leftFieldName;
	}

	private static native long nativeGetLeftSublayerSource(long handle);

	/**
	 * The returned handle is wrapped by CoreSublayerSource.createFromHandle, not by a factory of a
	 * specific subclass.
	 */
	public CoreSublayerSource getLeftSublayerSource()
	{
		return CoreSublayerSource
				.createFromHandle(nativeGetLeftSublayerSource(getHandle()));
	}

	private static native byte[] nativeGetRightFieldName(long handle);

	/**
	 * Same decoding rules as getLeftFieldName: null stays null, and a failure becomes
	 * ArcGISRuntimeException.
	 */
	public String getRightFieldName()
	{
		String rightFieldName = null;
		byte utf8Bytes[] = nativeGetRightFieldName(getHandle());
		if (null != utf8Bytes)
		{
			try
			{
				rightFieldName = new String(utf8Bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(
						CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
						null, e);
			}

		}
		return rightFieldName;
	}

	private static native long nativeGetRightSublayerSource(long handle);

	public CoreSublayerSource getRightSublayerSource()
	{
		return CoreSublayerSource
				.createFromHandle(nativeGetRightSublayerSource(getHandle()));
	}

}
