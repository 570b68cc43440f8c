package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Owns a native configuration object; the handle is 0 after disposal.
 */
public class CoreIndoorsLocationDataSourceConfiguration {
	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		// Makes sure the runtime environment is initialized before any native method of this class
		// can run.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Handle 0 gives null; otherwise the new wrapper owns the handle and destroys it on dispose or
	 * finalize.
	 */
	public static CoreIndoorsLocationDataSourceConfiguration createCoreIndoorsLocationDataSourceConfigurationFromHandle(long handle) {
		CoreIndoorsLocationDataSourceConfiguration ret = null;
		if(handle != 0) {
			ret = new CoreIndoorsLocationDataSourceConfiguration();
			if(ret.mHandle != 0) {
				// The private no-arg path leaves mHandle 0, so this normally does nothing.
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(handle);
		}
		return ret;
	}

	/**
	 * Constructor. Creates a new native configuration object.
	 */
	public CoreIndoorsLocationDataSourceConfiguration() {
	// Every object built this way owns a fresh native configuration.
	setHandle(nativeCreate());

	}

	/**
	 * Returns the handle of this object, to be used in native application code. Called internally from the native application code.
	 */
	public long getHandle() {
		return mHandle;
	}

	/**
	 * May be set to true to enable reception of messages (including venue area boundaries, currently open routes,
	 * etc.) from the indoor positioning system (IPS). Default value is false.
	 */
	public boolean getAreInfoMessagesEnabled() {

		return nativeGetAreInfoMessagesEnabled(getHandle());
	}

	/**
	 * May be set to true to enable reception of messages (including venue area boundaries, currently open routes,
	 * etc.) from the indoor positioning system (IPS). Default value is false.
	 */
	public void setAreInfoMessagesEnabled(boolean value) {
		nativeSetAreInfoMessagesEnabled(getHandle(), value);


	}

	/**
	 * May be set to true to enable use of GNSS information to generate the location.
	 */
	public boolean getIsGNSSEnabled() {

		return nativeGetIsGNSSEnabled(getHandle());
	}

	/**
	 * May be set to true to enable use of GNSS information to generate the location.
	 */
	public void setIsGNSSEnabled(boolean value) {
		nativeSetIsGNSSEnabled(getHandle(), value);


	}

	/**
	 * May be set to true to enable snapping to IPS area boundaries.
	 */
	public boolean getIsIPSAreaSnappingEnabled() {

		return nativeGetIsIPSAreaSnappingEnabled(getHandle());
	}

	/**
	 * May be set to true to enable snapping to IPS area boundaries.
	 */
	public void setIsIPSAreaSnappingEnabled(boolean value) {
		nativeSetIsIPSAreaSnappingEnabled(getHandle(), value);


	}

	/**
	 * May be set to true to enable using the device's current motion state (eg. walking/running, etc.) to inform on-map motion.
	 */
	public boolean getIsMotionSmoothingEnabled() {

		return nativeGetIsMotionSmoothingEnabled(getHandle());
	}

	/**
	 * May be set to true to enable using the device's current motion state (eg. walking/running, etc.) to inform on-map motion.
	 */
	public void setIsMotionSmoothingEnabled(boolean value) {
		nativeSetIsMotionSmoothingEnabled(getHandle(), value);


	}

	/**
	 * May be set to true to enable snapping to IPS route graph.
	 */
	public boolean getIsPathSnappingEnabled() {

		return nativeGetIsPathSnappingEnabled(getHandle());
	}

	/**
	 * May be set to true to enable snapping to IPS route graph.
	 */
	public void setIsPathSnappingEnabled(boolean value) {
		nativeSetIsPathSnappingEnabled(getHandle(), value);


	}

	/**
	 * May be set to false to disable stationary smoothing.
	 */
	public boolean getIsStationarySmoothingEnabled() {

		return nativeGetIsStationarySmoothingEnabled(getHandle());
	}

	/**
	 * May be set to false to disable stationary smoothing.
	 */
	public void setIsStationarySmoothingEnabled(boolean value) {
		nativeSetIsStationarySmoothingEnabled(getHandle(), value);


	}

	/**
	 * Distance away from the path network by which the location may snap.
	 */
	public double getPathSnappingDistance() {

		return nativeGetPathSnappingDistance(getHandle());
	}

	/**
	 * Distance away from the path network by which the location may snap.
	 */
	public void setPathSnappingDistance(double value) {
		// The value is passed to native code without range checks here.
		nativeSetPathSnappingDistance(getHandle(), value);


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
			System.err.println("Error - exception thrown in finalizer of CoreIndoorsLocationDataSourceConfiguration.\n" + e.getMessage());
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
	// Unlike the data source, there is no base class cleanup to chain to.
	disposeInner();
	}


	/**
	 * Disposes the handle (helper method)
	 */
	private void disposeInner() {
		// Uses compare and set to ensure a single execution, even with concurrent calls to this disposeInner()
		if(mDisposed.compareAndSet(false, true)) {
			// Wrappers never given a handle skip the native destroy.
			if(getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Reset so later getters send handle 0 rather than a freed pointer.
			setHandle(0);
		}
	}

	// Native private methods
	private static native long nativeCreate();
	protected static native void nativeDestroy(long handle);

	private static native boolean nativeGetAreInfoMessagesEnabled(long handle);

	private static native boolean nativeGetIsGNSSEnabled(long handle);

	private static native boolean nativeGetIsIPSAreaSnappingEnabled(long handle);

	private static native boolean nativeGetIsMotionSmoothingEnabled(long handle);

	private static native boolean nativeGetIsPathSnappingEnabled(long handle);

	private static native boolean nativeGetIsStationarySmoothingEnabled(long handle);

	private static native double nativeGetPathSnappingDistance(long handle);

	private static native void nativeSetAreInfoMessagesEnabled(long handle, boolean value);

	private static native void nativeSetIsGNSSEnabled(long handle, boolean value);

	private static native void nativeSetIsIPSAreaSnappingEnabled(long handle, boolean value);

	private static native void nativeSetIsMotionSmoothingEnabled(long handle, boolean value);

	private static native void nativeSetIsPathSnappingEnabled(long handle, boolean value);

	private static native void nativeSetIsStationarySmoothingEnabled(long handle, boolean value);

	private static native void nativeSetPathSnappingDistance(long handle, double value);

}
