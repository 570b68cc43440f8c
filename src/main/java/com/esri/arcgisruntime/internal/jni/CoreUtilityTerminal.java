/*
 * Wraps a native terminal object by its long handle and reads its name, terminal id, upstream flag
 * and instance id through static native calls. The instance id, required by CoreInstanceId, is
 * fetched once and then cached in a volatile field. Names come back from native code as UTF-8
 * bytes and are decoded here. The handle is adopted by createCoreUtilityTerminalFromHandle and
 * released at most once, by dispose or by the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTerminal implements CoreInstanceId {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for a zero handle. Otherwise it returns a new wrapper that takes over the
     * handle; the wrapper later destroys that handle when it is disposed or finalized.
     */
    public static CoreUtilityTerminal createCoreUtilityTerminalFromHandle(long coreUtilityTerminalPtr) {
        CoreUtilityTerminal coreUtilityTerminal = null;
        if (coreUtilityTerminalPtr != 0) {
            coreUtilityTerminal = new CoreUtilityTerminal();
            if (coreUtilityTerminal.mHandle != 0) {
                nativeDestroy(coreUtilityTerminal.mHandle);
            }
            coreUtilityTerminal.setHandle(coreUtilityTerminalPtr);
        }
        return coreUtilityTerminal;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityTerminal.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected CoreUtilityTerminal() {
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
        // compareAndSet admits only the first caller, so a dispose followed by finalization
        // destroys the native object once. Zeroing the handle afterwards makes later getters pass
        // 0.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0)
                nativeDestroy(getHandle());
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long handle);

    /**
     * Holds the cached instance id, where null means it has not been fetched yet. Because the
     * field is volatile, a stored value is visible to other threads.
     */
    private volatile Long mInstanceId;

    @Override
    public Long getInstanceId() {
        // Two threads making the first call at the same time may each query native code, and the
        // value written last is the one kept.
        if (mInstanceId == null)
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        return mInstanceId;
    }

    private static native long nativeGetInstanceId(long handle);

    public boolean getIsUpstreamTerminal() {
        return (nativeGetIsUpstreamTerminal(getHandle()));
    }

    private static native boolean nativeGetIsUpstreamTerminal(long handle);

    /**
     * Decodes the native UTF-8 bytes and returns null when native code returns no bytes. Every
     * Java platform must support UTF-8, so in practice the catch branch is not reached.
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

    public int getTerminalId() {
        return (nativeGetTerminalId(getHandle()));
    }

    private static native int nativeGetTerminalId(long handle);
}
