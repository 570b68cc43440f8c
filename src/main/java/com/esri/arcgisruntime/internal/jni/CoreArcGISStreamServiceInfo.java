/*
 * Wraps a native stream-service-info object, identified by a long handle, and exposes its
 * properties as Java values. Each getter passes the current handle to a static native method and
 * converts the result: byte arrays are decoded as UTF-8 strings, long results go to another
 * wrapper's factory, and an int result becomes a geometry-type enum. Instances come from the
 * static factory, which adopts an existing handle. The handle is released at most once, by dispose
 * or by the finalizer, and is zero afterwards.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArcGISStreamServiceInfo {
	/**
	 * Ensures nativeDestroy runs at most once, even if dispose and finalize both run or run on
	 * different threads; compareAndSet makes the check and the set a single atomic step.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Zero means no native object; set through setHandle and cleared by disposeInner.
	 */
	protected long mHandle;
	
	/**
	 * The returned wrapper adopts the given handle, which dispose or finalization later passes to
	 * nativeDestroy. A zero handle yields null and no object is created.
	 */
	public static CoreArcGISStreamServiceInfo createCoreArcGISStreamServiceInfoFromHandle(long handle) {
		CoreArcGISStreamServiceInfo ret = null;
		
		// if given an invalid handle, return null
		if(handle == 0)
			return ret;
		
		// valid handle: proceed
		ret = new CoreArcGISStreamServiceInfo();
		// The protected constructor leaves mHandle at its default of zero, so this is false for a
		// fresh instance; it would release a handle only if one were already stored before the new
		// one replaces it.
		if(ret.getHandle() != 0)
			ret.nativeDestroy(ret.getHandle());
		ret.setHandle(handle);
		
		return ret;
	}
	
	protected CoreArcGISStreamServiceInfo() {}
	
	public long getHandle() {
		return mHandle;
	}
	
	public double getArchiveMaximumFeatureAge() {
		return nativeGetArchiveMaximumFeatureAge(getHandle());
	}
	
	/**
	 * A null byte array gives null, not an empty string. Every other string getter below follows
	 * these same steps with its own native call.
	 */
	public String getArchiveServiceURL() {
		String ret = null;
		byte [] dataArr = nativeGetArchiveServiceURL(getHandle());
		if(dataArr != null) {
			try {
				ret = new String(dataArr, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Java requires every platform to support UTF-8, so this branch should not be
				// reached; if it is, the checked exception is wrapped in an unchecked runtime
				// exception with the user-defined-failure code, so callers need not catch it.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		
		return ret;
	}
	
	/**
	 * Returned as the raw long from native code, with no unit conversion done here.
	 */
	public long getArchiveUpdateInterval() {
		return nativeGetArchiveUpdateInterval(getHandle());
	}
	
	public String getCurrentVersion() {
		String ret = null;
		byte [] dataArr = nativeGetCurrentVersion(getHandle());
		if(dataArr != null) {
			try {
				ret = new String(dataArr, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		
		return ret;
	}
	
	public String getDescription() {
		String ret = null;
		byte [] dataArr = nativeGetDescription(getHandle());
		if(dataArr != null) {
			try {
				ret = new String(dataArr, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		
		return ret;
	}
	
	/**
	 * The native call returns a handle rather than bytes; it is passed to the drawing-info
	 * factory, so the caller gets a separate wrapper object that is not stored in this one.
	 */
	public CoreDrawingInfo getDrawingInfo() {
		return CoreDrawingInfo.createCoreDrawingInfoFromHandle(nativeGetDrawingInfo(getHandle()));
	}
	
	public String getEndTimeField() {
		String ret = null;
		byte [] dataArr = nativeGetEndTimeField(getHandle());
		if(dataArr != null) {
			try {
				ret = new String(dataArr, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		
		return ret;
	}
	
	/**
	 * Same pattern as the drawing info: the returned handle is wrapped by the array factory on
	 * each call.
	 */
	public CoreArray getFields() {
		return CoreArray.createFromHandle(nativeGetFields(getHandle()));
	}
	
	public String getGeometryField() {
		String ret = null;
		byte [] dataArr = nativeGetGeometryField(getHandle());
		if(dataArr != null) {
			try {
				ret = new String(dataArr, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		
		return ret;
	}
	
	/**
	 * The native int code is mapped to an enum constant through fromValue.
	 */
	public CoreGeometryType getGeometryType() {
		return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
	}

	public String getGlobalIdField() {
		String ret = null;
		byte [] dataArr = nativeGetGlobalIdField(getHandle());
		if(dataArr != null) {
			try {
				ret = new String(dataArr, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		
		return ret;
	}
	
	public String getObjectIdField() {
		String ret = null;
		byte [] dataArr = nativeGetObjectIdField(getHandle());
		if(dataArr != null) {
			try {
				ret = new String(dataArr, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		
		return ret;
	}

	public String getRelatedFeaturesJoinField() {
		String ret = null;
		byte [] dataArr = nativeGetRelatedFeaturesJoinField(getHandle());
		if(dataArr != null) {
			try {
				ret = new String(dataArr, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		
		return ret;
	}
	
	public String getRelatedFeaturesURL() {
		String ret = null;
		byte [] dataArr = nativeGetRelatedFeaturesURL(getHandle());
		if(dataArr != null) {
			try {
				ret = new String(dataArr, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		
		return ret;
	}
	
	/**
	 * Wraps the returned spatial-reference handle through that class's own factory.
	 */
	public CoreSpatialReference getSpatialReference() {
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
	}
	
	public String getStartTimeField() {
		String ret = null;
		byte [] dataArr = nativeGetStartTimeField(getHandle());
		if(dataArr != null) {
			try {
				ret = new String(dataArr, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		
		return ret;
	}
	
	/**
	 * Decoded like the other string getters; a null native result gives null.
	 */
	public String getToken() {
		String ret = null;
		byte [] dataArr = nativeGetToken(getHandle());
		if(dataArr != null) {
			try {
				ret = new String(dataArr, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		
		return ret;
	}

	public String getTrackIdField() {
		String ret = null;
		byte [] dataArr = nativeGetTrackIdField(getHandle());
		if(dataArr != null) {
			try {
				ret = new String(dataArr, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		
		return ret;
	}
	
	public String getWebSocketURL() {
		String ret = null;
		byte [] dataArr = nativeGetWebSocketURL(getHandle());
		if(dataArr != null) {
			try {
				ret = new String(dataArr, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		
		return ret;
	}
	
    static {
		// Runs when the class is first initialized, before any of its static native methods can be
		// invoked, so the runtime environment is initialized first.
		ArcGISRuntimeEnvironment.initialize();
	}
    
    @Override
	protected void finalize() throws Throwable {
		try{
			// Releases the native object for a wrapper that was never disposed; the disposed flag
			// makes this do nothing if dispose already ran.
			disposeInner();
		}catch(Exception e){
			// Exceptions are printed to standard error, not rethrown, and super.finalize still
			// runs in the finally block.
			System.err.println("Error - exception thrown in finalizer of CoreArcGISStreamServiceInfo.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally{
		super.finalize();
		}
	}
    
	/**
	 * Static and taking the handle explicitly, so it can be called with any stored handle value
	 * without relying on instance state.
	 */
	protected static native void nativeDestroy(long handle);
	
	/**
	 * Every getter reads mHandle at call time, so after dispose these natives receive zero.
	 */
	private static native double nativeGetArchiveMaximumFeatureAge(long handle);
	private static native byte[] nativeGetArchiveServiceURL(long handle);
	private static native long nativeGetArchiveUpdateInterval(long handle);
	private static native byte[] nativeGetCurrentVersion(long handle);
	private static native byte[] nativeGetDescription(long handle);
	private static native long nativeGetDrawingInfo(long handle);
	private static native byte[] nativeGetEndTimeField(long handle);
	private static native long nativeGetFields(long handle);
	private static native byte[] nativeGetGeometryField(long handle);
	private static native int nativeGetGeometryType(long handle);
	private static native byte[] nativeGetGlobalIdField(long handle);
	private static native byte[] nativeGetObjectIdField(long handle);
	private static native byte[] nativeGetRelatedFeaturesJoinField(long handle);
	private static native byte[] nativeGetRelatedFeaturesURL(long handle);
	private static native long nativeGetSpatialReference(long handle);
	private static native byte[] nativeGetStartTimeField(long handle);
	private static native byte[] nativeGetToken(long handle);
	private static native byte[] nativeGetTrackIdField(long handle);
	private static native byte[] nativeGetWebSocketURL(long handle);
	
	/**
	 * Overwrites the field without releasing any previous handle, so callers must release the old
	 * one first, as the factory's check does.
	 */
	protected void setHandle(long handle) {
		mHandle = handle;
	}
	
	/**
	 * Only the first call releases the handle; later calls do nothing because the disposed flag is
	 * already true.
	 */
	public void dispose() {
		disposeInner();
	}
	
	private void disposeInner() {
		// Only the caller that changes the flag from false to true goes on to release the handle.
		if(mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			// Zeroing the handle makes later getters pass zero instead of a released handle. The
			// flag stays true, so a handle set afterwards is not released by dispose or finalize.
			setHandle(0);
		}
	}
}
