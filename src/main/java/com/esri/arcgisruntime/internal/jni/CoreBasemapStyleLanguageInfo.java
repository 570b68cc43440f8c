/*
 * Read-only wrapper around a native basemap style language info object, built only through
 * createCoreBasemapStyleLanguageInfoFromHandle, which returns null for handle 0. Its two getters
 * fetch UTF-8 bytes from native code by handle and decode them, returning null when native code
 * returns null. dispose or the finalizer destroys the native object once, guarded by an atomic
 * flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreBasemapStyleLanguageInfo {
	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static 
	{
		ArcGISRuntimeEnvironment.initialize();
	}	

	public static CoreBasemapStyleLanguageInfo createCoreBasemapStyleLanguageInfoFromHandle(long handle) {
		CoreBasemapStyleLanguageInfo result = null;
		if (handle != 0) {
			result = new CoreBasemapStyleLanguageInfo();

			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}
		return result;
	}

	/**
	 * Creates no native object; mHandle stays 0 until the factory sets it.
	 */
	protected CoreBasemapStyleLanguageInfo() {
	}

	public long getHandle() {
		return mHandle;
	}


	/**
	 * Decodes the native UTF-8 bytes; a null array yields a null String.
	 */
	public String getDisplayName() {
		byte[] valueBytes = nativeGetDisplayName(getHandle());

		String value = null;
		if (valueBytes != null) {
			try{
				value = new String(valueBytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,  null , e);
			}
		}

		return value;
	}

	/**
	 * Same decoding as getDisplayName: null bytes give null, and the UTF-8 catch does not fire on
	 * a standard Java platform.
	 */
	public String getLanguageCode() {
		byte[] valueBytes = nativeGetLanguageCode(getHandle());

		String value = null;
		if (valueBytes != null) {
			try{
				value = new String(valueBytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,  null , e);
			}
		}

		return value;
	}


	@Override
	protected void finalize() throws Throwable{
		// Exceptions are printed rather than rethrown so super.finalize still runs.
		try{
			disposeInner();
		}
		catch (Exception e){
			System.err.println("Error - exception thrown in finalizer of CoreBasemapStyleLanguageInfo.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally{
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public void dispose(){
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet lets only the first caller destroy the native object; zeroing the handle
		// afterwards keeps getters from passing a freed address.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long jniHandle);


	private static native byte[] nativeGetDisplayName(long jniHandle);


	private static native byte[] nativeGetLanguageCode(long jniHandle);


}
