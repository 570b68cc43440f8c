package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Exposes only getters, so drawing settings are read from the native object and never changed
 * through this class.
 */
public class CoreDrawingInfo {

    static {
        // Make sure the runtime environment is initialized.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Create a Java wrapper object around a native instance with the given handle.
     */
    public static CoreDrawingInfo createCoreDrawingInfoFromHandle(long handle) {
        // The protected constructor sets no handle, so this wraps the given one directly. A zero
        // handle yields null.
        CoreDrawingInfo ret = null;
        if (handle != 0) {
            ret = new CoreDrawingInfo();
            if (ret.getHandle() != 0) {
                CoreDrawingInfo.nativeDestroy(ret.getHandle());
            }
            ret.setHandle(handle);
        }
        return ret;
    }

    // Prevent construction
    protected CoreDrawingInfo() {
    }

    /**
     * Get the native pointer to this instance.
     */
    public long getHandle() {
        return mHandle;
    }

    /**
     * Gets the labeling information.
     */
    public CoreArray getLabelingInfo() {
        return CoreArray.createFromHandle(nativeGetLabelingInfo(getHandle()));
    }

    /**
     * Gets the renderer.
     */
    public CoreRenderer getRenderer() {
        return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
    }

    /**
     * Whether symbols will be scaled.
     */
    public boolean getScaleSymbols() {
        return nativeGetScaleSymbols(getHandle());
    }

    /**
     * Whether labels will be displayed.
     */
    public boolean getShowLabels() {
        return nativeGetShowLabels(getHandle());
    }

    /**
     * Gets the transparency.
     */
    public double getTransparency() {
        // Returned as a double straight from native code with no range check here.
        return nativeGetTransparency(getHandle());
    }

    /**
     * Native function that will destroy the native implementation of this instance.
     */
    protected static native void nativeDestroy(long nativeHandle);

    private static native long nativeGetLabelingInfo(long nativeHandle);

    private static native long nativeGetRenderer(long nativeHandle);

    private static native boolean nativeGetScaleSymbols(long nativeHandle);

    private static native boolean nativeGetShowLabels(long nativeHandle);

    private static native double nativeGetTransparency(long nativeHandle);

    /*
    * Disposal state machine states: Live (mDisposed = 0, mHandle != 0), Disposed (mDisposed != 0, mHandle == 0)
    */
    protected long mHandle;            // native pointer to this instance

    private final AtomicBoolean mDisposed = new AtomicBoolean(false); // Tracks whether this instance has ever been disposed

    @Override
    protected void finalize() throws Throwable {
        try {
            // Disposal errors are logged so the finalizer never throws an Exception, and
            // super.finalize still runs afterwards.
            disposeInner();
        } catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CoreDrawingInfo.\n" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Set the native pointer handle associated with this instance.
     */
    protected void setHandle(long handle) {
        mHandle = handle;
    }

    /**
     * Dispose this instance from the native API.
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // First call only: a later dispose() or the finalizer finds the flag set and does nothing.
        boolean firstDispose = mDisposed.compareAndSet(false, true);
        if (firstDispose) {
            if (getHandle() != 0) {
                CoreDrawingInfo.nativeDestroy(getHandle());
            }
            // Zeroing the handle means later getters pass 0 rather than a freed pointer.
            setHandle(0);
        }
    }
}
