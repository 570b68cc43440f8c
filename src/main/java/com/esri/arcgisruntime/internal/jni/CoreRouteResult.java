/*
 * Wraps a native route result through a long handle and exposes it read-only. The directions
 * language comes back as UTF-8 text, while the messages, point, polygon and polyline barriers, and
 * routes come back as CoreArray wrappers. It has no setters and a protected constructor, so
 * outside subclasses instances come from createCoreRouteResultFromHandle. Disposal follows the
 * once-only pattern: dispose or the finalizer destroys the native object and zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRouteResult {
	static {
		// Class initialization runs this before the factory or any native method of this class.
		com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize();
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mHandle;

	/**
	 * A handle of 0 returns null; any other value is stored as is.
	 */
	public static
			CoreRouteResult
			createCoreRouteResultFromHandle(long handle) {
		CoreRouteResult cls = null;

		if (handle != 0) {
			cls = new CoreRouteResult();

			if (cls.mHandle != 0) {
				nativeDestroy(cls.mHandle);
			}

			cls.setHandle(handle);
		}
		return cls;
	}

	protected CoreRouteResult() {
	}

	public long getHandle() {
		return mHandle;
	}

	/**
	 * Decoded as UTF-8, and a null array gives null. An encoding failure is rethrown as
	 * ArcGISRuntimeException with the COMMONUSERDEFINEDFAILURE code.
	 */
	public String getDirectionsLanguage() {
		byte[] byteArray = nativeGetDirectionsLanguage(getHandle());

		String returnVal = null;

		if (byteArray != null) {
			try {
				returnVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException wrapped) {
				throw new ArcGISRuntimeException(
						CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ErrorDomain.ARCGIS_RUNTIME, null, null, wrapped);
			}
		}

		return returnVal;
	}

	public CoreArray getMessages() {
		// Each array getter asks the native side again, and no array is kept in this object.
		long result = nativeGetMessages(getHandle());
		return CoreArray.createFromHandle(result);
	}

	public CoreArray getPointBarriers() {
		long result = nativeGetPointBarriers(getHandle());
		return CoreArray.createFromHandle(result);
	}

	public CoreArray getPolygonBarriers() {
		long result = nativeGetPolygonBarriers(getHandle());
		return CoreArray.createFromHandle(result);
	}

	public CoreArray getPolylineBarriers() {
		long result = nativeGetPolylineBarriers(getHandle());
		return CoreArray.createFromHandle(result);
	}

	public CoreArray getRoutes() {
		long result = nativeGetRoutes(getHandle());
		return CoreArray.createFromHandle(result);
	}

	/**
	 * Disposal errors are printed instead of thrown, and super.finalize still runs.
	 */
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		}
		catch (Exception e) {
			System.err
					.println("Error - exception thrown in finalizer of CoreRouteResult.\n"
							+ e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	/**
	 * Only the first call passes compareAndSet, so the native object is destroyed at most once.
	 */
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	/**
	 * Each native method takes the raw handle as cPtr; long results are handles passed to
	 * CoreArray.createFromHandle.
	 */
	private static native byte[] nativeGetDirectionsLanguage(long cPtr);

	private static native long nativeGetMessages(long cPtr);

	private static native long nativeGetPointBarriers(long cPtr);

	private static native long nativeGetPolygonBarriers(long cPtr);

	private static native long nativeGetPolylineBarriers(long cPtr);

	private static native long nativeGetRoutes(long cPtr);

	protected static native void nativeDestroy(long cPtr);
}
