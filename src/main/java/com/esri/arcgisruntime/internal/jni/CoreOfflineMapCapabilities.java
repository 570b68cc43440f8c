package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java view of native offline map capabilities; it owns its handle until disposed.
 */
public class CoreOfflineMapCapabilities {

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
	public static CoreOfflineMapCapabilities createCoreOfflineMapCapabilitiesFromHandle(long handle) {
		CoreOfflineMapCapabilities result = null;
		if (handle != 0) {
			result = new CoreOfflineMapCapabilities();
			if( result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}
	protected CoreOfflineMapCapabilities() {
	}

	/**
	        Indicates whether or not there are errors.
	}*/
	public boolean getHasErrors() {
		boolean result;

		result = nativeGetHasErrors(getHandle());
	
		return (result);

	}

	private static native boolean nativeGetHasErrors(long nativeHandle);

	public CoreDictionary getLayerCapabilities() {
		CoreDictionary result;

		// Each call gives a new owning dictionary wrapper, or null, which the caller must dispose.
		result = CoreDictionary.createCoreDictionaryFromHandle(nativeGetLayerCapabilities(getHandle()));
	
		return (result);

	}

	private static native long nativeGetLayerCapabilities(long nativeHandle);

	public CoreDictionary getTableCapabilities() {
		CoreDictionary result;

		// Same ownership as getLayerCapabilities: a new wrapper per call, or null.
		result = CoreDictionary.createCoreDictionaryFromHandle(nativeGetTableCapabilities(getHandle()));
	
		return (result);

	}

	private static native long nativeGetTableCapabilities(long nativeHandle);

	/**
		Handle destruction of native resources for the managed areas of this CoreOfflineMapCapabilities.
	}*/
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreOfflineMapCapabilities.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
	/**
		Initiates destruction of the native resources owned by this CoreOfflineMapCapabilities.
	}*/
	public void dispose() {
		disposeInner();
	}			
	/**
		Inner method to handle disposal of this CoreOfflineMapCapabilities.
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
