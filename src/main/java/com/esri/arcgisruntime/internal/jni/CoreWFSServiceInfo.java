/*
 * Wraps a native WFS service-info handle. It decodes the description and title from UTF-8 bytes
 * and wraps the keywords and layer infos as CoreArray objects. The constructor is protected, so
 * outside code gets instances through createCoreWFSServiceInfoFromHandle. Each instance owns its
 * handle until dispose or finalization destroys it once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWFSServiceInfo {

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	protected long mHandle;
	public long getHandle() {
		return mHandle;
	}
	
	/**
	 * Returns null for a zero handle. Otherwise the new wrapper takes ownership of the handle.
	 */
	public static CoreWFSServiceInfo createCoreWFSServiceInfoFromHandle(long handle) {
		CoreWFSServiceInfo ret = null;
		if (handle != 0) {
			ret = new CoreWFSServiceInfo();
			if (ret.mHandle != 0) {
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(handle);
		}
		return ret;
	}

	protected CoreWFSServiceInfo() {
	}	

	public String getDescription() {
		String ret = null;
		// A null array gives a null string. A UTF-8 decoding failure is rethrown as an
		// ArcGISRuntimeException.
		byte[] data = nativeGetDescription(getHandle());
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


	public CoreArray getKeywords() {
		return CoreArray.createFromHandle(
				nativeGetKeywords(getHandle())
		);
	}


	/**
	 * Each call asks native again and returns a new CoreArray wrapper.
	 */
	public CoreArray getLayerInfos() {
		return CoreArray.createFromHandle(
				nativeGetLayerInfos(getHandle())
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


	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreWFSServiceInfo.\n"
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
		// Only the first dispose or finalize call destroys the handle; afterwards the handle is
		// zero.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);
	private static native byte[] nativeGetDescription(long handle);
	private static native long nativeGetKeywords(long handle);
	private static native long nativeGetLayerInfos(long handle);
	private static native byte[] nativeGetTitle(long handle);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}


}
