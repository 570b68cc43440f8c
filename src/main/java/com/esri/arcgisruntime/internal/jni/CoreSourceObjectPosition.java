/*
 * Holds a native object that records a position together with a source index and a source object
 * id, and keeps only its handle on the Java side. Each getter and setter forwards the handle to a
 * static native method. The native object is freed at most once, by dispose or by finalization,
 * guarded by mDisposed. The static initializer calls ArcGISRuntimeEnvironment.initialize when the
 * class is initialized, before any of its native methods can run.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSourceObjectPosition {
	/**
	 * Flips from false to true exactly once, so nativeDestroy runs at most once even if dispose
	 * and the finalizer both run or race.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mHandle;

	/**
	 * Returns null for handle 0. The protected constructor leaves mHandle at 0, so the destroy
	 * branch is skipped and the handle is simply adopted; the wrapper then destroys it on dispose.
	 */
	public static CoreSourceObjectPosition createCoreSourceObjectPositionFromHandle(long handle) {
		CoreSourceObjectPosition position = null;
		if (handle != 0L) {
			position = new CoreSourceObjectPosition();
			if (position.mHandle != 0L) {
				nativeDestroy(position.mHandle);
			}
			position.setHandle(handle);
		}
		return position;
	}

	protected static native void nativeDestroy(long handle);

	protected CoreSourceObjectPosition() {
	}

	private static native long nativeCreateWithPosition(int sourceIndex, long sourceObjectId, double position);

	public CoreSourceObjectPosition(int sourceIndex, long sourceObjectId, double position) {
		setHandle(nativeCreateWithPosition(sourceIndex, sourceObjectId, position));
	}

	public long getHandle() {
		return mHandle;
	}

	private static native double nativeGetPosition(long handle);

	public double getPosition() {
		return nativeGetPosition(getHandle());
	}

	private static native void nativeSetPosition(long handle, double position);

	public void setPosition(double position) {
		nativeSetPosition(getHandle(), position);
	}

	private static native int nativeGetSourceIndex(long handle);

	public int getSourceIndex() {
		return nativeGetSourceIndex(getHandle());
	}

	private static native void nativeSetSourceIndex(long handle, int sourceIndex);

	public void setSourceIndex(int sourceIndex) {
		nativeSetSourceIndex(getHandle(), sourceIndex);
	}

	private static native long nativeGetSourceObjectId(long handle);

	public long getSourceObjectId() {
		return nativeGetSourceObjectId(getHandle());
	}

	private static native void nativeSetSourceObjectId(long handle, long sourceObjectId);

	public void setSourceObjectId(long sourceObjectId) {
		nativeSetSourceObjectId(getHandle(), sourceObjectId);
	}

	/**
	 * Frees the native object if dispose was never called. Exceptions are printed instead of
	 * rethrown so that super.finalize still runs.
	 */
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreSourceObjectPosition.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	/**
	 * compareAndSet admits only the first caller. The handle is then set to 0, so any later getter
	 * or setter passes 0 to native code.
	 */
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0L) {
				nativeDestroy(getHandle());
			}
			setHandle(0L);
		}
	}

	static {
		// Runs when the class is initialized, ahead of any native call made by this class.
		ArcGISRuntimeEnvironment.initialize();
	}
}
