/*
 * Read-only wrapper over a native geodetic distance result held by a handle, where each getter
 * passes the handle to a native method and wraps the returned handle for the two unit getters. It
 * has no public constructor, so instances come only from
 * createCoreGeodeticDistanceResultFromHandle, and dispose or the finalizer frees the handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeodeticDistanceResult
{
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Returns null for handle 0. Otherwise the protected constructor leaves mHandle at 0, so the
	 * destroy check never fires and the wrapper simply takes ownership of the given handle.
	 */
	public static CoreGeodeticDistanceResult createCoreGeodeticDistanceResultFromHandle(long handle)
	{
		CoreGeodeticDistanceResult instance = null;
		if (handle != 0)
		{
			instance = new CoreGeodeticDistanceResult();

			if (instance.mHandle != 0)
				nativeDestroy(instance.mHandle);
			instance.setHandle(handle);
		}
		return instance;
	}

	protected CoreGeodeticDistanceResult()
	{
	}

	protected static native void nativeDestroy(long handle);

	public long getHandle()
	{
		return mHandle;
	}

	public double getAzimuth1()
	{
		return nativeGetAzimuth1(getHandle());
	}

	private static native double nativeGetAzimuth1(long handle);

	public double getAzimuth2()
	{
		return nativeGetAzimuth2(getHandle());
	}

	private static native double nativeGetAzimuth2(long handle);

	public CoreAngularUnit getAzimuthUnit()
	{
		return CoreAngularUnit.createCoreAngularUnitFromHandle(nativeGetAzimuthUnit(getHandle()));
	}

	private static native long nativeGetAzimuthUnit(long handle);

	public double getDistance()
	{
		return nativeGetDistance(getHandle());
	}

	private static native double nativeGetDistance(long handle);

	public CoreLinearUnit getDistanceUnit()
	{
		return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetDistanceUnit(getHandle()));
	}

	private static native long nativeGetDistanceUnit(long handle);

	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			disposeInner();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of " + "CoreGeodeticDistanceResult" + ".\n" + e.getMessage());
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
		// Only the first of dispose and finalize gets past compareAndSet and destroys the native
		// object, and the handle is 0 from then on.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			setHandle(0);
		}
	}
}
