package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Provides information about a geodatabase delta.
 * 
 */
public class CoreGeodatabaseDeltaInfo
{
	static
	{
		// Class initialisation runs this before any static native method here can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Factory method for CoreGeodatabaseDeltaInfo from native pointer.
	 * 
	 * @param nativePtr Native pointer.
	 * @return CoreGeodatabaseDeltaInfo instance, or null if the pointer is 0.
	 */
	public static CoreGeodatabaseDeltaInfo createCoreGeodatabaseDeltaInfoFromHandle(long nativePtr)
	{
		// A zero pointer yields null. Otherwise the wrapper owns the native object and destroys it
		// on dispose() or finalization.
		CoreGeodatabaseDeltaInfo value = null;
		if(nativePtr != 0)
		{
			value = new CoreGeodatabaseDeltaInfo();
			if(value.mHandle != 0)
			{
				nativeDestroy(value.mHandle);
			}
			value.setHandle(nativePtr);
		}
		return value;
	}

	/**
	 * Protected default constructor so we can create CoreGeodatabaseDeltaInfo instances only from JNI and not accidentally from Java.
	 */
	protected CoreGeodatabaseDeltaInfo() 
	{
		
	}

	/**
	 * Retrieves the native pointer to the actual JNI object
	 * 
	 * @return Pointer to native object.
	 */
	public long getHandle() 
	{ 
	  return mHandle; 
	}
	
	


	/** 
	 * The file path of the download delta.
	 */
	public String getDownloadDeltaPath() {
		
		
		// A null byte array from native code gives a null path.
		byte[] bytes = null;
		String value = null;

		if ((bytes = nativeGetDownloadDeltaPath(getHandle())) != null) {
			try {
				// Every Java platform supports UTF-8, so the catch only satisfies the checked
				// exception.
				value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, 
						null, null, ex);
			}
		}

		return value;
	}

	private static native byte[] nativeGetDownloadDeltaPath(long handle);



	/** 
	 * The URL of the feature service the delta belongs to.
	 *  
	 */
	public String getFeatureServiceURL() {
		
		byte[] bytes = null;
		String value = null;

		// A null byte array from native code gives a null URL.
		if ((bytes = nativeGetFeatureServiceURL(getHandle())) != null) {
			try {
				value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, 
						null, null, ex);
			}
		}

		return value;
	}

	private static native byte[] nativeGetFeatureServiceURL(long handle);



	/** 
	 * The local path to the geodatabase associated with this delta.
	 * 
	 */
	public String getGeodatabasePath() {
		
		byte[] bytes = null;
		String value = null;

		// A null byte array from native code gives a null path.
		if ((bytes = nativeGetGeodatabasePath(getHandle())) != null) {
			try {
				value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, 
						null, null, ex);
			}
		}

		return value;
	}

	private static native byte[] nativeGetGeodatabasePath(long handle);





	/** 
	 * The file path of the upload delta.
	 *  
	 */
	public String getUploadDeltaPath() {
		
		byte[] bytes = null;
		String value = null;

		// A null byte array from native code gives a null path.
		if ((bytes = nativeGetUploadDeltaPath(getHandle())) != null) {
			try {
				value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, 
						null, null, ex);
			}
		}

		return value;
	}

	private static native byte[] nativeGetUploadDeltaPath(long handle);




	
	/**
	 * Finalize is called when the object is picked up by the garbage collector.
	 * It calls the object dispose method to properly clean up any native resources.
	 * Object.finalize() is the closest Java has to a destructor, but there are no guarantees when it will run.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void finalize() throws Throwable {
		// Exceptions are caught and printed so cleanup problems surface. super.finalize() still
		// runs in the finally block.
		try
		{
			disposeInner();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of " + CoreGeodatabaseDeltaInfo.class.getSimpleName() + ".\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();	
		}
	}

	/**
	 * Sets the native handle.
	 * 
	 * @param nativePtr The native pointer. 
	 */
	protected void setHandle(long nativePtr) 
	{
		mHandle = nativePtr; 
	}

	public void dispose() {
		disposeInner();
	}

	private void disposeInner()
	{
		// compareAndSet ensures the native object is destroyed at most once, even if dispose()
		// races the finalizer.
		if (mDisposed.compareAndSet(false, true) == true) {
			if (getHandle() != 0) 
			{
				nativeDestroy(getHandle());
			}
		
			// Zeroed so getHandle() reports no native object after disposal.
			setHandle(0); 
		}
	}

	protected static native void nativeDestroy(long arcgisdatasetHandle);

	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	

}
