package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Read-only wrapper over a native extension license; it has no public constructor, so instances
 * come only from createCoreExtensionLicenseFromHandle.
 */
public class CoreExtensionLicense {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	// Handle to the underlying native object
	protected long mHandle;

	// Java code should use createCoreExtensionLicenseFromHandle to wrap
	// an existing native handle (handling null too).
	protected CoreExtensionLicense() {
	}

	public long getHandle() {
		return mHandle;
	}

	public CoreDateTime getExpiry() {
		// Returns null when the native side reports no expiry, for example handle 0.
		return CoreDateTime.createCoreDateTimeFromHandle(nativeGetExpiry(getHandle()));
	}

	private static native long nativeGetExpiry(long handle);

	public boolean getIsPermanent() {
		return nativeGetIsPermanent(getHandle());
	}

	private static native boolean nativeGetIsPermanent(long handle);

	public CoreLicenseStatus getLicenseStatus() {
		return CoreLicenseStatus.fromValue(nativeGetLicenseStatus(getHandle()));
	}

	private static native int nativeGetLicenseStatus(long handle);

	public String getName() {
		String result = null;
		// Null bytes give a null name; other bytes are decoded as UTF-8.
		byte[] bytes = nativeGetName(getHandle());
		if (bytes != null) {
			try {
				result = new String(bytes, "UTF-8"); //$NON-NLS-1$
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;
	}

	private static native byte[] nativeGetName(long handle);

	// Dispose method for the native object
	protected static native void nativeDestroy(long handle);

	/**
	 * Frees the native object if dispose() was never called; errors are printed, and
	 * super.finalize() still runs.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreExtensionLicense.\n" + e.getMessage()); //$NON-NLS-1$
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
		// compareAndSet makes sure the native object is destroyed only once,
		// even if dispose() and the finalizer run on different threads.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	// Returns a CoreExtensionLicense if the handle is not zero, otherwise null
	public static CoreExtensionLicense createCoreExtensionLicenseFromHandle(long handle) {
		CoreExtensionLicense coreExtensionLicense = null;
		// The wrapper owns the handle from here on; disposing it destroys the native license
		// object.
		if (handle != 0) {
			coreExtensionLicense = new CoreExtensionLicense();

			if (coreExtensionLicense.mHandle != 0) {
				CoreExtensionLicense.nativeDestroy(coreExtensionLicense.mHandle);
			}
			coreExtensionLicense.setHandle(handle);
		}
		return coreExtensionLicense;
	}
}
