/*
 * Wraps a native timestamp-with-offset object held as a long handle. It can be built from a date,
 * a time and a zone offset, from a date-time and an offset, or by parsing a string. Every accessor
 * passes mHandle to a static native method, and each object-valued result is wrapped in a new Java
 * object. The wrapper owns its handle: dispose or finalization destroys it once and then sets
 * mHandle to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
* Class for a datetime offset, a combination DateTime and TimeZoneOffset objects.
*
* CoreTimestampOffset is a composition of a CoreDateTime and CoreTimeZoneOffset.
*/
public class CoreTimestampOffset {
	static {
		// Runs once when the class is initialized, so it happens before any constructor or static
		// method here, including createCoreTimestampOffsetFromHandle.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	* Creates a CoreTimestampOffset object from a jlong handle.
	*/
	public static CoreTimestampOffset createCoreTimestampOffsetFromHandle(long handle) {
		// A zero handle gives null. Any other handle is adopted, and disposing the returned
		// wrapper passes that handle to nativeDestroy, so the caller must not destroy it
		// separately.
		CoreTimestampOffset wrapper = null;
		if (handle != 0) {
			wrapper = new CoreTimestampOffset();
			if (wrapper.mHandle != 0) {
				nativeDestroy(wrapper.mHandle);
			}
			wrapper.setHandle(handle);
		}
		return wrapper;
	}

	protected long mHandle;
	/**
	 * Only the first disposal can flip this from false to true, which keeps nativeDestroy to at
	 * most one call per object.
	 */
	private final java.util.concurrent.atomic.AtomicBoolean mDisposed;

	protected CoreTimestampOffset() {
		mDisposed = new java.util.concurrent.atomic.AtomicBoolean(false);
	}

	/**
	* Constructor with DateOnly, TimeOnly, and TimeZoneOffset.
	*/
	public CoreTimestampOffset(CoreDateOnly dateOnly, CoreTimeOnly timeOnly, CoreTimeZoneOffset timeZoneOffset) {
		this();
		// Each null argument is sent to native code as handle 0, and the handle that comes back is
		// owned by this object.
		setHandle(nativeCreateWithDateOnlyTimeOnlyAndOffset(dateOnly != null ? dateOnly.getHandle() : 0, timeOnly != null ? timeOnly.getHandle() : 0, timeZoneOffset != null ? timeZoneOffset.getHandle() : 0));
	}

	/**
	* Constructor with DateTime and TimeZoneOffset.
	*/
	public CoreTimestampOffset(CoreDateTime dateTime, CoreTimeZoneOffset timeZoneOffset) {
		this();
		setHandle(nativeCreateWithDateTimeAndOffset(dateTime != null ? dateTime.getHandle() : 0, timeZoneOffset != null ? timeZoneOffset.getHandle() : 0));
	}

	/**
	* Constructs a CoreTimestampOffset instance from a String.
	*/
	public CoreTimestampOffset(String dateTimeOffsetString) {
		this();
		setHandle(nativeCreateWithString(dateTimeOffsetString));
	}

	public long getHandle() {
		return mHandle;
	}

	public CoreDateOnly getDateOnly() {
		// Each call wraps the returned handle in a new CoreDateOnly, so two calls give two
		// distinct Java objects.
		return CoreDateOnly.createCoreDateOnlyFromHandle(nativeGetDateOnly(getHandle()));
	}

	public CoreDateTime getDateTime() {
		return CoreDateTime.createCoreDateTimeFromHandle(nativeGetDateTime(getHandle()));
	}

	public CoreTimeOnly getTimeOnly() {
		return CoreTimeOnly.createCoreTimeOnlyFromHandle(nativeGetTimeOnly(getHandle()));
	}

	public CoreTimeZoneOffset getTimeZoneOffset() {
		return CoreTimeZoneOffset.createCoreTimeZoneOffsetFromHandle(nativeGetTimeZoneOffset(getHandle()));
	}

	/**
	* Determines if the provided timestamp offset is the same as the current one.
	*/
	public boolean equals(CoreTimestampOffset timestampOffset) {
		// This overloads Object.equals rather than overriding it, so it runs only when the
		// argument's static type is CoreTimestampOffset. A null argument is compared as handle 0.
		return nativeEquals(getHandle(), timestampOffset != null ? timestampOffset.getHandle() : 0);
	}

	public long hash() {
		// This is separate from Object.hashCode, which this class does not override.
		return nativeHash(getHandle());
	}

	public String toString() {
		String javaString = null;
		// Native code returns the text as UTF-8 bytes. A null array makes the method return null
		// rather than a string.
		byte[] barray = nativeToString(getHandle());
		if (barray != null) {
			try{
				javaString = new String(barray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return javaString;
	}

	protected void finalize() throws Throwable {
		try {
			// A wrapper that was never disposed still releases its native object when it is
			// collected. Exceptions are printed instead of thrown, and super.finalize runs in
			// every case.
			disposeInner();
		} catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreTimestampOffset.\n" + e.getMessage());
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
		// Only the first caller gets past compareAndSet, so repeated dispose calls, or a dispose
		// racing the finalizer, cannot destroy the same handle twice.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// After this, getHandle returns 0, so later accessor calls pass 0 rather than the
			// destroyed pointer.
			setHandle(0);
		}
	}

	// Native c++ pointer methods
	private static native long nativeCreateWithDateOnlyTimeOnlyAndOffset(long dateOnly, long timeOnly, long timeZoneOffset);
	private static native long nativeCreateWithDateTimeAndOffset(long dateTime, long timeZoneOffset);
	private static native long nativeCreateWithString(String dateTimeOffsetString);
	protected static native void nativeDestroy(long handle);
	private static native long nativeGetDateOnly(long handle);
	private static native long nativeGetDateTime(long handle);
	private static native long nativeGetTimeOnly(long handle);
	private static native long nativeGetTimeZoneOffset(long handle);
	private static native boolean nativeEquals(long handle, long timestampOffset);
	private static native long nativeHash(long handle);
	private static native byte[] nativeToString(long handle);
}
