package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Contains editor tracking setting properties
 */
public class CoreEditorTrackingInfo {

	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Takes ownership of the handle, which is destroyed on dispose() or finalization. A handle of
	 * 0 gives null.
	 */
	public static CoreEditorTrackingInfo createCoreEditorTrackingInfoFromHandle(long handle) {
		CoreEditorTrackingInfo result = null;
		if (handle != 0) {
			result = new CoreEditorTrackingInfo();

			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}
		return result;
	}

	protected CoreEditorTrackingInfo() {
	}

	public long getHandle() {
		return this.mHandle;
	}

	/**
	 * Gets whether the data set allows anonymous deleting of its features
	 * @return
	 */
	public boolean getAllowAnonymousToDelete(){
		// This class has only getters. Each call reads the flag from the native object, with
		// nothing cached on the Java side.
		return nativeGetAllowAnonymousToDelete(getHandle());
	}

	/**
	 * Gets whether the data set allows anonymous updating of its features
	 * @return
	 */
	public boolean getAllowAnonymousToUpdate(){
		return nativeGetAllowAnonymousToUpdate(getHandle());
	}

	/**
	 * Gets whether the data set allows others to delete its features
	 * @return
	 */
	public boolean getAllowOthersToDelete(){
		return nativeGetAllowOthersToDelete(getHandle());
	}

	/**
	 * Gets whether the data set allows others to update its features
	 * @return
	 */
	public boolean getAllowOthersToUpdate(){
		return nativeGetAllowOthersToUpdate(getHandle());
	}

	/**
	 * Gets whether editor tracking is currently enabled or not
	 * @return
	 */
	public boolean getEditorTrackingEnabled(){
		return nativeGetEditorTrackingEnabled(getHandle());
	}

	/**
	 * Gets whether the data set provides a ready-to-use ownership-based access control system
	 * @return
	 */
	public boolean getOwnershipBasedAccessControlEnabled(){
		return nativeGetOwnershipBasedAccessControlEnabled(getHandle());
	}

	/**
	 * Frees the native object if dispose() was never called. Exceptions are printed so that
	 * super.finalize() still runs.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {

			disposeInner();

		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreEditorTrackingInfo.\n" + e.getMessage());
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

	/**
	 * compareAndSet ensures a single destroy even when dispose() and finalization race.
	 */
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {			
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);

	private static native boolean nativeGetAllowAnonymousToDelete(long handle);

	private static native boolean nativeGetAllowAnonymousToUpdate(long handle);

	private static native boolean nativeGetAllowOthersToDelete(long handle);

	private static native boolean nativeGetAllowOthersToUpdate(long handle);

	private static native boolean nativeGetEditorTrackingEnabled(long handle);

	private static native boolean nativeGetOwnershipBasedAccessControlEnabled(long handle);
}
