/*
 * Wraps a native field group behind a long handle and exposes it read-only: its name, whether its
 * editing is restrictive, and arrays of its fields and contingencies. Each getter passes the
 * handle to a static native method. Array handles are wrapped through CoreArray.createFromHandle,
 * and the name is decoded from UTF-8 bytes, with null staying null. The only constructor is
 * protected, so callers get instances from createCoreFieldGroupFromHandle, and dispose or
 * finalization frees the native object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A field group enables grouping related fields, giving them a single named interface so they can be edited collectively
 * and presented adjacent to one another in the application's user interface (UI).
*/
public class CoreFieldGroup {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

	/**
	 * A zero handle yields null. Otherwise the new wrapper owns the handle and destroys the native
	 * object when disposed.
	 */
	public static CoreFieldGroup createCoreFieldGroupFromHandle(long handle) {
		CoreFieldGroup instance = null;
		if (handle != 0) {
			instance = new CoreFieldGroup();
			if (instance.mHandle != 0) {
				CoreFieldGroup.nativeDestroy(instance.mHandle);
			}
			instance.setHandle(handle);
		}
		return instance;
	}

	protected CoreFieldGroup() {
	}

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected long mHandle;

	public long getHandle() {
		return mHandle;
	}


	public CoreArray getContingencies() {
		CoreArray returnValue = null;

		long nativecontingencies = 0;
		// Each call fetches the array from the native side again and wraps it in a new CoreArray,
		// so callers must not expect the same Java object twice.
		nativecontingencies = nativeGetContingencies(getHandle());

		returnValue = CoreArray.createFromHandle(nativecontingencies);

		return returnValue;
	}

	public CoreArray getFields() {
		CoreArray returnValue = null;

		long nativefieldNames = 0;
		nativefieldNames = nativeGetFields(getHandle());

		// The native result goes to CoreArray.createFromHandle without a check here, so its
		// handling of a zero handle decides what callers get.
		returnValue = CoreArray.createFromHandle(nativefieldNames);

		return returnValue;
	}

	public boolean getIsEditingRestrictive() {
		boolean returnValue = false;

		boolean nativeisEditingRestrictive = false;
		nativeisEditingRestrictive = nativeGetIsEditingRestrictive(getHandle());

		// Marshal native returnValue to Wrapper type
		returnValue = nativeisEditingRestrictive;

		return returnValue;
	}

	public String getName() {
		String nativeReturnValue = null;
		String returnValue = null;

		byte[] nativegroupName = null;
		nativegroupName = nativeGetName(getHandle());

		// Marshal native returnValue to Wrapper type
		if (nativegroupName != null) {
			try {
				nativeReturnValue = new String(nativegroupName, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		returnValue = nativeReturnValue;

		return returnValue;
	}


	/**
	 * Destroys native resources associated with this object.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception ex) {
			System.err.println("Error - exception thrown in finalizer of CoreFieldGroup.\n" + ex.getMessage());
			ex.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
     * Disposes this object by destroying the native object that this object wraps.
	 */
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet lets only the first of dispose and finalize destroy the handle. Zeroing it
		// afterwards means later getters pass 0 to native methods.
		if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
		}
	}

	protected static native void nativeDestroy(long mHandle);

	private static native long nativeGetContingencies(long mHandle);

	private static native long nativeGetFields(long mHandle);

	private static native boolean nativeGetIsEditingRestrictive(long mHandle);

	private static native byte[] nativeGetName(long mHandle);
}
