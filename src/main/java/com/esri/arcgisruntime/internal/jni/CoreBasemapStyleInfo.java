/*
 * Read-only wrapper around a native basemap style info object obtained elsewhere. The protected
 * constructor creates no native object, so instances come from
 * createCoreBasemapStyleInfoFromHandle, which returns null for handle 0. Getters query native code
 * by handle, decode the UTF-8 style name, map the style code through CoreBasemapStyle.fromValue,
 * and wrap arrays and the thumbnail by their handles. dispose or the finalizer destroys the native
 * object once, guarded by an atomic flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreBasemapStyleInfo {
	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static 
	{
		ArcGISRuntimeEnvironment.initialize();
	}	

	public static CoreBasemapStyleInfo createCoreBasemapStyleInfoFromHandle(long handle) {
		CoreBasemapStyleInfo result = null;
		if (handle != 0) {
			result = new CoreBasemapStyleInfo();

			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}
		return result;
	}

	/**
	 * Leaves mHandle at 0, so an instance only points at native data after setHandle.
	 */
	protected CoreBasemapStyleInfo() {
	}

	public long getHandle() {
		return mHandle;
	}


	public CoreArray getLanguageStrategies() {
		return CoreArray.createFromHandle(nativeGetLanguageStrategies(getHandle()));
	}

	public CoreArray getLanguages() {
		return CoreArray.createFromHandle(nativeGetLanguages(getHandle()));
	}

	public CoreBasemapStyle getStyle() {
		// Throws UnsupportedOperationException if native code returns a code that has no
		// CoreBasemapStyle constant.
		return CoreBasemapStyle.fromValue(nativeGetStyle(getHandle()));
	}

	public String getStyleName() {
		// Null bytes from native code give a null name rather than an empty string.
		byte[] valueBytes = nativeGetStyleName(getHandle());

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

	public CoreLoadableImage getThumbnail() {
		return CoreLoadableImage.createCoreLoadableImageFromHandle(nativeGetThumbnail(getHandle()));
	}

	public CoreArray getWorldviews() {
		return CoreArray.createFromHandle(nativeGetWorldviews(getHandle()));
	}


	@Override
	protected void finalize() throws Throwable{
		// Exceptions are printed rather than rethrown so super.finalize still runs.
		try{
			disposeInner();
		}
		catch (Exception e){
			System.err.println("Error - exception thrown in finalizer of CoreBasemapStyleInfo.\n" + e.getMessage());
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
		// Only the first of dispose or finalize passes; the handle is then zeroed so later getters
		// pass 0 rather than a freed address.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long jniHandle);


	private static native long nativeGetLanguageStrategies(long jniHandle);


	private static native long nativeGetLanguages(long jniHandle);


	private static native int nativeGetStyle(long jniHandle);


	private static native byte[] nativeGetStyleName(long jniHandle);


	private static native long nativeGetThumbnail(long jniHandle);


	private static native long nativeGetWorldviews(long jniHandle);


}
