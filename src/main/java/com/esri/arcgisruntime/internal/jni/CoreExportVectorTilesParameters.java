/*
 * Holds a native vector tile export parameter object: area of interest, Esri download option and
 * maximum level are each read and written through native calls on the handle, with geometries and
 * enums converted to and from handles and int values. The native instance id is fetched once and
 * cached, and clone copies the native object into a new wrapper. Disposal destroys the native
 * object at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreExportVectorTilesParameters implements CoreInstanceId {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public static CoreExportVectorTilesParameters createCoreExportVectorTilesParametersFromHandle(long handle) {
		CoreExportVectorTilesParameters ret = null;
		if (handle != 0) {
			ret = new CoreExportVectorTilesParameters();

			if (ret.mHandle != 0) {
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(handle);
		}
		return ret;
	}

	public CoreExportVectorTilesParameters() {
		// Allocates a new native parameter object for this wrapper.
		setHandle(nativeCreate());
	}

	public long getHandle() {
		return mHandle;
	}

	public CoreGeometry getAreaOfInterest() {
		return CoreGeometry.createFromHandle(nativeGetAreaOfInterest(getHandle()));
	}

	public void setAreaOfInterest(CoreGeometry geometry) {
		// Passing null sends handle 0 to native.
		nativeSetAreaOfInterest(getHandle(), (geometry != null) ? geometry.getHandle() : 0);
	}

	/**
	 * The download option for VectorTileCache created using Esri Basemaps.
	 */
	public CoreEsriVectorTilesDownloadOption getEsriVectorTilesDownloadOption() {
		return CoreEsriVectorTilesDownloadOption.fromValue(nativeGetEsriVectorTilesDownloadOption(getHandle()));
	}

	public void setEsriVectorTilesDownloadOption(CoreEsriVectorTilesDownloadOption option) {
		// Unlike setAreaOfInterest there is no null check, so a null option throws
		// NullPointerException.
		nativeSetEsriVectorTilesDownloadOption(getHandle(), option.getValue());
	}

	/**
	 * Declared volatile so a value cached by one thread is visible to others.
	 */
	private volatile Long mInstanceId;

	/**
	 * The identifier of the native instance, looked up once and then cached.
	 */
	@Override
	public Long getInstanceId() {
		// Two threads racing on the first call may both query native; after that, the stored value
		// is reused.
		if (mInstanceId == null) {
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		}
		return mInstanceId;
	}

	/**
	 * A maximum level to export vector tiles.
	 */
	public int getMaxLevel() {
		return nativeGetMaxLevel(getHandle());
	}

	public void setMaxLevel(int newValue) {
		nativeSetMaxLevel(getHandle(), newValue);
	}

	@Override
	public CoreExportVectorTilesParameters clone() {
		// Native makes the copy, and the factory wraps it; a 0 handle from native would yield
		// null.
		return CoreExportVectorTilesParameters.createCoreExportVectorTilesParametersFromHandle(nativeClone(getHandle()));
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreExportVectorTilesParameters.\n" + e.getMessage());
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

	private void disposeInner() {
		// compareAndSet lets dispose and the finalizer race without destroying the handle twice.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			setHandle(0);
		}
	}

	private static native long nativeCreate();

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetAreaOfInterest(long handle);

	private static native int nativeGetEsriVectorTilesDownloadOption(long handle);

	private static native void nativeSetAreaOfInterest(long handle, long value);

	private static native void nativeSetEsriVectorTilesDownloadOption(long handle, int value);

	private static native long nativeGetInstanceId(long handle);

	private static native int nativeGetMaxLevel(long handle);

	private static native void nativeSetMaxLevel(long handle, int value);

	private static native long nativeClone(long handle);
}
