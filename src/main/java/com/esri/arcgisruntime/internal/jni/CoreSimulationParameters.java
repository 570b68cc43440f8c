/*
 * Owns a native simulation-parameters object, which holds start time, velocity, and horizontal and
 * vertical accuracy, through the handle in mHandle. Construction creates the native object, and
 * the getters and setters forward to it. Dispose or finalization releases it at most once; after
 * that the handle is 0, and further calls pass 0 to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSimulationParameters {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long mHandle;
	/**
	 * Guards disposeInner so that nativeDestroy runs at most once, even if dispose and the
	 * finalizer race or dispose is called repeatedly.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public static CoreSimulationParameters createCoreSimulationParametersFromHandle(long nativeHandle) {
		CoreSimulationParameters object = null;
		if (nativeHandle != 0) {
			// The no-arg constructor has already allocated a native object, so it is destroyed
			// before the adopted handle replaces it. A 0 handle yields null.
			object = new CoreSimulationParameters();
			if (object.mHandle != 0) {
				nativeDestroy(object.mHandle);
			}
			object.setHandle(nativeHandle);
		}
		return object;
	}

	public CoreSimulationParameters() {
		super();
		this.setHandle(nativeCreate());

	}

	/**
	 * A null startTime is sent as handle 0, and the numeric values pass through unchanged.
	 */
	public CoreSimulationParameters(CoreDateTime startTime, double velocity, double horizontalAccuracy, double verticalAccuracy) {
		super();
		this.setHandle(nativeCreateWithArguments((startTime != null ? startTime.getHandle() : 0), velocity, horizontalAccuracy, verticalAccuracy));

	}

	public long getHandle() {
		return mHandle;
	}

	public double getHorizontalAccuracy() {
		return nativeGetHorizontalAccuracy(this.getHandle());
	}

	public void setHorizontalAccuracy(double horizontalAccuracy) {
		nativeSetHorizontalAccuracy(this.getHandle(), horizontalAccuracy);
	}

	public CoreDateTime getStartTime() {
		return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(this.getHandle()));
	}

	public void setStartTime(CoreDateTime startTime) {
		nativeSetStartTime(this.getHandle(), (startTime != null ? startTime.getHandle() : 0));
	}

	public double getVelocity() {
		return nativeGetVelocity(this.getHandle());
	}

	public void setVelocity(double velocity) {
		nativeSetVelocity(this.getHandle(), velocity);
	}

	public double getVerticalAccuracy() {
		return nativeGetVerticalAccuracy(this.getHandle());
	}

	public void setVerticalAccuracy(double verticalAccuracy) {
		nativeSetVerticalAccuracy(this.getHandle(), verticalAccuracy);
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			this.disposeInner();
		}
		catch (Exception e) {
			String exceptionString;
			exceptionString = "Error - exception thrown in finalizer of " + CoreSimulationParameters.class.getSimpleName() + ".\n";
			exceptionString += e.getMessage();
			System.err.println(exceptionString);
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
	}

	/**
	 * Overwrites the field without releasing any earlier handle. A caller replacing a live handle
	 * must destroy it first, as the factory does.
	 */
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

	private native static long nativeCreate();

	private native static double nativeGetHorizontalAccuracy(long pointer);

	private native static void nativeSetHorizontalAccuracy(long handle, double horizontalAccuracy);

	private native static long nativeGetStartTime(long pointer);

	private native static void nativeSetStartTime(long handle, long startTime);

	private native static double nativeGetVelocity(long pointer);

	private native static void nativeSetVelocity(long handle, double velocity);

	private native static double nativeGetVerticalAccuracy(long pointer);

	private native static void nativeSetVerticalAccuracy(long handle, double verticalAccuracy);

	private native static long nativeCreateWithArguments(long startTime, double velocity, double horizontalAccuracy, double verticalAccuracy);

}
