package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A GUID value object.
 */
public class CoreGUID {
	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Wraps an existing native GUID; zero yields null. Since the no-argument constructor
	 * allocates, that fresh native GUID is destroyed before the handle is replaced.
	 */
	public static CoreGUID createCoreGUIDFromHandle(long handle) {
		CoreGUID result = null;

		if (handle != 0) {
			result = new CoreGUID();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}

		return result;
	}

	/**
	 * Creates a new GUID.
	 */
	public CoreGUID() {
		setHandle(nativeCreate());
	}

	/**
	 * Creates a GUID from a string representation.
	 * 
	 * @param guid string representation of the guid
	 */
	public CoreGUID(String guid) {
		// The string is parsed by native code, which decides how malformed input is handled.
		setHandle(nativeCreateFromString(guid));
	}

	/**
	 * @brief A convenience getter for native code use to access the mHandle property.
	 */
	public long getHandle() {
		return mHandle;
	}

	/**
	 * This overloads rather than overrides Object.equals, so collections using equals(Object)
	 * ignore it; a null argument is compared as handle 0.
	 */
	public boolean equals(CoreGUID other) {
		return nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
	}

	/**
	 * Native hash value; hashCode is not overridden to use it.
	 */
	public long hash() {
		return nativeHash(getHandle());
	}

	@Override
	public String toString() {
		String result = null;
		byte[] rawResult = null;

		rawResult = nativeToString(getHandle());
		// Null from native code becomes a null string, not "null".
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
		try {
			// Exceptions from disposal are logged so that super.finalize still runs.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreGUID." + "\n" + e.getMessage());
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
		// Only the first caller destroys the native GUID; later calls do nothing.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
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

	private static native long nativeCreate();

	private static native long nativeCreateFromString(String guid);

	protected static native void nativeDestroy(long handle);

	private static native boolean nativeEquals(long handle, long other);

	private static native long nativeHash(long handle);

	private static native byte[] nativeToString(long handle);

}
