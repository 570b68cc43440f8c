package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper owning one native entity info object; released once by dispose or finalize.
 */
public class CoreDynamicEntityInfo {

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
	public static CoreDynamicEntityInfo createCoreDynamicEntityInfoFromHandle(long nativeHandle) {
		CoreDynamicEntityInfo dynamicEntityInfo = null;
		if (nativeHandle != 0) {
			dynamicEntityInfo = new CoreDynamicEntityInfo();
			// Always 0 for a new instance, so this destroy is not reached here.
			if (dynamicEntityInfo.mHandle != 0) {
				nativeDestroy(dynamicEntityInfo.mHandle);
			}
			// Ownership of nativeHandle passes to this wrapper.
			dynamicEntityInfo.setHandle(nativeHandle);
		}
		return dynamicEntityInfo;
	}

	/**
	 * Base Constructor. This constructor should not be called directly, rather
	 * the factory method createCoreDynamicEntityInfoFromHandle should
	 * be used to return a correctly constructed class.
	 */
	protected CoreDynamicEntityInfo() {
	}

	/**
	 * Gets the 64-bit Java long value of the memory address of the C++ class.
	 *
	 *@return The 64-bit long value of the memory address of the C++ class.
	 */
	public long getHandle() {
		return mHandle;
	}

	/**
	 * Gets the dynamic entity.
	 */
	public CoreDynamicEntity getDynamicEntity() { return CoreDynamicEntity.createCoreDynamicEntityFromHandle(nativeGetDynamicEntity(getHandle())); }

	/**
	 * Called automatically by garbage collector when this object is finalizing.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			// Logged so a failing destroy does not block super.finalize.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreDynamicEntityInfo.\n" + e.getMessage());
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
		// Prevents a second native destroy when dispose and finalize both run.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Later native calls then receive 0 instead of a freed handle.
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long nativeHandle);

	private static native long nativeGetDynamicEntity(long nativeHandleHandle);
}
