package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Read-only wrapper over a native download result. It has no public constructor and no setters.
 */
public class CoreDownloadPreplannedOfflineMapResult {

    static {
        // Make sure the runtime environment is initialized.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Create a Java wrapper object around a native instance with the given handle.
     */
    public static CoreDownloadPreplannedOfflineMapResult createCoreDownloadPreplannedOfflineMapResultFromHandle(long handle) {
        // The protected constructor sets no handle, so this just wraps the given one. A zero
        // handle yields null.
        CoreDownloadPreplannedOfflineMapResult ret = null;
        if (handle != 0) {
            ret = new CoreDownloadPreplannedOfflineMapResult();
            if (ret.getHandle() != 0) {
                CoreDownloadPreplannedOfflineMapResult.nativeDestroy(ret.getHandle());
            }
            ret.setHandle(handle);
        }
        return ret;
    }

    // Prevent construction
    protected CoreDownloadPreplannedOfflineMapResult() {
    }

    /**
     * Get the native pointer to this instance.
     */
    public long getHandle() {
        return mHandle;
    }

    /**
     * True if the job completed with errors.
     */
    public boolean getHasErrors() {
        // Reports whether the job had errors. Per-layer and per-table details come from
        // getLayerErrors and getTableErrors.
        return nativeGetHasErrors(getHandle());
    }

    /**
     * Returns a dictionary of layers that have errors.
     */
    public CoreDictionary getLayerErrors() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetLayerErrors(getHandle()));
    }

    /**
     * Gets the mobile map package of this result.
     */
    public CoreMobileMapPackage getMobileMapPackage() {
        return CoreMobileMapPackage.createCoreMobileMapPackageFromHandle(nativeGetMobileMapPackage(getHandle()));
    }

    /**
     * Gets the offline map of this result.
     */
    public CoreMap getOfflineMap() {
        return CoreMap.createCoreMapFromHandle(nativeGetOfflineMap(getHandle()));
    }

    /**
     * Returns a dictionary of tables that have errors.
     */
    public CoreDictionary getTableErrors() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetTableErrors(getHandle()));
    }

    /**
     * Native function that will destroy the native implementation of this instance.
     */
    protected static native void nativeDestroy(long nativeHandle);

    private static native boolean nativeGetHasErrors(long nativeHandle);

    private static native long nativeGetLayerErrors(long nativeHandle);

    private static native long nativeGetMobileMapPackage(long nativeHandle);

    private static native long nativeGetOfflineMap(long nativeHandle);

    private static native long nativeGetTableErrors(long nativeHandle);

    /*
    * Disposal state machine states: Live (mDisposed = 0, mHandle != 0), Disposed (mDisposed != 0, mHandle == 0)
    */
    protected long mHandle;            // native pointer to this instance

    private final AtomicBoolean mDisposed = new AtomicBoolean(false); // Tracks whether this instance has ever been disposed

    @Override
    protected void finalize() throws Throwable {
        try {
            // Exceptions during disposal are printed, not rethrown, so finalization always
            // completes through super.finalize.
            disposeInner();
        } catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CoreDownloadPreplannedOfflineMapResult.\n" + ex.getMessage());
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
        // Only the first caller, dispose() or the finalizer, destroys the native object; the
        // handle is then zeroed.
        boolean firstDispose = mDisposed.compareAndSet(false, true);
        if (firstDispose) {
            if (getHandle() != 0) {
                CoreDownloadPreplannedOfflineMapResult.nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
}
