/*
 * Wraps the native result of a vector tile export and exposes its item resource cache and vector
 * tile cache as wrappers built from native handles. The handle is adopted through the static
 * factory and is destroyed at most once by dispose or finalization.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreExportVectorTilesResult {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * A handle of 0 yields null instead of an empty result.
	 */
	public static CoreExportVectorTilesResult createCoreExportVectorTilesResultFromHandle(long handle) {
		CoreExportVectorTilesResult ret = null;
		if (handle != 0) {
			ret = new CoreExportVectorTilesResult();

			if (ret.mHandle != 0) {
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(handle);
		}
		return ret;
	}

	protected CoreExportVectorTilesResult() {
	}

	public long getHandle() {
		return mHandle;
	}

	public CoreItemResourceCache getItemResourceCache() {
		return CoreItemResourceCache.createCoreItemResourceCacheFromHandle(nativeGetItemResourceCache(getHandle()));
	}

	public CoreVectorTileCache getVectorTileCache() {
		return CoreVectorTileCache.createCoreVectorTileCacheFromHandle(nativeGetVectorTileCache(getHandle()));
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreExportVectorTilesResult.\n" + e.getMessage());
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
		// The flag makes the native destroy run once, after which the handle reads as 0.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetItemResourceCache(long handle);

	private static native long nativeGetVectorTileCache(long handle);
}
