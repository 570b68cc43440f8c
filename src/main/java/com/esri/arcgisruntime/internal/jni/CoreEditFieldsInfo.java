/*
 * Wraps a native object, held through a long handle, that supplies five string values: the
 * creation date, creator, edit date and editor field names, and a realm. Each getter passes the
 * handle to a native method that returns UTF-8 bytes and decodes them into a String, or returns
 * null when the native side returns null. Instances come from createCoreEditFieldsInfoFromHandle,
 * and dispose or finalization releases the native object at most once, guarded by an atomic flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Contains field names used to track Edit operations
 */
public class CoreEditFieldsInfo {

	/**
	 * Native handle; 0 means no native object is attached, either never set or already released by
	 * disposeInner.
	 */
	protected long mHandle;
	/**
	 * Flipped once by disposeInner, so nativeDestroy runs at most once even when dispose and
	 * finalize both run or threads race.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		// Runs the runtime environment setup when the class loads, before any native method here
		// can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for a 0 handle; otherwise the new wrapper takes the handle and destroys it on
	 * dispose or finalization.
	 */
	public static CoreEditFieldsInfo createCoreEditFieldsInfoFromHandle(long handle) {
		CoreEditFieldsInfo result = null;
		if (handle != 0) {
			result = new CoreEditFieldsInfo();

			// The protected constructor leaves mHandle at 0, so this branch does not run for a
			// freshly built wrapper.
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}
		return result;
	}

	protected CoreEditFieldsInfo() {
	}

	public long getHandle() {
		return this.mHandle;
	}

	/**
	 * Gets the creation date field
	 * @return
	 */
	public String getCreationDateField(){
		// A null byte array from the native side gives a null result rather than an empty string.
		byte[] result = nativeGetCreationDateField(getHandle());
		String ret = null;
		if (result != null) {
			try {
				// Java guarantees UTF-8 support, so this catch exists only for the checked
				// exception; any failure is rethrown as an ArcGISRuntimeException.
				ret = new String(result, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return ret;
	}

	/**
	 * Gets the feature creator field
	 * @return
	 */
	public String getCreatorField(){
		byte[] result = nativeGetCreatorField(getHandle());
		String ret = null;
		if (result != null) {
			try {
				ret = new String(result, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return ret;
	}

	/**
	 * Gets the last edit date field
	 * @return
	 */
	public String getEditDateField(){
		byte[] result = nativeGetEditDateField(getHandle());
		String ret = null;
		if (result != null) {
			try {
				ret = new String(result, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return ret;
	}

	/**
	 * Gets the last editor field
	 * @return
	 */
	public String getEditorField(){
		byte[] result = nativeGetEditorField(getHandle());
		String ret = null;
		if (result != null) {
			try {
				ret = new String(result, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return ret;
	}

	/**
	 * Gets the realm field
	 * @return
	 */
	public String getRealm(){
		byte[] result = nativeGetRealm(getHandle());
		String ret = null;
		if (result != null) {
			try {
				ret = new String(result, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return ret;
	}

	@Override
	protected void finalize() throws Throwable {
		try {

			// A failure while releasing is printed rather than thrown, and the finally block still
			// calls super.finalize.
			disposeInner();

		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreEditFieldsInfo.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
	    this.mHandle = handle;
    }

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet makes every call after the first a no-op, whichever of dispose or finalize
		// comes first.
		if (mDisposed.compareAndSet(false, true)) {			
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// After release the handle is 0, so any later getter passes 0 to the native side.
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);

	private static native byte[] nativeGetCreationDateField(long handle);

	private static native byte[] nativeGetCreatorField(long handle);

	private static native byte[] nativeGetEditDateField(long handle);

	private static native byte[] nativeGetEditorField(long handle);

	private static native byte[] nativeGetRealm(long handle);
}
