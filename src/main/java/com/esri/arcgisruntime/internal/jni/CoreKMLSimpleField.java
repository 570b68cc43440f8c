/*
 * Wraps a native KML simple field behind a long handle and reads its name, display name, array
 * flag and type through static native calls. Instances come from
 * createCoreKMLSimpleFieldFromHandle, which adopts a handle that already exists, and every getter
 * passes the current handle straight to native code. dispose and finalize both go through
 * disposeInner, so the native object is destroyed at most once and the handle is then set to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLSimpleField
{
	/**
	 * Returns null for handle 0. Otherwise the protected constructor leaves mHandle at 0, so the
	 * destroy check is skipped and the given handle is simply adopted.
	 */
	public static CoreKMLSimpleField createCoreKMLSimpleFieldFromHandle(long handle)
	{
		CoreKMLSimpleField result = null;

		if (handle != 0)
		{
			result = new CoreKMLSimpleField();

			if (result.mHandle != 0)
				CoreKMLSimpleField.nativeDestroy(result.mHandle);

			result.setHandle(handle);
		}
		
		return result;
	}

	protected CoreKMLSimpleField()
	{
	}

	protected long mHandle;

	/**
	 * Guards disposeInner so the native destroy runs once, even if dispose and the finalizer run
	 * at the same time.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public long getHandle()
	{
		return mHandle;
	}

	public String getDisplayName()
    {
		String result = null;

		byte[] resultInBytes = CoreKMLSimpleField.nativeGetDisplayName(getHandle());
		// A null array from native code gives a null name, not an empty string. Otherwise the
		// bytes are decoded as UTF-8, which every Java platform must support, so the catch only
		// wraps the checked exception.
		if (resultInBytes != null)
		{
			try
			{
				result = new String (resultInBytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return result;
    }

	public boolean getIsArray()
    {
		return CoreKMLSimpleField.nativeGetIsArray(getHandle());
    }

	public String getName()
    {
		String result = null;

		byte[] resultInBytes = CoreKMLSimpleField.nativeGetName(getHandle());
		if (resultInBytes != null)
		{
			try
			{
				result = new String (resultInBytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return result;
    }

	public CoreKMLSimpleFieldType getType()
    {
		// The native int goes through CoreKMLSimpleFieldType.fromValue, which throws if the code
		// matches no constant.
		return CoreKMLSimpleFieldType.fromValue(CoreKMLSimpleField.nativeGetType(getHandle()));
    }

	public boolean equals(CoreKMLSimpleField simpleField)
    {
		// This takes a CoreKMLSimpleField, so it overloads Object.equals rather than overriding
		// it. The comparison is done natively on both handles, with a null argument sent as 0.
		return CoreKMLSimpleField.nativeEquals(getHandle(), simpleField != null ? simpleField.getHandle() : 0);
    }

	public long hash()
    {
		return CoreKMLSimpleField.nativeHash(getHandle());
    }

	protected void finalize() throws Throwable
	{	
		try
		{
			// Ensure the handles are disposed
			disposeInner();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of " + CoreKMLSimpleField.class.getSimpleName() + ".\n" + e.getMessage());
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
        // compareAndSet lets only the first caller, whether dispose or the finalizer, destroy the
        // handle. Setting it to 0 afterwards means later getters pass 0 to native code.
        if ( mDisposed.compareAndSet(false, true) )
        {
            if (getHandle() != 0)
            	CoreKMLSimpleField.nativeDestroy(getHandle());

    		setHandle(0);
        }
	}

	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	private static native byte[] nativeGetDisplayName(long instance);
	
	private static native boolean nativeGetIsArray(long instance);
	
	private static native byte[] nativeGetName(long instance);
	
	private static native int nativeGetType(long instance);
	
	private static native boolean nativeEquals(long instance, long simpleField);
	
	private static native long nativeHash(long instance);

	protected static native void nativeDestroy(long instance);
}
