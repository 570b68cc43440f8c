/*
 * Wraps a native identify result for one graphics overlay behind a long handle, exposing its
 * error, geo-elements, graphics, overlay and popups as read-only getters that call into native
 * code and wrap the returned handle in a Java object. The handle is owned by this wrapper: the
 * factory adopts it, and dispose or the finalizer releases it exactly once through nativeDestroy,
 * guarded by an atomic flag. After disposal the stored handle is zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The result of the identify operation on a graphics overlay.
 */
public class CoreIdentifyGraphicsOverlayResult {
    static
    {
        // Runs once when the class is initialized, so it completes before any native method of
        // this class is reached.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for a zero handle; otherwise the new wrapper takes ownership of the handle and
     * destroys it when disposed.
     */
    public static CoreIdentifyGraphicsOverlayResult createCoreIdentifyGraphicsOverlayResultFromHandle(long nativeHandle) {
        CoreIdentifyGraphicsOverlayResult object = null;
        if(nativeHandle != 0) {
            object = new CoreIdentifyGraphicsOverlayResult();

            if (object.mHandle != 0)
                CoreIdentifyGraphicsOverlayResult.nativeDestroy(object.mHandle);

            object.setHandle(nativeHandle);
        }
        return object;
    }

    protected long mHandle;

    protected CoreIdentifyGraphicsOverlayResult()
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
        // Nothing is cached: each getter asks native code again using the current handle, so
        // calling one after dispose passes a zero handle.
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
     * The Graphics property.
     * Read-only.
     */
    public CoreArray getGraphics() {
        return CoreArray.createFromHandle(nativeGetGraphics(getHandle()));
    }

    /**
     * 
     * The GraphicsOverlay property.
     * Read-only.
     */
    public CoreGraphicsOverlay getGraphicsOverlay() {
        return CoreGraphicsOverlay.createCoreGraphicsOverlayFromHandle(nativeGetGraphicsOverlay(getHandle()));
    }

    /**
     * 
     * The Popups property.
     * Read-only.
     */
    public CoreArray getPopups() {
        return CoreArray.createFromHandle(nativeGetPopups(getHandle()));
    }

    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            CoreIdentifyGraphicsOverlayResult.this.disposeInner();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreIdentifyGraphicsOverlayResult.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally {
            // Sits in finally so the superclass finalizer still runs when disposal throws.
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
        CoreIdentifyGraphicsOverlayResult.this.disposeInner();
    }
    
    private void disposeInner()
    {
        // compareAndSet lets only the first of dispose and finalize release the handle; a second
        // dispose call, or a finalizer running after dispose, does nothing.
        if(mDisposed.compareAndSet(false, true)) {
            if (CoreIdentifyGraphicsOverlayResult.this.getHandle() != 0)
                CoreIdentifyGraphicsOverlayResult.nativeDestroy(CoreIdentifyGraphicsOverlayResult.this.getHandle());

            CoreIdentifyGraphicsOverlayResult.this.setHandle(0);
        }
    }

    protected native static void nativeDestroy(long nativeHandle);
    
    private native static long nativeGetError(long nativeHandle);
    private native static long nativeGetGeoElements(long nativeHandle);
    private native static long nativeGetGraphics(long nativeHandle);
    private native static long nativeGetGraphicsOverlay(long nativeHandle);
    private native static long nativeGetPopups(long nativeHandle);
}
