/*
 * Wraps a native tiled image layer whose tiles are supplied from Java. There are two callbacks,
 * one for tile requests and one for cancelling them, and each is kept as a weak reference to its
 * listener plus a native registration handle. Registering a callback passes this object to native
 * code as the callback target, and onTileRequest and onCancelTileRequest receive tile-key handles.
 * The caller answers a request with setTile, setTileWithResponse or setNoDataTile for that key.
 * Disposal, whether explicit or from the finalizer, removes both registrations once and then lets
 * the superclass release the layer.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreImageTiledLayer extends CoreImageAdjustmentLayer {

    /**
     * Set by the first disposeInner call, so callback teardown happens at most once even when both
     * dispose and finalize run.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected CoreImageTiledLayer() {
    }

    /**
     * Returns null for handle 0; otherwise a new instance adopts the handle, after destroying any
     * handle its construction might have produced.
     */
    public static CoreImageTiledLayer createCoreImageTiledLayerFromHandle(long handle) {
        CoreImageTiledLayer obj = null;
        if (handle != 0) {
            obj = new CoreImageTiledLayer();
            if (obj.mHandle != 0) {
                nativeDestroy(obj.mHandle);
            }
            obj.setHandle(handle);
        }
        return obj;
    }

    public CoreImageTiledLayer(CoreTileInfo tileInfo, CoreEnvelope fullExtent) {
        super();
        // A null tile info or a null extent is passed to the native constructor as handle 0.
        long handle = nativeCreateWithInfoFullExtent(
                tileInfo != null ? tileInfo.getHandle() : 0
                , fullExtent != null ? fullExtent.getHandle() : 0
        );
        setHandle(handle);
    }

    private static native long nativeCreateWithInfoFullExtent(long tileInfo, long fullExtent);

    public CoreNoDataTileBehavior getNoDataTileBehavior() {
        return CoreNoDataTileBehavior.fromValue(nativeGetNoDataTileBehavior(getHandle()));
    }

    private static native int nativeGetNoDataTileBehavior(long handle);

    public void setNoDataTileBehavior(CoreNoDataTileBehavior noDataTileBehavior) {
        // The behavior must not be null, because getValue on null throws NullPointerException
        // before any native call.
        nativeSetNoDataTileBehavior(getHandle(), noDataTileBehavior.getValue());
    }

    private static native void nativeSetNoDataTileBehavior(long handle, int enumValue);

    public CoreTileInfo getTileInfo() {
        long handle = nativeGetTileInfo(getHandle());
        return CoreTileInfo.createCoreTileInfoFromHandle(handle);
    }

    private static native long nativeGetTileInfo(long handle);

    /**
     * The listener is held weakly, so registering it does not keep it alive; the caller must keep
     * its own strong reference, or incoming requests find no listener.
     */
    private WeakReference<CoreTileCallbackListener> mCancelTileRequestCallbackListener;
    /**
     * Native registration handle; 0 means no cancel callback is registered, and
     * disposeCancelTileRequestCallback relies on that.
     */
    private long mCancelTileRequestCallbackHandle;

    /**
     * Wraps the tile-key handle. If the listener is still reachable it takes the key; otherwise
     * the key is disposed here so its native object is released.
     */
    protected void onCancelTileRequest(long handle) {
        CoreTileKey tileKey = CoreTileKey.createCoreTileKeyFromHandle(handle);
        CoreTileCallbackListener listener = mCancelTileRequestCallbackListener != null
                ? mCancelTileRequestCallbackListener.get() : null;
        if (listener != null) {
            listener.tile(tileKey);
        } else if (tileKey != null) {
            tileKey.dispose();
        }
    }

    private WeakReference<CoreTileCallbackListener> mTileRequestCallbackListener;
    private long mTileRequestCallbackHandle;

    /**
     * Same hand-off as onCancelTileRequest: the listener gets the key, or the key is disposed at
     * once when the listener was never set or has been collected.
     */
    protected void onTileRequest(long handle) {
        CoreTileKey tileKey = CoreTileKey.createCoreTileKeyFromHandle(handle);
        CoreTileCallbackListener listener = mTileRequestCallbackListener != null
                ? mTileRequestCallbackListener.get() : null;
        if (listener != null) {
            listener.tile(tileKey);
        } else if (tileKey != null) {
            tileKey.dispose();
        }
    }

    public void setAttribution(String attribution) {
        nativeSetAttribution(getHandle(), attribution);
    }

    private static native void nativeSetAttribution(long handle, String attribution);

    public void setCancelTileRequestCallback(CoreTileCallbackListener listener) {
        // The old registration is destroyed first, so at most one native cancel callback exists
        // and passing null simply unregisters.
        disposeCancelTileRequestCallback();
        if (listener != null) {
            mCancelTileRequestCallbackListener = new WeakReference<>(listener);
            mCancelTileRequestCallbackHandle = nativeSetCancelTileRequestCallback(mHandle, this);
        }
    }

    private static native long nativeSetCancelTileRequestCallback(long handle, Object jcallback);

    private static native void nativeDestroyImageTiledLayerCancelTileRequestCallback(long handle,
            long callbackHandle);

    public void setNoDataTile(CoreTileKey tileKey) {
        nativeSetNoDataTile(getHandle(), tileKey != null ? tileKey.getHandle() : 0);
    }

    private static native void nativeSetNoDataTile(long handle, long tileKey);

    public void setTile(CoreTileKey tileKey, byte[] data) {
        nativeSetTile(getHandle(), tileKey != null ? tileKey.getHandle() : 0, data);
    }

    private static native void nativeSetTile(long handle, long tileKey, byte[] data);

    public void setTileRequestCallback(CoreTileCallbackListener listener) {
        // As with the cancel callback, any existing registration is destroyed first, so a null
        // listener only clears it.
        disposeTileRequestCallback();
        if (listener != null) {
            mTileRequestCallbackListener = new WeakReference<>(listener);
            mTileRequestCallbackHandle = nativeSetTileRequestCallback(mHandle, this);
        }
    }

    private static native long nativeSetTileRequestCallback(long handle, Object jcallback);

    private static native void nativeDestroyImageTiledLayerTileRequestCallback(long handle,
            long callbackHandle);

    public void setTileWithResponse(CoreTileKey tileKey, Object response) {
        nativeSetTileWithResponse(getHandle(), tileKey != null ? tileKey.getHandle() : 0, response);
    }

    private static native void nativeSetTileWithResponse(long handle, long tileKey,
            Object response);

    @Override
    protected void finalize() throws Throwable {
        try {
            // Runs teardown for layers that were never disposed; exceptions are printed rather
            // than rethrown, so super.finalize still runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println(
                    "Error - exception thrown in finalizer of CoreImageTiledLayer.\n" + e
                            .getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    @Override
    protected void setHandle(long handle) {
        this.mHandle = handle;
    }

    public void dispose() {
        try {
            // Callback teardown passes mHandle, so it runs before the superclass disposal, and the
            // finally block lets that disposal happen even if the teardown throws.
            disposeInner();
        } finally {
            super.dispose();
        }
    }

    private void disposeInner() {
        // getAndSet checks and marks in one atomic step, so a dispose call and a finalize call
        // racing each other cannot both destroy the registrations.
        boolean wasDisposed = mDisposed.getAndSet(true);
        if (!wasDisposed) {
            disposeCallbacks();
        }
    }

    private void disposeCallbacks() {
        disposeCancelTileRequestCallback();
        disposeTileRequestCallback();
    }

    private void disposeCancelTileRequestCallback() {
        // A zero handle means nothing is registered, which makes repeated calls no-ops; resetting
        // both fields afterwards keeps that rule true.
        if (mCancelTileRequestCallbackHandle != 0) {
            nativeDestroyImageTiledLayerCancelTileRequestCallback(mHandle,
                    mCancelTileRequestCallbackHandle);
            mCancelTileRequestCallbackHandle = 0;
            mCancelTileRequestCallbackListener = null;
        }
    }

    private void disposeTileRequestCallback() {
        if (mTileRequestCallbackHandle != 0) {
            nativeDestroyImageTiledLayerTileRequestCallback(mHandle, mTileRequestCallbackHandle);
            mTileRequestCallbackHandle = 0;
            mTileRequestCallbackListener = null;
        }
    }
}
