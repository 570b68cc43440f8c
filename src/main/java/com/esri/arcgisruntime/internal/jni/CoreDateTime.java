/*
 * Wraps a native date-time value. It can be created as now, min or max, or from file time, OLE,
 * string or Unix milliseconds, and converted back to those forms. Every static factory routes its
 * native handle through createCoreDateTimeFromHandle, so the wrapper owns the handle and dispose
 * or the finalizer frees it once. add and subtract change this object in place, and comparisons
 * read another wrapper's handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A structure that provides date and time iteration and manipulation.
 */
public class CoreDateTime
{
	
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}
	
	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	/**
	 * Returns null for a zero handle, so each static factory below returns null whenever native
	 * code hands back 0.
	 */
	public static CoreDateTime createCoreDateTimeFromHandle(long handle)
	{
		CoreDateTime coreDateTime = null;
		if(0 != handle)
		{
			coreDateTime = new CoreDateTime();
			// Because the no-argument constructor already allocates a native value, that fresh
			// handle is destroyed here before the given one is adopted. Without this step, one
			// native object would be orphaned per wrapped handle.
			if(0 != coreDateTime.mHandle)
				nativeDestroy(coreDateTime.mHandle);
			coreDateTime.setHandle(handle);
		}
		return coreDateTime;
	}
	
	/**
	 * Unlike the protected constructors of the other wrappers, this one allocates a native value
	 * immediately.
	 */
	public CoreDateTime()
	{
		setHandle(nativeCreate());
	}
	
	public long getHandle()
	{
		return mHandle;
	}
	
	/**
	 * Changes this object's native value in place rather than returning a new CoreDateTime, and
	 * returns the native result flag. subtract behaves the same way.
	 */
	public boolean add(long time)
	{
		return nativeAdd(getHandle(), time);
	}
	
	public boolean equals(CoreDateTime coreDateTime)
	{
		return nativeEquals(getHandle(), null != coreDateTime ? coreDateTime.getHandle() : 0);
	}
	
	public static CoreDateTime fromFileTime(long fileTime)
	{
		return createCoreDateTimeFromHandle(nativeFromFileTime(fileTime));
	}
	
	public static CoreDateTime fromOLE(double ole)
	{
		return createCoreDateTimeFromHandle(nativeFromOLE(ole));
	}
	
	public static CoreDateTime fromString(String string)
	{
		return createCoreDateTimeFromHandle(nativeFromString(string));
	}
	
	public static CoreDateTime fromUnixMilliseconds(long milliseconds)
	{
		return createCoreDateTimeFromHandle(nativeFromUnixMilliseconds(milliseconds));
	}
	
	public boolean greaterThan(CoreDateTime coreDateTime)
	{
		// A null argument is sent as handle 0. The same applies to equals and the other three
		// comparisons.
		return nativeGreaterThan(getHandle(), null != coreDateTime ? coreDateTime.getHandle() : 0);
	}
	
	public boolean greaterThanOrEqual(CoreDateTime coreDateTime)
	{
		return nativeGreaterThanOrEqual(getHandle(), null != coreDateTime ? coreDateTime.getHandle() : 0);
	}
	
	public boolean lessThan(CoreDateTime coreDateTime)
	{
		return nativeLessThan(getHandle(), null != coreDateTime ? coreDateTime.getHandle() : 0);
	}
	
	public boolean lessThanOrEqual(CoreDateTime coreDateTime)
	{
		return nativeLessThanOrEqual(getHandle(), null != coreDateTime ? coreDateTime.getHandle() : 0);
	}
	
	public static CoreDateTime max()
	{
		// max, min and now each return an object that owns its handle and must be disposed
		// independently.
		return createCoreDateTimeFromHandle(nativeMax());
	}
	
	public static CoreDateTime min()
	{
		return createCoreDateTimeFromHandle(nativeMin());
	}
	
	public static CoreDateTime now()
	{
		return createCoreDateTimeFromHandle(nativeNow());
	}
	
	public boolean subtract(long iTime)
	{
		return nativeSubtract(getHandle(), iTime);
	}
	
	public long toFileTime()
	{
		return nativeToFileTime(getHandle());
	}
	
	public double toOLE()
	{
		return nativeToOLE(getHandle());
	}
	
	@Override
	public String toString()
	{
		// Decodes native UTF-8 bytes. A null array gives a null string.
		String value = null;
		byte[] bytes = nativeToString(getHandle());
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
	
	public long toUnixMilliseconds()
	{
		return nativeToUnixMilliseconds(getHandle());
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
			System.err.println("Error - exception thrown in finalizer of CoreDateTime.\n"+e.getMessage());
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
		// Only the first dispose or finalizer call destroys the native value. The zeroed handle is
		// what later calls then pass to native code.
		if(mDisposed.compareAndSet(false, true))
		{
			if(0 != getHandle())
				nativeDestroy(getHandle());
			setHandle(0);
		}
	}
	
	private static native boolean nativeAdd(long dateTimePtr, long iTime);
	
	private static native long nativeCreate();
	
	protected static native void nativeDestroy(long dateTimePtr);
	
	private static native boolean nativeEquals(long dateTimePtr, long iDateTimePtr);
	
	private static native long nativeFromFileTime(long iTime);
	
	private static native long nativeFromOLE(double iTime);
	
	private static native long nativeFromString(String formattedDateStringPtr);
	
	private static native long nativeFromUnixMilliseconds(long time);
	
	private static native boolean nativeGreaterThan(long iDateTimePtr, long iDateTimePtr2);
	
	private static native boolean nativeGreaterThanOrEqual(long iDateTimePtr, long iDateTimePtr2);
	
	private static native boolean nativeLessThan(long iDateTimePtr, long iDateTimePtr2);
	
	private static native boolean nativeLessThanOrEqual(long iDateTimePtr, long iDateTimePtr2);
	
	private static native long nativeMax();
	
	private static native long nativeMin();
	
	private static native long nativeNow();
	
	private static native boolean nativeSubtract(long dateTimePtr, long iTime);
	
	private static native long nativeToFileTime(long dateTimePtr);
	
	private static native double nativeToOLE(long dateTimePtr);
	
	private static native byte[] nativeToString(long dateTimePtr);
	
	private static native long nativeToUnixMilliseconds(long dateTimePtr);
	
	
}
