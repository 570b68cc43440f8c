package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Describes metadata for a Web Map Service (WMS) service.
 * 
 */
public class CoreWMSServiceInfo {

    static {
        // Loads the native runtime before any native method of this class can be called.
        ArcGISRuntimeEnvironment.initialize();
    }

	protected long mHandle;
	/**
	 * Guards disposal so the native object is destroyed at most once, even if dispose and the
	 * finalizer race.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Creates a CoreWMSServiceInfo, taking ownership of a handle.
	 */
	public static CoreWMSServiceInfo createCoreWMSServiceInfoFromHandle(long handle){
		// A zero handle yields null rather than a wrapper around nothing.
		CoreWMSServiceInfo result = null;
		if(handle != 0L) {
			result = new CoreWMSServiceInfo();
			// The protected constructor never sets a handle, so this is zero here; the check only
			// matters if construction ever allocates one.
			if(result.getHandle() != 0) {
    	    	nativeDestroy(result.getHandle());   
			}
			// The wrapper now owns the handle and frees it on dispose or finalization.
			result.setHandle(handle);
    	}
    	return result;
	}

	protected CoreWMSServiceInfo(){
	}

	public long getHandle(){
		return mHandle;
	}

	/**
	 * Gets the <a href="http://www.opengeospatial.org/standards/wms">WMS service</a>'s <code>Abstract</code> metadata.
	 */
	public String getDescription() {
		// A null byte array from native maps to a null string; bytes are decoded as UTF-8.
		byte[] bytes = nativeGetDescription(getHandle());
		String retVal = null;
		if (bytes != null) {
		    try {
		        retVal = new String(bytes, "UTF-8");
	        } catch (UnsupportedEncodingException e) {
	            // UTF-8 is always supported by the JVM, so this path is not expected to run.
	            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
	                    ErrorDomain.ARCGIS_RUNTIME, null, null, e);
	        }
		}
		return retVal;
	}
	private static native byte[] nativeGetDescription(long handle);

	/**
	 * Gets the image formats supported by the WMS service.
	 */
	public CoreArray getImageFormats() {
		// The returned array wraps a new native handle that the caller owns.
		return CoreArray.createFromHandle(nativeGetImageFormats(getHandle()));
	}
	private static native long nativeGetImageFormats(long handle);

	public CoreArray getKeywords() {
		return CoreArray.createFromHandle(nativeGetKeywords(getHandle()));
	}
	private static native long nativeGetKeywords(long handle);

	/**
	 * Complex data structure describing the hierarchy of <a href="http://www.opengeospatial.org/standards/wms">WMS (Web Map Service)</a> layers published by the associated <a href="http://www.opengeospatial.org/standards/wms">WMS</a> service.
	 */
	public CoreVector getLayerInfos() {
		// The returned vector wraps a new native handle that the caller owns.
		return CoreVector.createCoreVectorFromHandle(nativeGetLayerInfos(getHandle()));
	}
	private static native long nativeGetLayerInfos(long handle);

	/**
	 * The <code>Name</code> in the <a href="http://www.opengeospatial.org/standards/wms">WMS service's</a> metadata.
	 */
	public String getName() {
		byte[] bytes = nativeGetName(getHandle());
		String retVal = null;
		if (bytes != null) {
		    try {
		        retVal = new String(bytes, "UTF-8");
	        } catch (UnsupportedEncodingException e) {
	            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
	                    ErrorDomain.ARCGIS_RUNTIME, null, null, e);
	        }
		}
		return retVal;
	}
	private static native byte[] nativeGetName(long handle);

	/**
	 * What is shown in the title bar when information about this <a href="http://www.opengeospatial.org/standards/wms">WMS</a> service is displayed to end users.
	 */
	public String getTitle() {
		byte[] bytes = nativeGetTitle(getHandle());
		String retVal = null;
		if (bytes != null) {
		    try {
		        retVal = new String(bytes, "UTF-8");
	        } catch (UnsupportedEncodingException e) {
	            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
	                    ErrorDomain.ARCGIS_RUNTIME, null, null, e);
	        }
		}
		return retVal;
	}
	private static native byte[] nativeGetTitle(long handle);

	@Override
	protected void finalize() throws Throwable {
		// Exceptions are logged and swallowed so that super.finalize still runs and the finalizer
		// thread is not disturbed.
		try{
			disposeInner();
		}catch(Exception e){
			System.err.println("Error - exception thrown in finalizer of CoreWMSServiceInfo.\n" + e.getMessage());
			e.printStackTrace();
		}finally{
			super.finalize();
		}

	}

	protected void setHandle(long handle){
		mHandle = handle;
	}

	protected static native void nativeDestroy(long handle);

	public void dispose(){
		disposeInner();
	}

	private void disposeInner(){
		// Only the first caller proceeds; later calls do nothing.
		if(mDisposed.compareAndSet(false, true)){
			if(getHandle() != 0){
				nativeDestroy(getHandle());
			}

			// Zeroing the handle makes later getters pass 0 to native code instead of a freed
			// pointer.
			setHandle(0);
		}
	}

}
