/*
 * Wraps a native utility-rule object, held as a long handle, and reads its rule id, rule type and
 * from, to and via elements by passing that handle to static native getters. The protected
 * constructor leaves the handle at 0, so wrappers are normally built by
 * createCoreUtilityRuleFromHandle, which adopts a non-zero handle. The wrapper then releases that
 * handle at most once, through dispose or, if dispose was never called, through finalization. The
 * element getters return new CoreUtilityRuleElement wrappers, each holding its own handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityRule {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for a zero handle. Otherwise it returns a new wrapper that takes over the given
     * handle; because the constructor sets no handle, the release step only acts if one was
     * already present.
     */
    public static CoreUtilityRule createCoreUtilityRuleFromHandle(long coreUtilityRulePtr) {
        CoreUtilityRule coreUtilityRule = null;
        if (coreUtilityRulePtr != 0) {
            coreUtilityRule = new CoreUtilityRule();
            if (coreUtilityRule.mHandle != 0) {
                nativeDestroy(coreUtilityRule.mHandle);
            }
            coreUtilityRule.setHandle(coreUtilityRulePtr);
        }
        return coreUtilityRule;
    }

    @Override
    protected void finalize() throws Throwable {
        // Releases the native object when the wrapper is collected without a dispose call. An
        // Exception is printed to standard error instead of being thrown, and super.finalize runs
        // in every case.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityRule.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected long mHandle;
    /**
     * Lets disposeInner destroy the native object at most once, even when dispose and the
     * finalizer run on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected CoreUtilityRule() {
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
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0)
                nativeDestroy(getHandle());
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long handle);

    public CoreUtilityRuleElement getFromElement() {
        // Each call wraps whatever handle native code returns, so the result is null for a zero
        // handle, and repeated calls give separate wrappers.
        return CoreUtilityRuleElement.createCoreUtilityRuleElementFromHandle(nativeGetFromElement(getHandle()));
    }

    private static native long nativeGetFromElement(long handle);

    public long getRuleId() {
        return nativeGetRuleId(getHandle());
    }

    private static native long nativeGetRuleId(long handle);

    public CoreUtilityRuleType getRuleType() {
        // The native int is decoded by CoreUtilityRuleType.fromValue, so a code with no constant,
        // such as 6, throws UnsupportedOperationException.
        return CoreUtilityRuleType.fromValue(nativeGetRuleType(getHandle()));
    }

    private static native int nativeGetRuleType(long handle);

    public CoreUtilityRuleElement getToElement() {
        return CoreUtilityRuleElement.createCoreUtilityRuleElementFromHandle(nativeGetToElement(getHandle()));
    }

    private static native long nativeGetToElement(long handle);

    public CoreUtilityRuleElement getViaElement() {
        return CoreUtilityRuleElement.createCoreUtilityRuleElementFromHandle(nativeGetViaElement(getHandle()));
    }

    private static native long nativeGetViaElement(long handle);
}
