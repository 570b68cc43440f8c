/*
 * Wraps a native terminal-path object by its long handle and exposes its from and to terminals,
 * each returned as a new CoreUtilityTerminal wrapper around a handle from native code. The handle
 * is adopted through createCoreUtilityTerminalPathFromHandle and released at most once, by dispose
 * or by the finalizer, with an AtomicBoolean deciding which of the two does it.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTerminalPath {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null when the handle is 0. Otherwise it returns a new wrapper that takes over the
     * handle.
     */
    public static CoreUtilityTerminalPath createCoreUtilityTerminalPathFromHandle(long coreUtilityTerminalPathPtr) {
        CoreUtilityTerminalPath coreUtilityTerminalPath = null;
        if (coreUtilityTerminalPathPtr != 0) {
            coreUtilityTerminalPath = new CoreUtilityTerminalPath();
            if (coreUtilityTerminalPath.mHandle != 0) {
                nativeDestroy(coreUtilityTerminalPath.mHandle);
            }
            coreUtilityTerminalPath.setHandle(coreUtilityTerminalPathPtr);
        }
        return coreUtilityTerminalPath;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityTerminalPath.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected CoreUtilityTerminalPath() {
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
        // compareAndSet lets only one of dispose and finalize destroy the native object. The
        // handle is set to 0 afterwards.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0)
                nativeDestroy(getHandle());
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long handle);

    /**
     * Each call returns a separate CoreUtilityTerminal wrapper, or null if native code returns a
     * zero handle; getToTerminal behaves the same way.
     */
    public CoreUtilityTerminal getFromTerminal() {
        return CoreUtilityTerminal.createCoreUtilityTerminalFromHandle(nativeGetFromTerminal(getHandle()));
    }

    private static native long nativeGetFromTerminal(long handle);

    public CoreUtilityTerminal getToTerminal() {
        return CoreUtilityTerminal.createCoreUtilityTerminalFromHandle(nativeGetToTerminal(getHandle()));
    }

    private static native long nativeGetToTerminal(long handle);
}
