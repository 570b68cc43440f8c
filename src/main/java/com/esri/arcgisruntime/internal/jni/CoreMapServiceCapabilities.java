/*
 * Wraps a native map-service capabilities object held as a long handle and exposes five boolean
 * flags read straight from native code. The factory adopts an existing handle. The native object
 * is released at most once, by dispose or by the finalizer, whichever reaches disposeInner first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreMapServiceCapabilities
{
	static 
	{
		// Runs when the class is initialized, so the runtime environment is set up before any
		// native method of this class can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for a zero handle instead of wrapping it; otherwise the new wrapper stores the
	 * handle through setHandle.
	 */
	public static CoreMapServiceCapabilities createCoreMapServiceCapabilitiesFromHandle(long handle)
	{
		CoreMapServiceCapabilities object = null;
		if (handle != 0)
		{
			object = new CoreMapServiceCapabilities();
			if (object.mHandle != 0)
				nativeDestroy(object.mHandle);
			object.setHandle(handle);
		}
	    return object;
	}

	protected long mHandle;

	/**
	 * Flipped once by compareAndSet, so the native object is destroyed at most once even if
	 * dispose and finalize race.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected CoreMapServiceCapabilities()
	{
		mHandle = 0;
	}

	public long getHandle()
	{
		return mHandle;
	}

	public boolean getSupportsData()
	{
		return nativeGetSupportsData(getHandle());
	}

	public boolean getSupportsMap()
	{
		return nativeGetSupportsMap(getHandle());
	}

	public boolean getSupportsQuery()
	{
		return nativeGetSupportsQuery(getHandle());
	}

	public boolean getSupportsTilemap()
	{
		return nativeGetSupportsTilemap(getHandle());
	}

	public boolean getSupportsTilesOnly()
	{
		return nativeGetSupportsTilesOnly(getHandle());
	}

	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			// Releases the native object if dispose was never called; exceptions are printed
			// rather than rethrown so super.finalize still runs.
			disposeInner();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of CoreMapServiceCapabilities.\n" + e.getMessage());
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
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			// After this, getters pass 0 to native code instead of the destroyed handle.
			setHandle(0);
		}
	}

	protected final static native void nativeDestroy(long handle);
	private final static native boolean nativeGetSupportsData(long handle);
	private final static native boolean nativeGetSupportsMap(long handle);
	private final static native boolean nativeGetSupportsQuery(long handle);
	private final static native boolean nativeGetSupportsTilemap(long handle);
	private final static native boolean nativeGetSupportsTilesOnly(long handle);
}
