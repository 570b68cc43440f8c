/*
 * Wraps native overrides for offline map generation. These are three CoreDictionary values for the
 * export-tile-cache, export-vector-tiles and generate-geodatabase parameters, plus CoreVector
 * lists of online layers and tables, which have only getters. Instances are built only by adopting
 * an existing handle through the factory, because the protected constructor creates nothing.
 * Getters wrap handles returned by native calls; setters pass a dictionary's handle, or 0 for
 * null. The handle is released at most once, by dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGenerateOfflineMapParameterOverrides {

    // initialize library
    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Ensures nativeDestroy runs at most once across dispose and finalize.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeGetExportTileCacheParameters(long handle);

    private static native long nativeGetExportVectorTilesParameters(long handle);

    private static native long nativeGetGenerateGeodatabaseParameters(long handle);

    private static native long nativeGetOnlineLayers(long handle);

    private static native long nativeGetOnlineTables(long handle);

    protected static native void nativeDestroy(long handle);

    private static native void nativeSetExportTileCacheParameters(long handle, long dictHandle);

    private static native void nativeSetExportVectorTilesParameters(long handle, long dictHandle);

    private static native void nativeSetGenerateGeodatabaseParameters(long handle, long dictHandle);

    protected long mHandle;

    /**
     * Returns null for 0. The constructor leaves mHandle at its default of 0, so the destroy
     * branch is skipped here and the given handle is simply adopted.
     */
    public static CoreGenerateOfflineMapParameterOverrides createCoreGenerateOfflineMapParameterOverridesFromHandle(
            long handle) {
        CoreGenerateOfflineMapParameterOverrides value = null;
        if (handle != 0) {
            value = new CoreGenerateOfflineMapParameterOverrides();
            if (value.mHandle != 0) {
                nativeDestroy(value.mHandle);
            }
            value.setHandle(handle);
        }
        return value;
    }

    /**
     * Leaves mHandle at 0; callers obtain instances through the factory, which installs the
     * handle.
     */
    protected CoreGenerateOfflineMapParameterOverrides() {
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreDictionary getExportTileCacheParameters() {
        return CoreDictionary.createCoreDictionaryFromHandle(CoreGenerateOfflineMapParameterOverrides.nativeGetExportTileCacheParameters(getHandle()));
    }

    /**
     * A null dictionary is sent as handle 0; the other two dictionary setters map null the same
     * way.
     */
    public void setExportTileCacheParameters(CoreDictionary value) {
        CoreGenerateOfflineMapParameterOverrides.nativeSetExportTileCacheParameters(getHandle(),
                (value != null) ? value.getHandle() : 0);
    }

    public CoreDictionary getExportVectorTilesParameters() {
        return CoreDictionary.createCoreDictionaryFromHandle(CoreGenerateOfflineMapParameterOverrides.nativeGetExportVectorTilesParameters(getHandle()));
    }

    public void setExportVectorTilesParameters(CoreDictionary value) {
        CoreGenerateOfflineMapParameterOverrides.nativeSetExportVectorTilesParameters(getHandle(),
                (value != null) ? value.getHandle() : 0);
    }

    public CoreDictionary getGenerateGeodatabaseParameters() {
        return CoreDictionary.createCoreDictionaryFromHandle(CoreGenerateOfflineMapParameterOverrides.nativeGetGenerateGeodatabaseParameters(getHandle()));
    }

    public void setGenerateGeodatabaseParameters(CoreDictionary value) {
        CoreGenerateOfflineMapParameterOverrides.nativeSetGenerateGeodatabaseParameters(getHandle(),
                (value != null) ? value.getHandle() : 0);
    }

    /**
     * Only getters exist for the online layers and tables; each call wraps the handle from native
     * code in a CoreVector.
     */
    public CoreVector getOnlineLayers() {
        return CoreVector.createCoreVectorFromHandle(CoreGenerateOfflineMapParameterOverrides.nativeGetOnlineLayers(getHandle()));
    }

    public CoreVector getOnlineTables() {
        return CoreVector.createCoreVectorFromHandle(CoreGenerateOfflineMapParameterOverrides
                .nativeGetOnlineTables(getHandle()));
    }

    /**
     * Frees the native object when the wrapper is collected without dispose; an exception from
     * disposeInner is printed to standard error so that super.finalize still runs.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGenerateOfflineMapParameterOverrides.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Stores the handle without freeing any previous one; the factory and disposeInner handle the
     * earlier value before calling this.
     */
    protected void setHandle(long value) {
        mHandle = value;
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * compareAndSet lets only the first caller through, so the handle is destroyed at most once
     * and then set to 0.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                CoreGenerateOfflineMapParameterOverrides.nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
}
