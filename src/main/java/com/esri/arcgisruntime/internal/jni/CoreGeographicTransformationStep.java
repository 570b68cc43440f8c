/*
 * Wraps a native geographic transformation step held by a handle, which is created from a
 * well-known ID or from well-known text, or adopted through
 * createCoreGeographicTransformationStepFromHandle. Getters forward the handle to static native
 * methods, and the text comes back as UTF-8 bytes that are decoded here. getInverse wraps the
 * handle the native side returns in a new wrapper, or returns null if that handle is 0. Each
 * wrapper frees its handle once, through dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeographicTransformationStep
{
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Returns null for handle 0. The protected constructor creates no native object, so the
	 * destroy branch is skipped and the given handle is adopted as it is.
	 */
	public static CoreGeographicTransformationStep createCoreGeographicTransformationStepFromHandle(long handle)
	{
		CoreGeographicTransformationStep instance = null;
		if (handle != 0)
		{
			instance = new CoreGeographicTransformationStep();

			if (instance.mHandle != 0)
				nativeDestroy(instance.mHandle);
			instance.setHandle(handle);
		}
		return instance;
	}

	protected static native void nativeDestroy(long handle);

	protected CoreGeographicTransformationStep()
	{
	}

	public CoreGeographicTransformationStep(int wkid)
	{
		setHandle(nativeCreateWithWKID(wkid));
	}

	private static native long nativeCreateWithWKID(int wkid);

	public CoreGeographicTransformationStep(String wkText)
	{
		setHandle(nativeCreateWithWKText(wkText));
	}

	private static native long nativeCreateWithWKText(String wkText);

	public long getHandle()
	{
		return mHandle;
	}

	public int getWKID()
	{
		return nativeGetWKID(getHandle());
	}

	private static native int nativeGetWKID(long handle);

	/**
	 * Returns null when the native side returns no bytes. An UnsupportedEncodingException would be
	 * rethrown as an ArcGISRuntimeException, although every Java platform is required to support
	 * UTF-8.
	 */
	public String getWKText()
	{
		String str = null;
		byte[] bytes = nativeGetWKText(getHandle());
		if (bytes != null)
		{
			try
			{
				str = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return str;
	}

	private static native byte[] nativeGetWKText(long handle);

	public boolean getIsInverse()
	{
		return nativeGetIsInverse(getHandle());
	}

	private static native boolean nativeGetIsInverse(long handle);

	public boolean getIsMissingProjectionEngineFiles()
	{
		return nativeGetIsMissingProjectionEngineFiles(getHandle());
	}

	private static native boolean nativeGetIsMissingProjectionEngineFiles(long handle);

	public CoreArray getProjectionEngineFilenames()
	{
		return CoreArray.createFromHandle(nativeGetProjectionEngineFilenames(getHandle()));
	}

	private static native long nativeGetProjectionEngineFilenames(long handle);

	/**
	 * A null other is sent as handle 0, and the comparison is done by the native side, not by
	 * comparing handles in Java.
	 */
	public boolean equals(CoreGeographicTransformationStep other)
	{
		return nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
	}

	private static native boolean nativeEquals(long handle, long other);

	public long getHash()
	{
		return nativeGetHash(getHandle());
	}

	private static native long nativeGetHash(long handle);

	public CoreGeographicTransformationStep getInverse()
	{
		return createCoreGeographicTransformationStepFromHandle(nativeGetInverse(getHandle()));
	}

	private static native long nativeGetInverse(long handle);

	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			disposeInner();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of " + "CoreGeographicTransformationStep" + ".\n" + e.getMessage());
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
		// compareAndSet makes the destroy happen at most once across dispose and the finalizer,
		// even when they run on different threads.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			setHandle(0);
		}
	}
}
