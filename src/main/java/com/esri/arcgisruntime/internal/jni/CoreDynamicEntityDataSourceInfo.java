package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper owning one native data source info object; text getters convert UTF-8 bytes returned by
 * native code.
 */
public class CoreDynamicEntityDataSourceInfo {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * The 64-bit Java long value of the memory address of the C++ class cast to
	 * POINTER.
	 */
	protected long mHandle;

	/**
	 * Static factory method to create an instance of this class.
	 *
	 * This method is used so that a null can be returned in the event where a
	 * null pointer is passed in. It also ensure that any prior references (Jave
	 * wrappers around the same native pointer) are cleaned up first. This
	 * prevents a pointer being double deleted.
	 *
	 * @param nativeHandle
	 *            native pointer to a C++ managed object
	 * @return a Java class wrapper around a C++ object, or null if nativeHandle
	 *         is zero.
	 */
	public static CoreDynamicEntityDataSourceInfo createCoreDynamicEntityDataSourceInfoFromHandle(long nativeHandle) {
		CoreDynamicEntityDataSourceInfo dynamicEntityDataSourceInfo = null;
		if (nativeHandle != 0) {
			dynamicEntityDataSourceInfo = new CoreDynamicEntityDataSourceInfo();
			// A new instance starts with handle 0, so this branch is not taken here.
			if (dynamicEntityDataSourceInfo.mHandle != 0) {
				nativeDestroy(dynamicEntityDataSourceInfo.mHandle);
			}
			dynamicEntityDataSourceInfo.setHandle(nativeHandle);
		}
		return dynamicEntityDataSourceInfo;
	}

	/**
	 * Base Constructor. This constructor should not be called directly, rather
	 * the factory method createCoreDynamicEntityDataSourceInfoFromHandle
	 * should be used to return a correctly constructed class.
	 */
	protected CoreDynamicEntityDataSourceInfo() {
	}

	/**
	 * Creates a new native object that this wrapper owns; a null fields array is sent as handle 0.
	 */
	public CoreDynamicEntityDataSourceInfo(String entityIdFieldName, CoreArray fields) {
		setHandle(nativeCreateWithIdFieldNameAndFields(entityIdFieldName, fields != null ? fields.getHandle() : 0));
	}

	/**
	 * Gets the 64-bit Java long value of the memory address of the C++ class.
	 *
	 *@return The 64-bit long value of the memory address of the C++ class.
	 */
	public long getHandle() {
		return mHandle;
	}

	public String getDescription() {
		String result = null;
		byte[] nativeResult = nativeGetDescription(getHandle());
		// A null byte array from native code yields a null String, not an empty one.
		if (nativeResult != null) {
			try {
				// UTF-8 is always supported by the JVM, so this catch is not expected to fire; it
				// is wrapped as a runtime exception if it does.
				result = new String(nativeResult, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
				ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;
	}
	public void setDescription(String value) { nativeSetDescription(getHandle(), value); }
	public String getEntityIdFieldName() {
		String result = null;
		byte[] nativeResult = nativeGetEntityIdFieldName(getHandle());
		if (nativeResult != null) {
			try {
				// Same UTF-8 decoding as getDescription; null bytes give null.
				result = new String(nativeResult, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
				ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;
	}
	public CoreArray getFields() { return CoreArray.createFromHandle(nativeGetFields(getHandle())); }
	public CoreEnvelope getFullExtent() { return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle())); }
	/**
	 * Null extent is passed as handle 0.
	 */
	public void setFullExtent(CoreEnvelope value) { nativeSetFullExtent(getHandle(), value != null ? value.getHandle() : 0); }
	public CoreSpatialReference getSpatialReference() { return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle())); }
	/**
	 * Null spatial reference is passed as handle 0.
	 */
	public void setSpatialReference(CoreSpatialReference value) { nativeSetSpatialReference(getHandle(), value != null ? value.getHandle() : 0); }

	/**
	 * Called automatically by garbage collector when this object is finalizing.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			// Exceptions are logged so finalization continues to super.finalize.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreDynamicEntityDataSourceInfo.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Cleanly deletes all resources used by the C++ object. This will cause
	 * this Java object to be unusable. Should use this method when finished
	 * with all references to this object. It may be called safely multiple
	 * times.
	 */
	public void dispose() {
		disposeInner();
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Dispose code common to both dispose and finalize.
	 */
	private void disposeInner() {
		// Ensures a single native destroy even if dispose and finalize both run.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Later calls then pass handle 0 instead of a freed pointer.
			setHandle(0);
		}
	}

	private static native long nativeCreateWithIdFieldNameAndFields(String entityIdFieldNameHandle, long fieldsHandle);

	protected static native void nativeDestroy(long nativeHandle);

	private static native byte[] nativeGetDescription(long nativeHandleHandle);

	private static native void nativeSetDescription(long nativeHandleHandle, String valueHandle);

	private static native byte[] nativeGetEntityIdFieldName(long nativeHandleHandle);

	private static native long nativeGetFields(long nativeHandleHandle);

	private static native long nativeGetFullExtent(long nativeHandleHandle);

	private static native void nativeSetFullExtent(long nativeHandleHandle, long valueHandle);

	private static native long nativeGetSpatialReference(long nativeHandleHandle);

	private static native void nativeSetSpatialReference(long nativeHandleHandle, long valueHandle);
}
