/*
 * Read-only wrapper over a native message record with a text body and a timestamp. The protected
 * constructor allocates nothing, so instances come from the factory adopting an existing handle.
 * The getters decode the message from UTF-8 bytes and wrap the timestamp handle in a CoreDateTime.
 * The wrapper owns its handle and releases it once, through dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIPSInfoMessage {
    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static CoreIPSInfoMessage createCoreIPSInfoMessageFromHandle(long handle) {
        CoreIPSInfoMessage result = null;
        if (handle != 0) {
            result = new CoreIPSInfoMessage();
            // mHandle is still 0 from the protected constructor, so the given handle is adopted
            // without any destroy.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected CoreIPSInfoMessage() {
    }

    protected static native void nativeDestroy(long handle);

    private static native byte[] nativeGetMessage(long handle);

    private static native long nativeGetTimestamp(long handle);

    public long getHandle() {
        return mHandle;
    }

    public String getMessage() {
        String result = null;
        byte[] resultBytes = null;
        resultBytes = nativeGetMessage(getHandle());
        // Null bytes give a null message rather than an empty one.
        if (resultBytes != null) {
            try {
                result = new String(resultBytes, "UTF-8");
            } catch (java.io.UnsupportedEncodingException ex) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }
        return result;
    }

    public CoreDateTime getTimestamp() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetTimestamp(getHandle()));
    }

    protected void finalize() throws Throwable {
        try {
            // Any exception from releasing the handle is printed and swallowed, and super.finalize
            // still runs in the finally block.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreIPSInfoMessage.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // The flag flips only once, so a later dispose or the finalizer skips nativeDestroy.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
}
