/*
 * Wraps a native WFS layer-info handle and reads its description, name, title, extent, keywords
 * and spatial references by passing the stored handle to static native getters. Text comes back as
 * UTF-8 byte arrays and is decoded here. Object results are wrapped through the other wrappers'
 * factory methods. Each instance owns its handle: dispose or the finalizer destroys it once and
 * then sets it to zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWFSLayerInfo implements CoreInstanceId {

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	/**
	 * Holds the native instance id after the first getInstanceId call; it is volatile so a value
	 * stored by one thread is visible to others.
	 */
	private volatile Long mInstanceId = null;

	protected long mHandle;
	public long getHandle() {
		return mHandle;
	}
	
	/**
	 * Returns null for a zero handle. Otherwise a new wrapper takes ownership of the given handle,
	 * so the caller must not destroy that handle itself.
	 */
	public static CoreWFSLayerInfo createCoreWFSLayerInfoFromHandle(long handle) {
		CoreWFSLayerInfo ret = null;
		if (handle != 0) {
			ret = new CoreWFSLayerInfo();
			if (ret.mHandle != 0) {
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(handle);
		}
		return ret;
	}

	protected CoreWFSLayerInfo() {
	}	

	public String getDescription() {
		String ret = null;
		// A null array from the native side gives a null string, not an empty one.
		byte[] data = nativeGetDescription(getHandle());
		if (data != null) {
			try {
				ret = new String(data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Every Java platform must support UTF-8, so this branch only turns an unexpected
				// failure into a runtime exception.
				throw new ArcGISRuntimeException(
						CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
						null, null, e);
			}
		}
		return ret;
	}


	public CoreEnvelope getExtent() {
		return CoreEnvelope.createCoreEnvelopeFromHandle(
				nativeGetExtent(getHandle())
		);
	}


	public Long getInstanceId() {
		// Native is asked only while the cache is empty; later calls return the stored Long.
		if (mInstanceId == null) {
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		}
		return mInstanceId;
	}


	public CoreArray getKeywords() {
		return CoreArray.createFromHandle(
				nativeGetKeywords(getHandle())
		);
	}


	public String getName() {
		String ret = null;
		byte[] data = nativeGetName(getHandle());
		if (data != null) {
			try {
				ret = new String(data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
						CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
						null, null, e);
			}
		}
		return ret;
	}


	public CoreArray getSpatialReferences() {
		return CoreArray.createFromHandle(
				nativeGetSpatialReferences(getHandle())
		);
	}


	public String getTitle() {
		String ret = null;
		byte[] data = nativeGetTitle(getHandle());
		if (data != null) {
			try {
				ret = new String(data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
						CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
						null, null, e);
			}
		}
		return ret;
	}


	/**
	 * Acts as a fallback for wrappers that were never disposed. Exceptions are printed instead of
	 * rethrown so that super.finalize still runs.
	 */
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreWFSLayerInfo.\n"
					+ e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	
	protected void setHandle(long handle) {
		mHandle = handle;
	}
	
	
	public void dispose() {
		disposeInner();
	}
	
	
	private void disposeInner() {
		// Only the first caller, whether dispose or the finalizer, gets past compareAndSet, so the
		// native handle is never destroyed twice. Zeroing the handle afterwards means later
		// getters pass 0 to native.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);
	private static native byte[] nativeGetDescription(long handle);
	private static native long nativeGetExtent(long handle);
	private static native long nativeGetInstanceId(long handle);
	private static native long nativeGetKeywords(long handle);
	private static native byte[] nativeGetName(long handle);
	private static native long nativeGetSpatialReferences(long handle);
	private static native byte[] nativeGetTitle(long handle);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}


}
