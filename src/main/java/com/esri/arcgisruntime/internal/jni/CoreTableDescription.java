/*
 * Describes a table on the native side: its name, field descriptions, geometry type, spatial
 * reference, attachment flag and Z/M flags. Each of these is read or written through a static
 * native call on the wrapped handle. Objects come from one of two public constructors, which
 * create a new native description. They can also come from createCoreTableDescriptionFromHandle,
 * which wraps an existing handle and returns null for zero. dispose and the finalizer share
 * release through disposeInner, guarded so the native destroy happens at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTableDescription
{

	protected long mHandle;
	private final AtomicBoolean mDisposed;

	static
	{
		// Initializes the runtime before any native call in this class.
		ArcGISRuntimeEnvironment.initialize();
	}

	public static CoreTableDescription createCoreTableDescriptionFromHandle(
			long handle)
	{
		CoreTableDescription coreTableDescription = null;
		if (handle != 0L)
		{
			coreTableDescription = new CoreTableDescription();
			if (coreTableDescription.mHandle != 0L)
				nativeDestroy(coreTableDescription.mHandle);
			coreTableDescription.setHandle(handle);
		}
		return coreTableDescription;
	}

	protected CoreTableDescription()
	{
		mDisposed = new AtomicBoolean(false);
	}

	private static native long nativeCreateSpatialWithName(String tableName,
			long coordinateSystem, int geometryType);

	/**
	 * Spatial variant: a null coordinate system is sent as handle 0, while geometryType must be
	 * non-null because its code is read directly.
	 */
	public CoreTableDescription(String tableName,
			CoreSpatialReference coordinateSystem, CoreGeometryType geometryType)
	{
		// mDisposed is final, so every constructor path must assign it, including those that build
		// a native object.
		mDisposed = new AtomicBoolean(false);
		long handle = nativeCreateSpatialWithName(tableName,
				coordinateSystem != null ? coordinateSystem.getHandle() : 0L,
				geometryType.getValue());
		setHandle(handle);
	}

	private static native long nativeCreateWithName(String tableName);

	/**
	 * Non-spatial variant: only the name reaches the native side, with no null check here.
	 */
	public CoreTableDescription(String tableName)
	{
		mDisposed = new AtomicBoolean(false);
		long handle = nativeCreateWithName(tableName);
		setHandle(handle);
	}

	protected static native void nativeDestroy(long handle);

	public long getHandle()
	{
		return mHandle;
	}

	private static native long nativeGetFieldDescriptions(long handle);

	public CoreVector getFieldDescriptions()
	{
		return CoreVector.createCoreVectorFromHandle(nativeGetFieldDescriptions(getHandle()));
	}

	private static native void nativeSetFieldDescriptions(long handle,
			long fieldDescriptions);

	/**
	 * A null vector is sent as handle 0 rather than rejected.
	 */
	public void setFieldDescriptions(CoreVector fieldDescriptions)
	{
		nativeSetFieldDescriptions(getHandle(),
				fieldDescriptions != null ? fieldDescriptions.getHandle() : 0L);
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

	private static native boolean nativeGetHasAttachments(long handle);

	public boolean getHasAttachments()
	{
		return nativeGetHasAttachments(getHandle());
	}

	private static native void nativeSetHasAttachments(long handle,
			boolean hasAttachments);

	public void setHasAttachments(boolean hasAttachments)
	{
		nativeSetHasAttachments(getHandle(), hasAttachments);
	}

	private static native boolean nativeGetHasM(long handle);

	public boolean getHasM()
	{
		return nativeGetHasM(getHandle());
	}

	private static native void nativeSetHasM(long handle, boolean hasM);

	public void setHasM(boolean hasM)
	{
		nativeSetHasM(getHandle(), hasM);
	}

	private static native boolean nativeGetHasZ(long handle);

	public boolean getHasZ()
	{
		return nativeGetHasZ(getHandle());
	}

	private static native void nativeSetHasZ(long handle, boolean hasZ);

	public void setHasZ(boolean hasZ)
	{
		nativeSetHasZ(getHandle(), hasZ);
	}

	private static native long nativeGetSpatialReference(long handle);

	public CoreSpatialReference getSpatialReference()
	{
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
	}

	private static native void nativeSetSpatialReference(long handle,
			long coordinateSystem);

	/**
	 * A null coordinate system is sent as handle 0.
	 */
	public void setSpatialReference(CoreSpatialReference coordinateSystem)
	{
		nativeSetSpatialReference(getHandle(), coordinateSystem != null ? coordinateSystem.getHandle() : 0L);
	}

	private static native byte[] nativeGetTableName(long handle);

	/**
	 * No bytes from the native side give null; otherwise they are decoded as UTF-8, and a failure
	 * is rethrown as ArcGISRuntimeException.
	 */
	public String getTableName()
	{
		String tableName = null;
		byte utf8Bytes[] = nativeGetTableName(getHandle());
		if (null != utf8Bytes)
		{
			try
			{
				tableName = new String(utf8Bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(
						CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
						null, e);
			}

		}
		return tableName;
	}

	private static native void nativeSetTableName(long handle, String tableName);

	public void setTableName(String tableName)
	{
		// Written as a Java string but read back as UTF-8 bytes that getTableName decodes again.
		nativeSetTableName(getHandle(), tableName);
	}

	/**
	 * Safety net for objects never disposed; exceptions are only printed so super.finalize always
	 * runs.
	 */
	protected void finalize() throws Throwable
	{
		try
		{
			disposeInner();
		}
		catch (Exception e)
		{
			System.err
					.println("Error - exception thrown in finalizer of CoreTableDescription.\n"
							+ e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	protected void setHandle(long handle)
	{
		mHandle = handle;
	}

	public void dispose()
	{
		disposeInner();
	}

	private void disposeInner()
	{
		// Only the first caller wins; later dispose or finalize calls do nothing. Because the
		// handle is zeroed, getters called afterwards pass 0 to native code.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0L)
				CoreTableDescription.nativeDestroy(getHandle());
			setHandle(0L);
		}
	}

}
