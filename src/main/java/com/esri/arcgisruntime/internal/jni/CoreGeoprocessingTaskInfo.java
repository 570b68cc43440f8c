/*
 * Wraps a native handle holding a geoprocessing task's metadata behind read-only getters that
 * query native code on every call. Text fields come back as UTF-8 bytes decoded into Java strings.
 * The execution type comes back as an int mapped to an enum, and parameter descriptions come back
 * as a CoreArray. Instances are created only through the factory, which wraps a nonzero handle.
 * The handle is released once, by dispose or by the finalizer, whichever runs first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Metadata and parameter descriptions for a geoprocessing task exposed through ArcGIS server
 <p>This class represents metadata about a server <code>GeoprocessingTask</code>.

 */
public class CoreGeoprocessingTaskInfo {
	/**
	 * Handle 0 gives null, so CoreGeoprocessingTask.getGeoprocessingTaskInfo returns null whenever
	 * its native call yields 0.
	 */
	public static CoreGeoprocessingTaskInfo createCoreGeoprocessingTaskInfoFromHandle(long handle) {
		CoreGeoprocessingTaskInfo object = null;
		if (handle != 0)
		{
			object = new CoreGeoprocessingTaskInfo();
			if (object.mHandle != 0)
				nativeDestroy(object.mHandle);
			object.setHandle(handle);
		}
		return object;
	}
	/**
	 * Protected, so only the factory or a subclass creates instances. The handle is set
	 * afterwards.
	 */
	protected CoreGeoprocessingTaskInfo()
	{
	}

	/**
	 * It is 0 once disposed, and the getters then pass 0 to native code.
	 */
	protected long mHandle;

	public long getHandle() {
		return mHandle;
	}
    
	/**
	 URL of the geoprocessing task
	 */    
	public String getURL() {
		// Uses the same decoding as the other text getters: null bytes give a null String. The
		// UnsupportedEncodingException branch cannot occur for UTF-8, which every Java platform
		// supports, and would rethrow as ArcGISRuntimeException.
		String result = null;
		byte[] nativeString;
		if ((nativeString = nativeGetURL(getHandle())) != null) {
			try {
				result = new String(nativeString, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;
	}
	private static native byte[] nativeGetURL(long handle);
    
	/**
	 Category of the geoprocessing task
	 */    
	public String getCategory() {
		// Nothing is cached in a field. Each call goes to native code and builds a new String.
		String result = null;
		byte[] nativeString;
		if ((nativeString = nativeGetCategory(getHandle())) != null) {
			try {
				result = new String(nativeString, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;
	}
	private static native byte[] nativeGetCategory(long handle);
    
	/**
	 Description of the geoprocessing task
	 */    
	public String getDescription() {
		String result = null;
		byte[] nativeString;
		if ((nativeString = nativeGetDescription(getHandle())) != null) {
			try {
				result = new String(nativeString, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;
	}
	private static native byte[] nativeGetDescription(long handle);
    
	/**
	 Display name of the geoprocessing task
	 */    
	public String getDisplayName() {
		String result = null;
		byte[] nativeString;
		if ((nativeString = nativeGetDisplayName(getHandle())) != null) {
			try {
				result = new String(nativeString, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;
	}
	private static native byte[] nativeGetDisplayName(long handle);
    
	/**
	 Execution type of the geoprocessing task
	 */    
	public CoreGeoprocessingExecutionType getExecutionType() {
		// fromValue maps the native int to its enum constant.
		return CoreGeoprocessingExecutionType.fromValue(nativeGetExecutionType(getHandle()));
	}
	private static native int nativeGetExecutionType(long handle);
    
	/**
	 Help URL of the geoprocessing task
	 */	
	public String getHelpURL() {
		String result = null;
		byte[] nativeString;
		if ((nativeString = nativeGetHelpURL(getHandle())) != null) {
			try {
				result = new String(nativeString, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;
	}
	private static native byte[] nativeGetHelpURL(long handle);
    
	/**
	 Name of the geoprocessing task
	 */    
	public String getName() {
		String result = null;
		byte[] nativeString;
		if ((nativeString = nativeGetName(getHandle())) != null) {
			try {
				result = new String(nativeString, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;
	}
	private static native byte[] nativeGetName(long handle);
    
	/**
	 Geoprocessing parameter information of the geoprocessing task
	 */
	public CoreArray getParameterInfos() {
		// Each call creates a new CoreArray wrapper around the returned handle.
		return CoreArray.createFromHandle(nativeGetParameterInfos(getHandle()));
	}
	private static native long nativeGetParameterInfos(long handle);
    
    
    /** Set once the native handle has been released **/
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	@Override
    protected void finalize() throws Throwable {
        try {

			disposeInner();
		} catch (Exception e) {
			// Errors are printed and swallowed so that super.finalize still runs in the finally
			// block.
			System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingTaskInfo.\n" + e.getMessage());
			e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
	
	protected static native void nativeDestroy(long handle);
    
	/** Sets the handle to the native object **/
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**  Clean up the handles explicitly **/
	public void dispose() {
		disposeInner();
	}


	static {
		// Loading the class initializes the runtime environment before any native method here can
		// run.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**  Clean up the handles **/
	private void disposeInner() {

		// The atomic flag lets dispose and the finalizer race without destroying the handle twice.
		// Setting the handle to 0 afterwards marks the wrapper as empty.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {

				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}
}
