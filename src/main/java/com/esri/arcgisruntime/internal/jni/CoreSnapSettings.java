/*
 * Owns a native snap-settings object with an enabled flag, a tolerance and a collection of
 * per-source settings, all read and written through static native calls on mHandle. Lifetime
 * follows the same pattern as the other handle owners here, with an AtomicBoolean ensuring the
 * native object is destroyed at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSnapSettings {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Returns null for 0. Otherwise the native object made by the public constructor is destroyed
	 * and replaced by nativeHandle.
	 */
	public static CoreSnapSettings createCoreSnapSettingsFromHandle(long nativeHandle) {
		CoreSnapSettings object = null;
		if (nativeHandle != 0) {
			object = new CoreSnapSettings();
			if (object.mHandle != 0) {
				nativeDestroy(object.mHandle);
			}
			object.setHandle(nativeHandle);
		}
		return object;
	}

	public CoreSnapSettings() {
		super();
		this.setHandle(nativeCreate());

	}

	public long getHandle() {
		return mHandle;
	}

	public boolean getIsEnabled() {
		return nativeGetIsEnabled(this.getHandle());
	}

	public void setIsEnabled(boolean isEnabled) {
		nativeSetIsEnabled(this.getHandle(), isEnabled);
	}

	/**
	 * There is no setter for the source settings; the array is wrapped from whatever handle native
	 * code returns.
	 */
	public CoreArray getSourceSettings() {
		return CoreArray.createFromHandle(nativeGetSourceSettings(this.getHandle()));
	}

	public double getTolerance() {
		return nativeGetTolerance(this.getHandle());
	}

	public void setTolerance(double tolerance) {
		nativeSetTolerance(this.getHandle(), tolerance);
	}

	/**
	 * Takes no arguments beyond the handle, and its effect happens wholly on the native side.
	 */
	public void syncSourceSettings() {
		nativeSyncSourceSettings(this.getHandle());
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			this.disposeInner();
		}
		catch (Exception e) {
			String exceptionString;
			exceptionString = "Error - exception thrown in finalizer of " + CoreSnapSettings.class.getSimpleName() + ".\n";
			exceptionString += e.getMessage();
			System.err.println(exceptionString);
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
	}

	protected void setHandle(long nativeHandle) {
		mHandle = nativeHandle;
	}

	public void dispose() {
		this.disposeInner();
	}

	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			if (this.getHandle() != 0) {
				nativeDestroy(this.getHandle());
			}
			this.setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);

	private native static boolean nativeGetIsEnabled(long pointer);

	private native static void nativeSetIsEnabled(long handle, boolean isEnabled);

	private native static long nativeGetSourceSettings(long pointer);

	private native static double nativeGetTolerance(long pointer);

	private native static void nativeSetTolerance(long handle, double tolerance);

	private native static long nativeCreate();

	private native static void nativeSyncSourceSettings(long handle);

}
