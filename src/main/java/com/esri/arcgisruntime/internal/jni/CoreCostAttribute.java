/*
 * Wraps a native cost attribute behind a long handle. It exposes the attribute's parameter values
 * as a dictionary wrapper and its unit as an enum built from an integer code. Instances come from
 * createCoreCostAttributeFromHandle, after which the wrapper owns the handle. dispose or the
 * finalizer frees it at most once, through disposeInner.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper for a native cost attribute, exposing its parameter values and unit.
 */
public class CoreCostAttribute
{
	
	/**
	 * Runs runtime environment setup when the class loads, which happens before any of its static
	 * native methods can be called.
	 */
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}
	
	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	/**
	 * Returns null for a zero handle. Otherwise the returned wrapper owns the handle and passes it
	 * to nativeDestroy when disposed or finalized.
	 */
	public static CoreCostAttribute createCoreCostAttributeFromHandle(long handle)
	{
		CoreCostAttribute coreCostAttribute = null;
		if(0 != handle)
		{
			coreCostAttribute = new CoreCostAttribute();
			if(0 != coreCostAttribute.mHandle)
				nativeDestroy(coreCostAttribute.mHandle);
			coreCostAttribute.setHandle(handle);
		}
		return coreCostAttribute;
	}
	
	protected CoreCostAttribute()
	{
	}
	
	public long getHandle()
	{
		return mHandle;
	}
	
	public CoreDictionary getParameterValues()
	{
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetParameterValues(getHandle()));
	}
	
	public CoreAttributeUnit getUnit()
	{
		return CoreAttributeUnit.fromValue(nativeGetUnit(getHandle()));
	}
	
	@Override
	protected void finalize() throws Throwable
	{
		// Exceptions from disposal are logged and swallowed, so super.finalize still runs.
		try
		{
			disposeInner();
		}
		catch(Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of CoreCostAttribute.\n"+e.getMessage());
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
		// The compare-and-set lets only the first of dispose and the finalizer destroy the native
		// object, even if they race. After that the handle is zero, which later getters pass to
		// native code.
		if(mDisposed.compareAndSet(false, true))
		{
			if(0 != getHandle())
				nativeDestroy(getHandle());
			setHandle(0);
		}
	}
	
	protected static native void nativeDestroy(long handle);
	
	private static native long nativeGetParameterValues(long handle);
	
	private static native int nativeGetUnit(long handle);
	
	
}
