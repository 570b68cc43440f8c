/*
 * Read-only wrapper over a native distance value. It exposes the numeric distance, a display text
 * decoded from UTF-8 bytes, and the linear unit for that text. Each getter passes mHandle to a
 * static native method on every call. Dispose or finalization destroys the native object once and
 * leaves the handle at 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreTrackingDistance {
	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * A zero handle gives null. Otherwise the wrapper takes ownership, and disposing it hands the
	 * handle to nativeDestroy.
	 */
	public static CoreTrackingDistance createCoreTrackingDistanceFromHandle(long handle) {
		CoreTrackingDistance wrapper = null;
		if (handle != 0) {
			wrapper = new CoreTrackingDistance();
			if (wrapper.mHandle != 0) {
				nativeDestroy(wrapper.mHandle);
			}
			wrapper.setHandle(handle);
		}
		return wrapper;
	}

	protected long mHandle;
	private final java.util.concurrent.atomic.AtomicBoolean mDisposed;

	protected CoreTrackingDistance() {
		mDisposed = new java.util.concurrent.atomic.AtomicBoolean(false);
	}

	public long getHandle() {
		return mHandle;
	}

	/**
	* The display text.
	*/
	public String getDisplayText() {
		String javaString = null;
		// Native code returns UTF-8 bytes. A null array means the method returns null.
		byte[] barray = nativeGetDisplayText(getHandle());
		if (barray != null) {
			try{
				javaString = new String(barray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return javaString;
	}

	/**
	* The linear unit for the Display Text.
	*/
	public CoreLinearUnit getDisplayTextUnits() {
		// Each call builds a new CoreLinearUnit around the handle that native code returns.
		return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetDisplayTextUnits(getHandle()));
	}

	/**
	* The distance.
	*/
	public double getDistance() {
		return nativeGetDistance(getHandle());
	}

	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreTrackingDistance.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	* Disposes the current object. Calling dispose means that this object can not be used anymore.
	*/
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// Only the first call passes compareAndSet, so a second dispose, or finalization after
		// dispose, does nothing.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	// Native c++ pointer methods
	protected static native void nativeDestroy(long handle);
	private static native byte[] nativeGetDisplayText(long handle);
	private static native long nativeGetDisplayTextUnits(long handle);
	private static native double nativeGetDistance(long handle);
}
