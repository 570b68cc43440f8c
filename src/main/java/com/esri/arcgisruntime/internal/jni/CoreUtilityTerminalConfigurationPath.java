/*
 * Wraps a native terminal-configuration-path object by its long handle and reads its description,
 * its name and its terminal paths. Both strings arrive from native code as UTF-8 bytes and become
 * null when no bytes are returned. The terminal paths come back as a CoreArray built from an array
 * handle. The handle is adopted by createCoreUtilityTerminalConfigurationPathFromHandle and
 * released at most once, through dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTerminalConfigurationPath {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for a zero handle. Otherwise it returns a new wrapper that takes over the
     * handle; releasing it later falls to dispose or the finalizer.
     */
    public static CoreUtilityTerminalConfigurationPath createCoreUtilityTerminalConfigurationPathFromHandle(long coreUtilityTerminalConfigurationPathPtr) {
        CoreUtilityTerminalConfigurationPath coreUtilityTerminalConfigurationPath = null;
        if (coreUtilityTerminalConfigurationPathPtr != 0) {
            coreUtilityTerminalConfigurationPath = new CoreUtilityTerminalConfigurationPath();
            if (coreUtilityTerminalConfigurationPath.mHandle != 0) {
                nativeDestroy(coreUtilityTerminalConfigurationPath.mHandle);
            }
            coreUtilityTerminalConfigurationPath.setHandle(coreUtilityTerminalConfigurationPathPtr);
        }
        return coreUtilityTerminalConfigurationPath;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityTerminalConfigurationPath.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected CoreUtilityTerminalConfigurationPath() {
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
        // Only the first of dispose and finalize gets past compareAndSet and calls nativeDestroy.
        // The handle is zeroed afterwards, so a second call finds the flag set and does nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0)
                nativeDestroy(getHandle());
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long handle);

    /**
     * Converts the native bytes with the UTF-8 charset and returns null if native code returns
     * null. UnsupportedEncodingException is wrapped in an ArcGISRuntimeException with the
     * user-defined-failure code.
     */
    public String getDescription() {
        String jString = null;
        byte[] str;
        if ((str = (nativeGetDescription(getHandle()))) != null) {
            try {
                jString = new String(str, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }
        return jString;
    }

    private static native byte[] nativeGetDescription(long handle);

    /**
     * Decodes the name the same way as getDescription, including the null result for absent bytes.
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

    /**
     * Returns the terminal paths through CoreArray.createFromHandle. This signature does not state
     * that the elements are CoreUtilityTerminalPath objects, so callers must know the element
     * type.
     */
    public CoreArray getTerminalPaths() {
        return CoreArray.createFromHandle(nativeGetTerminalPaths(getHandle()));
    }

    private static native long nativeGetTerminalPaths(long handle);
}
