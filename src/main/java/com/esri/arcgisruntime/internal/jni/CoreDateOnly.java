/*
 * Wraps a native date, created from a string, from year, month and day, or by adopting a handle.
 * Every read goes to native code through the handle, and the text form is decoded from UTF-8
 * bytes. dispose or the finalizer releases the handle at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A date structure.
 */
public class CoreDateOnly
{
	
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}
	
	/**
	 * Owned native handle, which is zero before one is set and after disposal.
	 */
	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	/**
	 * Returns null for a zero handle. Otherwise the new wrapper owns the handle.
	 */
	public static CoreDateOnly createCoreDateOnlyFromHandle(long handle)
	{
		CoreDateOnly coreDateOnly = null;
		if(0 != handle)
		{
			coreDateOnly = new CoreDateOnly();
			if(0 != coreDateOnly.mHandle)
				nativeDestroy(coreDateOnly.mHandle);
			coreDateOnly.setHandle(handle);
		}
		return coreDateOnly;
	}
	
	protected CoreDateOnly()
	{
	}
	
	public CoreDateOnly(String value)
	{
		setHandle(nativeCreateWithString(value));
	}
	
	/**
	 * Month and day are shorts, so int literals need a cast. All three values go to native code
	 * unchanged.
	 */
	public CoreDateOnly(int iYear, short iMonth, short iDay)
	{
		setHandle(nativeCreateWithYearMonthDay(iYear, iMonth, iDay));
	}
	
	public long getHandle()
	{
		return mHandle;
	}
	
	public CoreDateTime getDateTime()
	{
		// The returned CoreDateTime owns its own handle and has its own dispose and finalizer.
		return CoreDateTime.createCoreDateTimeFromHandle(nativeGetDateTime(getHandle()));
	}
	
	public short getDay()
	{
		return nativeGetDay(getHandle());
	}
	
	public short getMonth()
	{
		return nativeGetMonth(getHandle());
	}
	
	public int getYear()
	{
		return nativeGetYear(getHandle());
	}
	
	/**
	 * Check if two CoreDateOnly instances represent the same date.
	 */
	public boolean equals(CoreDateOnly coreDateOnly)
	{
		return nativeEquals(getHandle(), null != coreDateOnly ? coreDateOnly.getHandle() : 0);
	}
	
	/**
	 * Return a hash value for this object.
	 */
	public long hash()
	{
		// Returns the native hash as a long. It is not used by hashCode.
		return nativeHash(getHandle());
	}
	
	/**
	 * Get String representation of CoreDateOnly value.
	 */
	@Override
	public String toString()
	{
		String value = null;
		byte[] bytes = nativeToString(getHandle());
		// A null byte array gives a null string. UTF-8 is a standard Java charset, so the catch
		// only converts the checked exception into an ArcGISRuntimeException.
		if(null != bytes)
		{
			try
			{
				value = new String(bytes, "UTF-8");
			}
			catch(UnsupportedEncodingException unsupportedEncodingException)
			{
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, unsupportedEncodingException);
			}
		}
		return value;
	}
	
	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			disposeInner();
		}
		catch(Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of CoreDateOnly.\n"+e.getMessage());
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
		// Only the first of dispose and the finalizer calls nativeDestroy, even if both run.
		if(mDisposed.compareAndSet(false, true))
		{
			if(0 != getHandle())
				nativeDestroy(getHandle());
			setHandle(0);
		}
	}
	
	private static native long nativeCreateWithString(String valuePtr);
	
	private static native long nativeCreateWithYearMonthDay(int iYear, short iMonth, short iDay);
	
	protected static native void nativeDestroy(long dateTimePtr);
	
	private static native boolean nativeEquals(long coreDateOnlyPtr, long coreDateOnlyPtr2);
	
	private static native long nativeGetDateTime(long dateTimePtr);
	
	private static native short nativeGetDay(long dateTimePtr);
	
	private static native short nativeGetMonth(long dateTimePtr);
	
	private static native int nativeGetYear(long dateTimePtr);
	
	private static native long nativeHash(long coreDateOnlyPtr);
	
	private static native byte[] nativeToString(long coreDateOnlyPtr);
	
	
}
