/*
 * Owns a native per-source snap setting that exposes an enabled flag and the CoreElement source it
 * applies to. No constructor here creates a native object, so instances get their handle from the
 * factory. Dispose or finalization releases the handle at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSnapSourceSettings {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Because the protected constructor allocates nothing, mHandle is 0 and the destroy step is
	 * skipped. A 0 nativeHandle returns null.
	 */
	public static CoreSnapSourceSettings createCoreSnapSourceSettingsFromHandle(long nativeHandle) {
		CoreSnapSourceSettings object = null;
		if (nativeHandle != 0) {
			object = new CoreSnapSourceSettings();
			if (object.mHandle != 0) {
				nativeDestroy(object.mHandle);
			}
			object.setHandle(nativeHandle);
		}
		return object;
	}

	protected CoreSnapSourceSettings() {
		super();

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
	 * The source comes back as a handle wrapped by CoreElement's factory. There is no setter, so
	 * it cannot be changed from the Java side.
	 */
	public CoreElement getSource() {
		return CoreElement.createCoreElementFromHandle(nativeGetSource(this.getHandle()));
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			this.disposeInner();
		}
		catch (Exception e) {
			String exceptionString;
			exceptionString = "Error - exception thrown in finalizer of " + CoreSnapSourceSettings.class.getSimpleName() + ".\n";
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

	/**
	 * The atomic flag makes repeated dispose calls and the finalizer harmless, because only the
	 * first call reaches nativeDestroy.
	 */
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

	private native static long nativeGetSource(long pointer);

}
