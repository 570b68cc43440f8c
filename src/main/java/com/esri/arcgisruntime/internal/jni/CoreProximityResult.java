/*
 * Read-only wrapper around a native proximity result handle. Each getter passes the handle to a
 * native function: the coordinate comes back as a new CorePoint wrapper, and the distance and
 * indices come back as primitives. Instances are created only through the factory, which takes
 * ownership of the handle. dispose and finalize share disposeInner, which destroys the native
 * object once and then zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreProximityResult {

	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected static native void nativeDestroy(long handle );
	private static native long nativeGetCoordinate(long handle );
	private static native double nativeGetDistance(long handle );
	private static native long nativeGetPartIndex(long handle );
	private static native long nativeGetPointIndex(long handle );

	static { ArcGISRuntimeEnvironment.initialize(); }

	/**
	 * Returns null for a zero handle; otherwise the wrapper adopts the handle and destroys it when
	 * disposed or finalized.
	 */
	public static CoreProximityResult createCoreProximityResultFromHandle(long handle) {
		CoreProximityResult result = null;
		if (handle != 0) {
			result = new CoreProximityResult();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}
	
	protected CoreProximityResult() { }

	public long getHandle() {
		return this.mHandle;
	}

	/**
	 * Returns a new CorePoint wrapper on each call.
	 */
	public CorePoint getCoordinate() {
		long nativeHandle = nativeGetCoordinate(getHandle());
		return CorePoint.createCorePointFromHandle(nativeHandle);
	}

	public double getDistance() {
		return nativeGetDistance(getHandle());
	}

	/**
	 * Returned as a long straight from native code, with no range check here.
	 */
	public long getPartIndex() {
		return nativeGetPartIndex(getHandle());
	}

	public long getPointIndex() {
		return nativeGetPointIndex(getHandle());
	}

	/**
	 * Exceptions from disposal are printed and swallowed so that super.finalize always runs.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreProximityResult.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle)
	{
		this.mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	/**
	 * The compare-and-set lets only the first of dispose and the finalizer destroy the native
	 * object; afterwards the handle is 0.
	 */
	private void disposeInner()
	{
		if (this.mDisposed.compareAndSet(false, true)) {
			if (this.getHandle() != 0) {
				nativeDestroy(this.getHandle());
			}
			this.setHandle(0L);
		}
	}
}
