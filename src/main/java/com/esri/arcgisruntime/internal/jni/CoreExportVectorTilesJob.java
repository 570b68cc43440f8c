/*
 * Extends the generic native job wrapper with accessors for a vector tile export job: the two
 * cache paths are decoded from UTF-8 bytes, and the parameters, portal item and result are wrapped
 * from native handles. It adds one callback, ensure-portal-item-has-request-handler, whose
 * listener is held weakly and which onEnsurePortalItemHasRequestHandler forwards to. Disposal
 * removes that callback registration once and then leaves the rest of the teardown to
 * CoreJob.dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreExportVectorTilesJob extends CoreJob {

	/**
	 * Guards only this class's callback teardown, so repeated dispose or finalize calls remove the
	 * registration once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Wraps an existing native job handle; a handle of 0 gives null.
	 */
	public static CoreExportVectorTilesJob createCoreExportVectorTilesJobFromHandle(long handle) {
		CoreExportVectorTilesJob ret = null;
		if (handle != 0) {
			ret = new CoreExportVectorTilesJob();

			// Releases a native object the constructor might have set up before the given handle
			// is adopted.
			if (ret.mHandle != 0) {
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(handle);
		}
		return ret;
	}

	private CoreExportVectorTilesJob() {
	}

	/**
	 * Path to where item resources are cached.
	 */
	public String getItemResourceCachePath() {
		String ret = null;
		byte[] bytes;
		// A null array from native is returned as null; otherwise the bytes are decoded as UTF-8.
		if ((bytes = nativeGetItemResourceCachePath(getHandle())) != null) {
			try {
				ret = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return ret;
	}

	/**
	 * The parameters used to create the specified job.
	 */
	public CoreExportVectorTilesParameters getParameters() {
		// Each call wraps the native handle in a new parameters wrapper, and a 0 handle yields
		// null.
		return CoreExportVectorTilesParameters.createCoreExportVectorTilesParametersFromHandle(nativeGetParameters(getHandle()));
	}

	/**
	 * The portal item used to create the specified job.
	 */
	public CorePortalItem getPortalItem() {
		return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
	}

	/**
	 * Returns the result of the job.
	 */
	public CoreExportVectorTilesResult getResult() {
		// A 0 result handle from native becomes null through the result factory.
		return CoreExportVectorTilesResult.createCoreExportVectorTilesResultFromHandle(nativeGetResult(getHandle()));
	}

	/**
	 * Path to where vector tile caches are saved.
	 */
	public String getVectorTileCachePath() {
		String ret = null;
		byte[] bytes;
		if ((bytes = nativeGetVectorTileCachePath(getHandle())) != null) {
			try {
				ret = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return ret;
	}

	protected void onEnsurePortalItemHasRequestHandler() {
		// Copies the field to a local before dereferencing so a concurrent re-registration cannot
		// clear it in between; a collected listener means the event is ignored.
		WeakReference<CoreEnsurePortalItemHasRequestHandlerCallbackListener> weakListener = mEnsurePortalItemHasRequestHandlerCallbackListener;
		CoreEnsurePortalItemHasRequestHandlerCallbackListener listener = null;
		if (weakListener != null)
			listener = weakListener.get();

		if (listener != null) {
			listener.ensurePortalItemHasRequestHandler();
		}
	}

	private WeakReference<CoreEnsurePortalItemHasRequestHandlerCallbackListener> mEnsurePortalItemHasRequestHandlerCallbackListener;
	private long mEnsurePortalItemHasRequestHandlerCallbackHandle;

	public void setEnsurePortalItemHasRequestHandlerCallback(CoreEnsurePortalItemHasRequestHandlerCallbackListener listener) {
		// Drops any prior registration so only one exists; a null listener leaves none.
		disposeEnsurePortalItemHasRequestHandlerCallback();
		if (listener != null) {
			mEnsurePortalItemHasRequestHandlerCallbackListener = new WeakReference<>(listener);
			// The registration handle is kept for later removal; since the listener is held
			// weakly, the caller must keep it reachable.
			mEnsurePortalItemHasRequestHandlerCallbackHandle = nativeSetEnsurePortalItemHasRequestHandlerCallback(mHandle, this);
		}
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreExportVectorTilesJob.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	@Override
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	@Override
	public void dispose() {
		try {
			// The callback is removed first, while mHandle is still valid; the finally block makes
			// CoreJob's own disposal run even if that removal throws.
			disposeInner();
		} finally {
			super.dispose();
		}
	}

	private void disposeInner() {
		// No native destroy happens in this class; only the callback registration is removed.
		if (mDisposed.compareAndSet(false, true)) {
			disposeCallbacks();
		}
	}

	private void disposeCallbacks() {
		disposeEnsurePortalItemHasRequestHandlerCallback();
	}

	private void disposeEnsurePortalItemHasRequestHandlerCallback() {
		if (mEnsurePortalItemHasRequestHandlerCallbackHandle != 0) {
			nativeDestroyExportVectorTilesJobEnsurePortalItemHasRequestHandlerCallback(mHandle, mEnsurePortalItemHasRequestHandlerCallbackHandle);
			mEnsurePortalItemHasRequestHandlerCallbackHandle = 0;
			mEnsurePortalItemHasRequestHandlerCallbackListener = null;
		}
	}

	private static native byte[] nativeGetItemResourceCachePath(long handle);

	private static native long nativeGetParameters(long handle);

	private static native long nativeGetPortalItem(long handle);

	private static native long nativeGetResult(long handle);

	private static native byte[] nativeGetVectorTileCachePath(long handle);

	private static native long nativeSetEnsurePortalItemHasRequestHandlerCallback(long handle, Object listener);

	private static native void nativeDestroyExportVectorTilesJobEnsurePortalItemHasRequestHandlerCallback(long handle, long listener);
}
