package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A single coded value, made of a code and its name.
 */
public class CoreCodedValue {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	
	/**
	 * Creates an instance of CoreCodedValue from a native handle.
	 * 
	 * This method can only be used internally to the SDK, since the native handle
	 * will have been created internally.
	 */
	public static CoreCodedValue createCoreCodedValueFromHandle(long handle) {
		// A zero handle gives null; a non-zero one is owned by the new wrapper.
		CoreCodedValue result = null;
		if(handle != 0) {
			result = new CoreCodedValue();
			// The protected constructor never assigns a handle, so this call does not run today.
			if(result.mHandle != 0) {
				CoreCodedValue.nativeDestroy(result.mHandle);
			}
			
			result.setHandle(handle);
		}
		
		return result;
	}
	
	protected CoreCodedValue() { }

	protected long mHandle;

	public long getHandle() {
		return this.mHandle;
	}

	protected void setHandle(long handle) {
		this.mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}
	
	/**
	 * The compare-and-set stops a second destroy when dispose and the finalizer both run.
	 */
	private void disposeInner() {
		if(mDisposed.compareAndSet(false, true))
		{
			if(getHandle() != 0) {
				nativeDestroy(getHandle());
			}
      
			setHandle(0);
		}
	}
	
	/**
	 * Releases the native object if dispose was skipped; failures are printed rather than thrown.
	 */
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		}
		catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreCodedValue.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
	}
	
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * The coded value.
	 */
	public CoreElement getCode() {
		long handle = CoreCodedValue.nativeGetCode(this.getHandle());
		// Null when native code returns handle 0; the caller owns the element wrapper.
		return CoreElement.createCoreElementFromHandle(handle);
	}

	/**
	 * The name of the coded value.
	 */
	public String getName() {
		String result = null;
		// The name arrives as UTF-8 bytes; null bytes give a null name.
		byte[] resultBuffer = CoreCodedValue.nativeGetName(this.getHandle());
		if(resultBuffer != null) {
			try {
				result = new String(resultBuffer, "UTF-8");
			}
			catch (java.io.UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, /*additionInfo=*/null, /*userInfo=*/null, e);
			}
		}

		return result;
	}

	private static native long nativeGetCode(long handle);
	private static native byte[] nativeGetName(long handle);

	protected static native void nativeDestroy(long handle); 

}
