/*
 * Wraps a native identify result for one layer behind a long handle, exposing its error,
 * geo-elements, transfer-limit flag, layer content, popups and sublayer results through read-only
 * getters that call native code on each access. Getters that return objects wrap the returned
 * native handle in a Java wrapper, while the boolean flag comes back directly. The wrapper owns
 * its handle from the factory onward, and dispose or the finalizer destroys it once, after which
 * the handle reads as zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The result of the identify operation on a Layer.
 */
public class CoreIdentifyLayerResult {
    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * A zero handle yields null rather than an empty wrapper, so callers must null-check; a
     * nonzero one becomes owned by the returned object.
     */
    public static CoreIdentifyLayerResult createCoreIdentifyLayerResultFromHandle(long nativeHandle) {
        CoreIdentifyLayerResult object = null;
        if(nativeHandle != 0) {
            object = new CoreIdentifyLayerResult();

            if (object.mHandle != 0)
                CoreIdentifyLayerResult.nativeDestroy(object.mHandle);

            object.setHandle(nativeHandle);
        }
        return object;
    }

    protected long mHandle;

    protected CoreIdentifyLayerResult()
    {
    }

    public long getHandle()
    {
        return mHandle;
    }

    /**
     * 
     * The Error property.
     * Read-only.
     */
    public CoreError getError() {
        return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
    }

    /**
     * 
     * The GeoElements property.
     * Read-only.
     */
    public CoreArray getGeoElements() {
        return CoreArray.createFromHandle(nativeGetGeoElements(getHandle()));
    }

    /**
     * 
     * The IsTransferLimitExceeded property.
     * Read-only.
     */
    public boolean getIsTransferLimitExceeded() {
        return nativeGetIsTransferLimitExceeded(getHandle());
    }

    /**
     * 
     * The LayerContent property.
     * Read-only.
     */
    public CoreElement getLayerContent() {
        return CoreElement.createCoreElementFromHandle(nativeGetLayerContent(getHandle()));
    }

    /**
     * 
     * The Popups property.
     * Read-only.
     */
    public CoreArray getPopups() {
        return CoreArray.createFromHandle(nativeGetPopups(getHandle()));
    }

    /**
     * 
     * The SublayerResults property.
     * Read-only.
     */
    public CoreArray getSublayerResults() {
        // Like the other getters, each call queries native code anew with the current handle,
        // which is zero once the result is disposed.
        return CoreArray.createFromHandle(nativeGetSublayerResults(getHandle()));
    }

    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            CoreIdentifyLayerResult.this.disposeInner();
        }
        catch (Exception e)
        {
            // Exceptions are only logged here, since an exception thrown out of a finalizer is
            // ignored by the JVM and would go unseen.
            System.err.println("Error - exception thrown in finalizer of CoreIdentifyLayerResult.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally {
            super.finalize();
        }
    }

    protected void setHandle(long nativeHandle)
    {
        mHandle = nativeHandle;
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    public void dispose()
    {
        CoreIdentifyLayerResult.this.disposeInner();
    }
    
    private void disposeInner()
    {
        // The atomic flag means nativeDestroy runs at most once, even if dispose is called
        // repeatedly or races the finalizer.
        if(mDisposed.compareAndSet(false, true)) {
            if (CoreIdentifyLayerResult.this.getHandle() != 0)
                CoreIdentifyLayerResult.nativeDestroy(CoreIdentifyLayerResult.this.getHandle());

            // Zeroing the handle after destroy keeps later getters from passing a freed handle to
            // native code.
            CoreIdentifyLayerResult.this.setHandle(0);
        }
    }

    protected native static void nativeDestroy(long nativeHandle);
    
    private native static long nativeGetError(long nativeHandle);
    private native static long nativeGetGeoElements(long nativeHandle);
    private native static boolean nativeGetIsTransferLimitExceeded(long nativeHandle);
    private native static long nativeGetLayerContent(long nativeHandle);
    private native static long nativeGetPopups(long nativeHandle);
    private native static long nativeGetSublayerResults(long nativeHandle);
}
