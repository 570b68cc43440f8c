/*
 * Wraps a native rule-element object by its long handle and reads its asset group, asset type,
 * network source and terminal, each fetched as a handle from native code and wrapped in its own
 * Java class. A non-zero handle is adopted through createCoreUtilityRuleElementFromHandle. It is
 * released once, either by dispose or by the finalizer, with an AtomicBoolean deciding which of
 * the two does the work. Every getter passes the current handle, which is 0 after disposal,
 * straight to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityRuleElement {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Yields null when the handle is 0; otherwise a new wrapper takes the handle, after releasing
     * any handle the fresh instance already held.
     */
    public static CoreUtilityRuleElement createCoreUtilityRuleElementFromHandle(long coreUtilityRuleElementPtr) {
        CoreUtilityRuleElement coreUtilityRuleElement = null;
        if (coreUtilityRuleElementPtr != 0) {
            coreUtilityRuleElement = new CoreUtilityRuleElement();
            if (coreUtilityRuleElement.mHandle != 0) {
                nativeDestroy(coreUtilityRuleElement.mHandle);
            }
            coreUtilityRuleElement.setHandle(coreUtilityRuleElementPtr);
        }
        return coreUtilityRuleElement;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityRuleElement.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected CoreUtilityRuleElement() {
    }

    public long getHandle() {
        return mHandle;
    }

    protected void setHandle(long mHandle) {
        this.mHandle = mHandle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // Only the first caller passes compareAndSet. The handle is then set to 0, so getHandle
        // reports 0 once the native object has been released.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0)
                nativeDestroy(getHandle());
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long handle);

    /**
     * Wraps a newly returned native handle on every call. The result is null when that handle is
     * 0; otherwise each call gives a separate wrapper object.
     */
    public CoreUtilityAssetGroup getAssetGroup() {
        return CoreUtilityAssetGroup.createCoreUtilityAssetGroupFromHandle(nativeGetAssetGroup(getHandle()));
    }

    private static native long nativeGetAssetGroup(long handle);

    public CoreUtilityAssetType getAssetType() {
        return CoreUtilityAssetType.createCoreUtilityAssetTypeFromHandle(nativeGetAssetType(getHandle()));
    }

    private static native long nativeGetAssetType(long handle);

    public CoreUtilityNetworkSource getNetworkSource() {
        return CoreUtilityNetworkSource.createCoreUtilityNetworkSourceFromHandle(nativeGetNetworkSource(getHandle()));
    }

    private static native long nativeGetNetworkSource(long handle);

    /**
     * Returns null when native code gives a zero terminal handle, since the factory maps 0 to
     * null.
     */
    public CoreUtilityTerminal getTerminal() {
        return CoreUtilityTerminal.createCoreUtilityTerminalFromHandle(nativeGetTerminal(getHandle()));
    }

    private static native long nativeGetTerminal(long handle);
}
