/*
 * Wraps a native edit result and reports whether it completed with errors, its edit operation,
 * error, global id and object id. createFromHandle reads the native object type and dispatches to
 * the matching factory, so a feature edit result handle becomes a CoreFeatureEditResult, which the
 * assignment requires to be a CoreEditResult subtype. Integer codes from the native side become
 * enums through fromValue, which throws UnsupportedOperationException for an unknown code. dispose
 * or finalization destroys the native object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Describes the objectId, globalId, and result of editing a feature
 */
public class CoreEditResult {

	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	public static CoreEditResult createFromHandle(long handle) {
		CoreEditResult result = null;
		if (handle != 0) {
			// fromValue throws for codes outside the enum; UNKNOWN (-1) does map, but then reaches
			// the default branch and throws.
			CoreEditResultType type = CoreEditResultType.fromValue(nativeGetObjectType(handle));
			switch (type) {
			case FEATUREEDITRESULT:
				result = CoreFeatureEditResult.createCoreFeatureEditResultFromHandle(handle);
				break;
			case EDITRESULT:
				// Builds a plain wrapper; createCoreEditResultFromHandle itself never checks the
				// type, so callers can bypass this dispatch.
				result = CoreEditResult.createCoreEditResultFromHandle(handle);
				break;
			default:
				throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
			}
		}
		return result;
	}

	public static CoreEditResult createCoreEditResultFromHandle(long handle) {
		CoreEditResult result = null;
		if (handle != 0) {
			result = new CoreEditResult();

			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}
		return result;
	}

	protected CoreEditResult() {
	}

	public long getHandle() {
		return this.mHandle;
	}

	/**
	 * Indicates if completed with errors
	 * @return
	 */
	public boolean getCompletedWithErrors(){
		return nativeGetCompletedWithErrors(getHandle());
	}

	/**
	 * Gets the edit operation
	 * @return
	 */
	public CoreEditOperation getEditOperation(){
		// For example, a native code of 2 yields DELETE, while a code of 5 throws
		// UnsupportedOperationException.
		return CoreEditOperation.fromValue(nativeGetEditOperation(getHandle()));
	}

	/**
	 * Gets the error
	 * @return
	 */
	public CoreError getError(){
		// The native error handle is passed to CoreError's factory to build the wrapper.
		return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
	}

	/**
	 * Gets the global id
	 * @return
	 */
	public String getGlobalId(){
		byte[] result = nativeGetGlobalId(getHandle());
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
	 * Gets the object id
	 * @return
	 */
	public long getObjectId(){
		return nativeGetObjectId(getHandle());
	}

	/**
	 * Gets the EditResult type
	 * @return
	 */
	public CoreEditResultType getObjectType(){
		return CoreEditResultType.fromValue(nativeGetObjectType(getHandle()));
	}

	@Override
	protected void finalize() throws Throwable {
		try {

			disposeInner();

		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreEditResult.\n" + e.getMessage());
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
		// Only the first caller destroys the handle; later calls do nothing.
		if (mDisposed.compareAndSet(false, true)) {			
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Zeroing the handle makes later getters pass 0 to the native side.
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);

	private static native boolean nativeGetCompletedWithErrors(long handle);

	private static native int nativeGetEditOperation(long handle);

	private static native long nativeGetError(long handle);

	private static native byte[] nativeGetGlobalId(long handle);

	private static native long nativeGetObjectId(long handle);

	private static native int nativeGetObjectType(long handle);
}
