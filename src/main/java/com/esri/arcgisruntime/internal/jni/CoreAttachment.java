/*
 * Wraps a native attachment handle, exposing its id, name, content type and size, and asking
 * native code to fetch its data. The string getters receive UTF-8 bytes from native code and
 * decode them in Java. fetchData hands back the native fetch as a CoreTask wrapper, and
 * getHasFetchedData reports the native flag. The wrapper owns its handle and destroys it at most
 * once, on dispose or finalization.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAttachment {

    static {
        com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;

    protected CoreAttachment() {
    }

    /**
     * Handle 0 returns null; otherwise any handle the constructor set is destroyed before the
     * given one is adopted.
     */
    public static CoreAttachment createCoreAttachmentFromHandle(long handle) {
        CoreAttachment o = null;

        if (handle != 0) {
            o = new CoreAttachment();
            if (o.mHandle != 0) {
                nativeDestroy(o.mHandle);
            }

            o.setHandle(handle);
        }

        return o;
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * Null bytes from native code yield null rather than an empty string; a decoding failure is
     * rethrown as ArcGISRuntimeException with the COMMONUSERDEFINEDFAILURE code, keeping the
     * original exception as the cause.
     */
    public String getContentType() {
        String str = null;
        byte[] bytes;
        if ((bytes = nativeGetContentType(getHandle())) != null) {
            try {
                str = new String(bytes, "UTF-8");
            } catch( UnsupportedEncodingException uee ) {
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, uee);
            }
        }
        return str;
    }

    public boolean getHasFetchedData() {
        return nativeGetHasFetchedData(getHandle());
    }

    public long getId() {
        return nativeGetId(getHandle());
    }

    /**
     * Decoded the same way as getContentType: null stays null, and the bytes are read as UTF-8.
     */
    public String getName() {
        String str = null;
        byte[] bytes;
        if ((bytes = nativeGetName(getHandle())) != null) {
            try {
                str = new String(bytes, "UTF-8");
            } catch( UnsupportedEncodingException uee ) {
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, uee);
            }
        }
        return str;
    }

    public long getSize() {
        return nativeGetSize(getHandle());
    }

    /**
     * Each call forwards to native code and wraps the task handle it returns in a CoreTask.
     */
    public CoreTask fetchData() {
        return CoreTask.createCoreTaskFromHandle(nativeFetchData(getHandle()));
    }

    /**
     * Ensures the native attachment is destroyed at most once across dispose and the finalizer.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreAttachment.\n"+e.getMessage());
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
        // After the first pass the handle is 0, so getters called later pass 0 to native code.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            setHandle(0);
        }
    }

    // region native method(s)

    protected static native void nativeDestroy(long handle);
    private static native long nativeFetchData(long handle);
    private static native byte[] nativeGetContentType(long handle);
    private static native boolean nativeGetHasFetchedData(long handle);
    private static native long nativeGetId(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native long nativeGetSize(long handle);

    // endregion

}
