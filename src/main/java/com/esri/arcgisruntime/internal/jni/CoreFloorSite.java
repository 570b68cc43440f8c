package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * FloorSite views a groups floor facilities by site.
 */
public class CoreFloorSite implements CoreInstanceId {
	static {
		// Loads and initializes the native runtime before any native method of this class can be
		// called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Wraps an existing native handle; a zero handle yields null rather than an empty wrapper.
	 */
	public static CoreFloorSite createCoreFloorSiteFromHandle(long handle) {
		CoreFloorSite result = null;

		if (handle != 0) {
			result = new CoreFloorSite();
			// The protected constructor never allocates, so this is normally false; it guards
			// against leaking a handle if construction ever creates one.
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}

		return result;
	}

	protected CoreFloorSite() {
	}

	/**
	 * @brief A convenience getter for native code use to access the mHandle property.
	 */
	public long getHandle() {
		return mHandle;
	}

	public CoreArray getFacilities() {
		return CoreArray.createFromHandle(nativeGetFacilities(getHandle()));
	}

	public CoreGeometry getGeometry() {
		return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
	}

	@Override
	public Long getInstanceId() {
		// The id is fetched from native code once and cached; two racing threads may both fetch,
		// and the last write wins.
		if (mInstanceId == null) {
			mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
		}
		return mInstanceId;
	}

	public String getName() {
		String result = null;
		byte[] rawResult = null;

		// A null byte array from native code is passed through as a null name rather than an empty
		// string.
		rawResult = nativeGetName(getHandle());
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

	public String getSiteId() {
		String result = null;
		byte[] rawResult = null;

		// Null from native code means no site id and is returned as null.
		rawResult = nativeGetSiteId(getHandle());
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

	/**
	 * @brief finalize nulls out the Handle for the corresponding native object. This is to make sure that we do not try
	 *        to double delete the native object.
	 */
	@Override
	protected void finalize() throws Throwable {
		// A failure during disposal is logged rather than rethrown so that super.finalize still
		// runs.
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreFloorSite." + "\n" + e.getMessage());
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
		// compareAndSet makes disposal run at most once, even when dispose and the finalizer race.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// The handle is zeroed after destruction so later calls pass 0 instead of a freed
			// pointer.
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

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetFacilities(long handle);

	private static native long nativeGetGeometry(long handle);

	private static native long nativeGetInstanceId(long handle);

	private static native byte[] nativeGetName(long handle);

	private static native byte[] nativeGetSiteId(long handle);

}
