/*
 * Wraps a native dictionary symbol style configuration. Its name, info text and domain are
 * read-only, and its value element can be set. Because the constructor is protected, code outside
 * subclasses gets instances only from the handle factory. The native object is released once, by
 * dispose or by the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDictionarySymbolStyleConfiguration {

	static {
		// Initializes the environment when the class loads, before any native call.
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long mHandle;

	public static CoreDictionarySymbolStyleConfiguration createCoreDictionarySymbolStyleConfigurationFromHandle(long handle) {

		CoreDictionarySymbolStyleConfiguration result = null;

		if (handle != 0) {

			result = new CoreDictionarySymbolStyleConfiguration();
			// A handle made during construction is destroyed here so that the wrapper owns only
			// the adopted one.
			if (result.mHandle != 0) {

				nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}

		return result;
	}

	public long getHandle() {

		return mHandle;
	}

	protected CoreDictionarySymbolStyleConfiguration() {

		super();
	}

	/**
	 * The domain names and values for this symbol style configuration.
	 */
	public CoreArray getDomain() {

		long _handle = nativeGetDomain(getHandle());
		return CoreArray.createFromHandle(_handle);
	}

	/**
	 * Additional information associated with this configuration.
	 */
	public String getInfo() {

		byte[] _arr1 = nativeGetInfo(getHandle());
		String arr1 = null;

		// Info and name arrive as UTF-8 bytes; null stays null, and a decoding failure is wrapped
		// in an ArcGISRuntimeException with the user-defined failure code.
		if (_arr1 != null) {

			try {
				arr1 = new String(_arr1, "UTF-8");
			} catch (UnsupportedEncodingException uee) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, uee) ;
			}
		}

		return arr1;
	}

	/**
	 * Name of this configuration.
	 */
	public String getName() {

		byte[] _arr1 = nativeGetName(getHandle());
		String arr1 = null;

		if (_arr1 != null) {

			try {
				arr1 = new String(_arr1, "UTF-8");
			} catch (UnsupportedEncodingException uee) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, uee) ;
			}
		}

		return arr1;
	}

	/**
	 * Value of this configuration.
	 */
	public CoreElement getValue() {

		long _handle = nativeGetValue(getHandle());
		return CoreElement.createCoreElementFromHandle(_handle);
	}

	public void setValue(CoreElement value) {

		// Passing null sends handle 0 to native code as the new value.
		long _value = (value != null ? value.getHandle() : (long)0);
		nativeSetValue(getHandle(), _value);
	}

	@Override
	protected void finalize() throws Throwable {

		// Exceptions from the release are printed rather than rethrown, and super.finalize runs
		// regardless.
		try {

			disposeInner();

		} catch (Exception e) {

			System.err.println("Error - exception thrown in finalizer of CoreDictionarySymbolStyleConfiguration.\n" + e.getMessage());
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

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	private void disposeInner() {

		// The flag changes only once, so nativeDestroy is never called twice for one wrapper; the
		// handle is set to zero afterwards.
		if (mDisposed.compareAndSet(false, true)) {

			if (getHandle() != 0) {

				nativeDestroy(getHandle());
			}

			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetDomain(long handle);

	private static native byte[] nativeGetInfo(long handle);

	private static native byte[] nativeGetName(long handle);

	private static native long nativeGetValue(long handle);

	private static native void nativeSetValue(long handle, long value);
}
