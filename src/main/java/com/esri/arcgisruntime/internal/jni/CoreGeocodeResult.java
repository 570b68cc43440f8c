/*
 * Gives a read-only view of one native geocode result: each getter passes the handle to a native
 * method, then wraps the returned handle or decodes the returned UTF-8 label. There are no setters
 * and no public constructor, so instances come from adopting a handle through the static factory.
 * Dispose or finalize destroys the native result once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeocodeResult
{
	/**
	 * Native handle; it is set to 0 once disposed.
	 */
	protected long mHandle;

	private final AtomicBoolean mDisposed;

	private static native long nativeGetAttributes(long handle);

	private static native long nativeGetDisplayLocation(long handle);

	private static native long nativeGetExtent(long handle);

	private static native long nativeGetInputLocation(long handle);

	private static native byte[] nativeGetLabel(long handle);

	private static native long nativeGetRouteLocation(long handle);

	private static native double nativeGetScore(long handle);

	protected static native void nativeDestroy(long handle);

	/**
	 * A handle of 0 gives null; otherwise the handle is adopted, and this wrapper becomes the one
	 * that destroys it.
	 */
	public static CoreGeocodeResult createCoreGeocodeResultFromHandle(final long value)
	{
		CoreGeocodeResult coreGeocodeResult = null;
		if (value != 0)
		{
			coreGeocodeResult = new CoreGeocodeResult();
			if (coreGeocodeResult.mHandle != 0)
			{
				CoreGeocodeResult.nativeDestroy(coreGeocodeResult.mHandle);
			}
			coreGeocodeResult.setHandle(value);
		}
		return coreGeocodeResult;
	}

	/**
	 * Leaves mHandle at 0; the factory sets the real handle right after.
	 */
	protected CoreGeocodeResult()
	{
		mDisposed = new AtomicBoolean(false);
	}

	public long getHandle()
	{
		return mHandle;
	}

	public CoreDictionary getAttributes()
	{
		return CoreDictionary.createCoreDictionaryFromHandle(CoreGeocodeResult.nativeGetAttributes(getHandle()));
	}

	public CorePoint getDisplayLocation()
	{
		return CorePoint.createCorePointFromHandle(CoreGeocodeResult.nativeGetDisplayLocation(getHandle()));
	}

	public CoreEnvelope getExtent()
	{
		return CoreEnvelope.createCoreEnvelopeFromHandle(CoreGeocodeResult.nativeGetExtent(getHandle()));
	}

	public CorePoint getInputLocation()
	{
		return CorePoint.createCorePointFromHandle(CoreGeocodeResult.nativeGetInputLocation(getHandle()));
	}

	/**
	 * A null byte array from native yields a null label; otherwise the bytes are decoded as UTF-8.
	 */
	public String getLabel()
	{
		final byte[] nativeGetLabel = CoreGeocodeResult.nativeGetLabel(getHandle());
		String s = null;
		if (nativeGetLabel != null)
		{
			try
			{
				s = new String(nativeGetLabel, "UTF-8");
			}
			catch (UnsupportedEncodingException ex)
			{
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return s;
	}

	public CorePoint getRouteLocation()
	{
		return CorePoint.createCorePointFromHandle(CoreGeocodeResult.nativeGetRouteLocation(getHandle()));
	}

	public double getScore()
	{
		return CoreGeocodeResult.nativeGetScore(getHandle());
	}

	/**
	 * Disposes results that were never disposed explicitly. Exceptions are printed, not rethrown,
	 * and super.finalize still runs.
	 */
	protected void finalize() throws Throwable
	{
		try
		{
			this.disposeInner();
		}
		catch (Exception ex)
		{
			System.err.println("Error - exception thrown in finalizer of " + "CoreGeocodeResult" + ".\n" + ex.getMessage());
			ex.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	protected void setHandle(final long mHandle)
	{
		this.mHandle = mHandle;
	}

	public void dispose()
	{
		this.disposeInner();
	}

	private void disposeInner()
	{
		// The atomic flag lets only one caller reach nativeDestroy; the handle is then zeroed.
		if (mDisposed.compareAndSet(false, true))
		{
			if (this.getHandle() != 0)
			{
				CoreGeocodeResult.nativeDestroy(this.getHandle());
			}
			this.setHandle(0);
		}
	}

	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}
}
