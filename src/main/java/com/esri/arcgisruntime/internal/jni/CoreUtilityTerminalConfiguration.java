/*
 * Wraps a native terminal-configuration object by its long handle and reads its name, id,
 * directionality, default path, list of paths and list of terminals. Single objects come back as
 * new wrappers, such as CoreUtilityTerminalConfigurationPath, and lists come back as CoreArray
 * wrappers built from array handles. The name arrives as UTF-8 bytes and is decoded here. The
 * handle is adopted through createCoreUtilityTerminalConfigurationFromHandle and released at most
 * once, by dispose or by the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTerminalConfiguration {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null when the handle is 0. Otherwise it returns a new wrapper that takes over the
     * handle and destroys it on dispose or finalization.
     */
    public static CoreUtilityTerminalConfiguration createCoreUtilityTerminalConfigurationFromHandle(long coreUtilityTerminalConfigurationPtr) {
        CoreUtilityTerminalConfiguration coreUtilityTerminalConfiguration = null;
        if (coreUtilityTerminalConfigurationPtr != 0) {
            coreUtilityTerminalConfiguration = new CoreUtilityTerminalConfiguration();
            if (coreUtilityTerminalConfiguration.mHandle != 0) {
                nativeDestroy(coreUtilityTerminalConfiguration.mHandle);
            }
            coreUtilityTerminalConfiguration.setHandle(coreUtilityTerminalConfigurationPtr);
        }
        return coreUtilityTerminalConfiguration;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityTerminalConfiguration.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected CoreUtilityTerminalConfiguration() {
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
        // The atomic flag makes dispose and the finalizer race-free: whichever runs first destroys
        // the native object, and later calls do nothing. The handle is then left at 0.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0)
                nativeDestroy(getHandle());
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long handle);

    /**
     * Passes the native array handle to CoreArray.createFromHandle. The element type is not stated
     * in this signature, so callers must know what the array holds.
     */
    public CoreArray getConfigurationPaths() {
        return CoreArray.createFromHandle(nativeGetConfigurationPaths(getHandle()));
    }

    private static native long nativeGetConfigurationPaths(long handle);

    /**
     * Gives null when native code returns a zero handle for the default path; otherwise it returns
     * a new wrapper that holds that handle.
     */
    public CoreUtilityTerminalConfigurationPath getDefaultConfigurationPath() {
        return CoreUtilityTerminalConfigurationPath.createCoreUtilityTerminalConfigurationPathFromHandle(nativeGetDefaultConfigurationPath(getHandle()));
    }

    private static native long nativeGetDefaultConfigurationPath(long handle);

    public CoreUtilityTerminalDirectionality getDirectionality() {
        // Decodes the native int through CoreUtilityTerminalDirectionality.fromValue: 1 gives
        // UNIDIRECTIONAL and 2 gives BIDIRECTIONAL, while any other code throws
        // UnsupportedOperationException.
        return CoreUtilityTerminalDirectionality.fromValue(nativeGetDirectionality(getHandle()));
    }

    private static native int nativeGetDirectionality(long handle);

    /**
     * Returns null when native code gives no bytes; otherwise it decodes the bytes as UTF-8, a
     * charset every Java platform supports.
     */
    public String getName() {
        String jString = null;
        byte[] str;
        if ((str = (nativeGetName(getHandle()))) != null) {
            try {
                jString = new String(str, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }
        return jString;
    }

    private static native byte[] nativeGetName(long handle);

    public int getTerminalConfigurationId() {
        return (nativeGetTerminalConfigurationId(getHandle()));
    }

    private static native int nativeGetTerminalConfigurationId(long handle);

    /**
     * Like getConfigurationPaths, this returns a CoreArray built from a native array handle
     * without stating the element type.
     */
    public CoreArray getTerminals() {
        return CoreArray.createFromHandle(nativeGetTerminals(getHandle()));
    }

    private static native long nativeGetTerminals(long handle);
}
