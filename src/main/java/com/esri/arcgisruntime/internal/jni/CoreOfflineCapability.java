package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java view of a native offline capability result; it owns its handle until disposed.
 */
public class CoreOfflineCapability {

	static {
		// Loads the runtime library before any native method here runs.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Makes disposal run only once, across dispose() and finalize().
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mHandle;
	protected void setHandle(long handle) {
		mHandle = handle;
	}			
	public long getHandle() {
		return mHandle;
	}
	/**
	 * Takes ownership of the given handle; a zero handle gives null.
	 */
	public static CoreOfflineCapability createCoreOfflineCapabilityFromHandle(long handle) {
		CoreOfflineCapability result = null;
		if (handle != 0) {
			result = new CoreOfflineCapability();
			if( result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}
	protected CoreOfflineCapability() {
	}

	public CoreError getError() {
		CoreError result;

		// Returns null when the native side has no error.
		result = CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
	
		return (result);

	}

	private static native long nativeGetError(long nativeHandle);
	public boolean getRemainsOnline() {
		boolean result;

		result = nativeGetRemainsOnline(getHandle());
	
		return (result);

	}

	private static native boolean nativeGetRemainsOnline(long nativeHandle);
	public boolean getSupportsOffline() {
		boolean result;

		result = nativeGetSupportsOffline(getHandle());
	
		return (result);

	}

	private static native boolean nativeGetSupportsOffline(long nativeHandle);

	/**
		Handle destruction of native resources for the managed areas of this CoreOfflineCapability.
	}*/
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreOfflineCapability.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
	/**
		Initiates destruction of the native resources owned by this CoreOfflineCapability.
	}*/
	public void dispose() {
		disposeInner();
	}			
	/**
		Inner method to handle disposal of this CoreOfflineCapability.
	}*/
	private void disposeInner() {

		// check if this has already been disposed
		if (mDisposed.compareAndSet(false, true)) {
			// destroy the native resources
			if (getHandle() != 0) {
				// NOTE: don't reset mHandle since we use it in nativeDestroy,
				//		 as well as all getters/properties
				nativeDestroy(getHandle());
			}
			// Later calls then pass handle 0 to native code instead of a freed pointer.
			setHandle(0);
		}
	}
	protected static native void nativeDestroy(long nativeHandle);

}
