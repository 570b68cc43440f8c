package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Owns a native insets value; the handle is 0 once disposed.
 */
public class CoreInsets {
	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Handle 0 gives null; otherwise ownership of the handle moves to the returned wrapper.
	 */
	public static CoreInsets createCoreInsetsFromHandle(long handle) {
		CoreInsets ret = null;
		if(handle != 0) {
			ret = new CoreInsets();
			if(ret.mHandle != 0) {
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(handle);
		}
		return ret;
	}

	/**
	 * Constructor. Called internally from the handle factory method.
	 */
	protected CoreInsets() {
	}

	/**
	 * Initializes a new instance of the Insets struct with specified offset coordinates.
	 *
	 * @param top The top offset, in device-independent pixels. Must not be negative.
	 * @param right The right offset, in device-independent pixels. Must not be negative.
	 * @param bottom The bottom offset, in device-independent pixels. Must not be negative.
	 * @param left The left offset, in device-independent pixels. Must not be negative.
	 */
	public CoreInsets(double top, double right, double bottom, double left) {
	// No sign checks are done here; negative offsets are passed to native code as given.
	setHandle(nativeCreate(top, right, bottom, left));

	}

	/**
	 * Returns the handle of this object, to be used in native application code. Called internally from the native application code.
	 */
	public long getHandle() {
		return mHandle;
	}

	/**
	 * The bottom offset, in device-independent pixels. Must not be negative.
	 */
	public double getBottom() {

		return nativeGetBottom(getHandle());
	}

	/**
	 * The bottom offset, in device-independent pixels. Must not be negative.
	 */
	public void setBottom(double value) {
		// Value is not validated here despite the non-negative rule.
		nativeSetBottom(getHandle(), value);


	}

	/**
	 * The left offset, in device-independent pixels. Must not be negative.
	 */
	public double getLeft() {

		return nativeGetLeft(getHandle());
	}

	/**
	 * The left offset, in device-independent pixels. Must not be negative.
	 */
	public void setLeft(double value) {
		nativeSetLeft(getHandle(), value);


	}

	/**
	 * The right offset, in device-independent pixels. Must not be negative.
	 */
	public double getRight() {

		return nativeGetRight(getHandle());
	}

	/**
	 * The right offset, in device-independent pixels. Must not be negative.
	 */
	public void setRight(double value) {
		nativeSetRight(getHandle(), value);


	}

	/**
	 * The top offset, in device-independent pixels. Must not be negative.
	 */
	public double getTop() {

		return nativeGetTop(getHandle());
	}

	/**
	 * The top offset, in device-independent pixels. Must not be negative.
	 */
	public void setTop(double value) {
		nativeSetTop(getHandle(), value);


	}

	/**
	 * Flag indicating if all the offset values are equal to zero.
	 */
	public boolean getIsEmpty() {

		// True only when all four offsets are 0, e.g. (0, 0, 0, 0); (0, 1, 0, 0) gives false.
		return nativeGetIsEmpty(getHandle());
	}

	/**
	 * Override finalize to allow disposing the native pointer when garbage collected.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			// Safe after an explicit dispose(), since disposeInner acts only once.
			disposeInner();
		}
		catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreInsets.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
	}

	/**
	 *  Sets a new handle in this class.
	 * 
	 *  Internal use only.
	 * @param newHandle the native handle
	 */
	protected void setHandle(long newHandle) {
		this.mHandle = newHandle;
	}

	public void dispose() {
	disposeInner();
	}


	/**
	 * Disposes the handle (helper method)
	 */
	private void disposeInner() {
		// Uses compare and set to ensure a single execution, even with concurrent calls to this disposeInner()
		if(mDisposed.compareAndSet(false, true)) {
			// Skips the native destroy for wrappers that never held a handle.
			if(getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Cleared so later calls pass handle 0 instead of a freed pointer.
			setHandle(0);
		}
	}

	// Native private methods
	private static native long nativeCreate(double top, double right, double bottom, double left);
	protected static native void nativeDestroy(long handle);

	private static native double nativeGetBottom(long handle);

	private static native boolean nativeGetIsEmpty(long handle);

	private static native double nativeGetLeft(long handle);

	private static native double nativeGetRight(long handle);

	private static native double nativeGetTop(long handle);

	private static native void nativeSetBottom(long handle, double value);

	private static native void nativeSetLeft(long handle, double value);

	private static native void nativeSetRight(long handle, double value);

	private static native void nativeSetTop(long handle, double value);

}
