/*
 * Holds one native parameter object for generating a replica geodatabase and exposes its settings
 * as getter and setter pairs that forward the handle. Object-valued settings cross the boundary as
 * handles, enum-valued ones as integer codes and booleans as they are. The wrapper owns the
 * handle: it is released once, by dispose or by the finalizer, and is zero afterwards. clone wraps
 * the handle returned by nativeClone in a separate wrapper with its own lifetime.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Parameters used when generating a replica geodatabase.
 */
public class CoreGenerateGeodatabaseParameters implements CoreInstanceId {
	static {
		// Static initializer runs on first use of the class, before any native method here is
		// called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null when the handle is 0. The public constructor has already set a handle from
	 * nativeCreate, so that new native object is destroyed first; the given handle then belongs to
	 * the result and is destroyed when the result is disposed or finalized.
	 */
	public static CoreGenerateGeodatabaseParameters createCoreGenerateGeodatabaseParametersFromHandle(long handle) {
		CoreGenerateGeodatabaseParameters result = null;

		if (handle != 0) {
			result = new CoreGenerateGeodatabaseParameters();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}

		return result;
	}

	public CoreGenerateGeodatabaseParameters() {
		setHandle(nativeCreate());
	}

	/**
	 * @brief A convenience getter for native code use to access the mHandle property.
	 */
	public long getHandle() {
		return mHandle;
	}

	public CoreAttachmentSyncDirection getAttachmentSyncDirection() {
		return CoreAttachmentSyncDirection.fromValue(nativeGetAttachmentSyncDirection(getHandle()));
	}

	public void setAttachmentSyncDirection(CoreAttachmentSyncDirection value) {
		// A null argument throws NullPointerException at value.getValue() before any native call;
		// the other enum setters behave the same way.
		nativeSetAttachmentSyncDirection(getHandle(), value.getValue());
	}

	public CoreGeometry getExtent() {
		return CoreGeometry.createFromHandle(nativeGetExtent(getHandle()));
	}

	public void setExtent(CoreGeometry value) {
		// A null extent is sent as handle 0; the other object-valued setters below follow the same
		// rule.
		nativeSetExtent(getHandle(), value != null ? value.getHandle() : 0);
	}

	@Override
	public Long getInstanceId() {
		// Fetched from native code on the first call and cached in a volatile field, so later
		// calls, even after dispose, return the cached value without using the handle.
		if (mInstanceId == null) {
			mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
		}
		return mInstanceId;
	}

	public CoreVector getLayerOptions() {
		return CoreVector.createCoreVectorFromHandle(nativeGetLayerOptions(getHandle()));
	}

	public void setLayerOptions(CoreVector value) {
		nativeSetLayerOptions(getHandle(), value != null ? value.getHandle() : 0);
	}

	public CoreSpatialReference getOutSpatialReference() {
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutSpatialReference(getHandle()));
	}

	public void setOutSpatialReference(CoreSpatialReference value) {
		nativeSetOutSpatialReference(getHandle(), value != null ? value.getHandle() : 0);
	}

	public boolean getReturnAttachments() {
		return nativeGetReturnAttachments(getHandle());
	}

	public void setReturnAttachments(boolean value) {
		nativeSetReturnAttachments(getHandle(), value);
	}

	public boolean getSyncAnnotations() {
		return nativeGetSyncAnnotations(getHandle());
	}

	public void setSyncAnnotations(boolean value) {
		nativeSetSyncAnnotations(getHandle(), value);
	}

	public boolean getSyncContingentValues() {
		return nativeGetSyncContingentValues(getHandle());
	}

	public void setSyncContingentValues(boolean value) {
		nativeSetSyncContingentValues(getHandle(), value);
	}

	public boolean getSyncDimensions() {
		return nativeGetSyncDimensions(getHandle());
	}

	public void setSyncDimensions(boolean value) {
		nativeSetSyncDimensions(getHandle(), value);
	}

