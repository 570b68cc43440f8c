/*
 * Wraps a native parameter object that holds a cameras file path, a frames file path and a
 * share-raster-info flag; each getter and setter passes the held handle to a matching native call.
 * Instances come either from the public constructor, which allocates a new native object, or from
 * the factory, which takes over an existing handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;

public class CoreFrameCameraAddRastersParameters extends CoreAddRastersParameters {
	/**
	 * Returns null for a zero handle. The no-argument constructor has already stored a handle from
	 * nativeCreate, so that new native object is destroyed before the given handle replaces it;
	 * otherwise each adoption would leave one native object with no owner.
	 */
	public static CoreFrameCameraAddRastersParameters createCoreFrameCameraAddRastersParametersFromHandle(long handle) {
		CoreFrameCameraAddRastersParameters result = null;

		if (handle != 0) {
			result = new CoreFrameCameraAddRastersParameters();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}

		return result;
	}

	public CoreFrameCameraAddRastersParameters() {
		super();
		setHandle(nativeCreate());
	}

	public String getCamerasFile() {
		String result = null;
		byte[] rawResult = null;

		// Native code returns the path as UTF-8 bytes; a null array gives a null result rather
		// than an empty string.
		rawResult = nativeGetCamerasFile(getHandle());
		if (rawResult != null) {
			try {
				result = new String(rawResult, "UTF-8");
			} catch (UnsupportedEncodingException uee) {
				throw new ArcGISRuntimeException(
						CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ErrorDomain.ARCGIS_RUNTIME, null, null, uee);
			}
		}

		return result;
	}

	public void setCamerasFile(String value) {
		nativeSetCamerasFile(getHandle(), value);
	}

	public String getFramesFile() {
		String result = null;
		byte[] rawResult = null;

		rawResult = nativeGetFramesFile(getHandle());
		if (rawResult != null) {
			try {
				result = new String(rawResult, "UTF-8");
			} catch (UnsupportedEncodingException uee) {
				throw new ArcGISRuntimeException(
						CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ErrorDomain.ARCGIS_RUNTIME, null, null, uee);
			}
		}

		return result;
	}

	public void setFramesFile(String value) {
		nativeSetFramesFile(getHandle(), value);
	}

	public boolean getShareRasterInfo() {
		return nativeGetShareRasterInfo(getHandle());
	}

	public void setShareRasterInfo(boolean value) {
		nativeSetShareRasterInfo(getHandle(), value);
	}

	private static native long nativeCreate();

	private static native byte[] nativeGetCamerasFile(long handle);

	private static native byte[] nativeGetFramesFile(long handle);

	private static native boolean nativeGetShareRasterInfo(long handle);

	private static native void nativeSetCamerasFile(long handle, String value);

	private static native void nativeSetFramesFile(long handle, String value);

	private static native void nativeSetShareRasterInfo(long handle, boolean value);

}
