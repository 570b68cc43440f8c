/*
 * Wraps a native sync layer result handle and reads its layer id, table name and edit results by
 * passing that handle to static native getters. Instances come from
 * createCoreSyncLayerResultFromHandle, which returns null for a zero handle. The handle is
 * released by dispose or by the finalizer, and both go through disposeInner. After release,
 * getHandle returns 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSyncLayerResult
{

	/**
	 * Native pointer; zero means there is none or it was already released.
	 */
	protected long mHandle;
	/**
	 * Guards disposeInner so nativeDestroy runs at most once, even if dispose and the finalizer
	 * race.
	 */
	private final AtomicBoolean mDisposed;

	static
	{
		// Runs runtime initialization before any native method of this class can be reached.
		ArcGISRuntimeEnvironment.initialize();
	}

	public static CoreSyncLayerResult createCoreSyncLayerResultFromHandle(long handle)
	{
		CoreSyncLayerResult coreSyncLayerResult = null;
		if (handle != 0L)
		{
			coreSyncLayerResult = new CoreSyncLayerResult();
			if (coreSyncLayerResult.mHandle != 0L)
				nativeDestroy(coreSyncLayerResult.mHandle);
			coreSyncLayerResult.setHandle(handle);
		}
		return coreSyncLayerResult;
	}

	protected CoreSyncLayerResult()
	{
		mDisposed = new AtomicBoolean(false);
	}

	protected static native void nativeDestroy(long handle);

	public long getHandle()
	{
		return mHandle;
	}

	private static native long nativeGetEditResults(long handle);

	public CoreArray getEditResults()
	{
		return CoreArray.createFromHandle(nativeGetEditResults(getHandle()));
	}

	private static native long nativeGetLayerId(long handle);

	public long getLayerId()
	{
		return nativeGetLayerId(getHandle());
	}

	private static native byte[] nativeGetTableName(long handle);

	/**
	 * Returns null when the native side gives no bytes; otherwise decodes them as UTF-8 and
	 * rethrows a decoding failure as ArcGISRuntimeException.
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

	/**
	 * Releases the handle when dispose was never called; errors are printed rather than thrown so
	 * super.finalize still runs.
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
					.println("Error - exception thrown in finalizer of CoreSyncLayerResult.\n"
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
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0L)
				CoreSyncLayerResult.nativeDestroy(getHandle());
			setHandle(0L);
		}
	}

}