	public CoreSyncModel getSyncModel() {
		return CoreSyncModel.fromValue(nativeGetSyncModel(getHandle()));
	}

	public void setSyncModel(CoreSyncModel value) {
		nativeSetSyncModel(getHandle(), value.getValue());
	}

	public CoreUtilityNetworkSyncMode getUtilityNetworkSyncMode() {
		return CoreUtilityNetworkSyncMode.fromValue(nativeGetUtilityNetworkSyncMode(getHandle()));
	}

	public void setUtilityNetworkSyncMode(CoreUtilityNetworkSyncMode value) {
		nativeSetUtilityNetworkSyncMode(getHandle(), value.getValue());
	}

	@Override
	public CoreGenerateGeodatabaseParameters clone() {
		// The handle from nativeClone is taken over by a new wrapper through the factory, so that
		// wrapper's own dispose or finalizer releases it; a zero handle gives null.
		return createCoreGenerateGeodatabaseParametersFromHandle(nativeClone(getHandle()));
	}

	/**
	 * @brief finalize nulls out the Handle for the corresponding native object. This is to make sure that we do not try
	 *        to double delete the native object.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			// Shares disposeInner with dispose, so an object that was already disposed is not
			// destroyed a second time here.
			disposeInner();
		} catch (Exception e) {
			// Exceptions are logged and not rethrown, so finalization still reaches
			// super.finalize.
			System.err.println("Error - exception thrown in finalizer of CoreGenerateGeodatabaseParameters." + "\n"
					+ e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * @brief A convenience setter for native code use to access the mHandle property.
	 */
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Release all associated resources
	 */
	public void dispose() {
		disposeInner();
	}

	/**
	 * Hidden inner dispose.
	 */
	private void disposeInner() {
		// compareAndSet lets only the first caller reach nativeDestroy, whether it comes from
		// dispose or the finalizer and on whatever thread.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Zeroing the handle afterwards means later getters and setters pass handle 0 to
			// native code instead of a freed address.
			setHandle(0);
		}
	}

	/**
	 * @brief mHandle is pointer (onto the native side) that maps to a corresponding C++ object. The pointer is
	 *        reinterpret-cast from a long value..
	 */
	protected long mHandle;

	/**
	 * @brief The skeleton will have this field set to true once the native side of the object has been destroyed.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * @brief mInstanceId is used for redirection.
	 */
	private volatile Long mInstanceId;

	private static native long nativeClone(long handle);

	private static native long nativeCreate();

	protected static native void nativeDestroy(long handle);

	private static native int nativeGetAttachmentSyncDirection(long handle);

	private static native long nativeGetExtent(long handle);

	private static native long nativeGetInstanceId(long handle);

	private static native long nativeGetLayerOptions(long handle);

	private static native long nativeGetOutSpatialReference(long handle);

	private static native boolean nativeGetReturnAttachments(long handle);

	private static native boolean nativeGetSyncAnnotations(long handle);

	private static native boolean nativeGetSyncContingentValues(long handle);

	private static native boolean nativeGetSyncDimensions(long handle);

	private static native int nativeGetSyncModel(long handle);

	private static native int nativeGetUtilityNetworkSyncMode(long handle);

	private static native void nativeSetAttachmentSyncDirection(long handle, int value);

	private static native void nativeSetExtent(long handle, long value);

	private static native void nativeSetLayerOptions(long handle, long value);

	private static native void nativeSetOutSpatialReference(long handle, long value);

	private static native void nativeSetReturnAttachments(long handle, boolean value);

	private static native void nativeSetSyncAnnotations(long handle, boolean value);

	private static native void nativeSetSyncContingentValues(long handle, boolean value);

	private static native void nativeSetSyncDimensions(long handle, boolean value);

	private static native void nativeSetSyncModel(long handle, int value);

	private static native void nativeSetUtilityNetworkSyncMode(long handle, int value);

}
