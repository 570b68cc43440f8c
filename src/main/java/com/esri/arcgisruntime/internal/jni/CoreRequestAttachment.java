/*
 * Wraps a native request attachment, held as a handle, and exposes its content type, file name and
 * parameter name. It also exposes its data, both as a byte-array wrapper and as an encoded string.
 * Wrappers are only created from existing handles: the protected constructor leaves the handle
 * zero until setHandle adopts one. The native object is destroyed once, by dispose or the
 * finalizer, and the handle is zeroed afterwards.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRequestAttachment
{
    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Lets only the first of dispose or the finalizer perform teardown, even across threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Native object pointer; zero before adoption and after disposal.
     */
    protected long mHandle;

    public static CoreRequestAttachment createCoreRequestAttachmentFromHandle(long handle)
    {
        CoreRequestAttachment ret = null;
        // A zero handle yields null rather than a wrapper.
        if (handle != 0)
        {
            ret = new CoreRequestAttachment();
            if (ret.mHandle != 0)
                nativeDestroy(ret.mHandle);
            // The wrapper now owns the handle and destroys it on disposal.
            ret.setHandle(handle);
        }
        return ret;
    }

    protected CoreRequestAttachment() { }

    public long getHandle() { return mHandle; }

    public String getContentType()
    {
        String ret = null;

        // A null byte array from native code gives a null string; otherwise the bytes are decoded
        // as UTF-8. The file-name, parameter-name and encoded-data getters do the same.
        byte[] encoded = nativeGetContentType(getHandle());
        if (encoded != null)
        {
            try {
                ret = new String(encoded, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                // The checked encoding exception becomes an unchecked ArcGISRuntimeException with
                // the user-defined-failure code.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }

        return ret;
    }

    public CoreByteArray getData()
    {
        CoreByteArray ret;

        // Returns the raw data as a CoreByteArray built from a fresh native handle on each call,
        // unlike getEncodedData, which returns a decoded string.
        long handle = nativeGetData(getHandle());
        ret = CoreByteArray.createCoreByteArrayFromHandle(handle);

        return ret;
    }

    public String getFileName()
    {
        String ret = null;

        byte[] encoded = nativeGetFileName(getHandle());
        if (encoded != null)
        {
            try {
                ret = new String(encoded, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }

        return ret;
    }

    public String getParameterName()
    {
        String ret = null;

        byte[] encoded = nativeGetParameterName(getHandle());
        if (encoded != null)
        {
            try {
                ret = new String(encoded, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }

        return ret;
    }

    public String getEncodedData()
    {
        String ret = null;

        byte[] encoded = nativeGetEncodedData(getHandle());
        if (encoded != null)
        {
            try {
                ret = new String(encoded, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }

        return ret;
    }

    @Override
    protected void finalize() throws Throwable
    {
        try {
            // Releases the native object if dispose was never called; exceptions are printed so
            // super.finalize still runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreRequestAttachment.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            super.finalize();
        }
    }

    protected void setHandle(long handle)
    {
        mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // compareAndSet makes repeated dispose calls, and a later finalizer, do nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0)
                nativeDestroy(getHandle());
            // Zeroing the handle means getters used after disposal pass zero to native code.
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long self);
    private static native byte[] nativeGetContentType(long self);
    private static native long nativeGetData(long self);
    private static native byte[] nativeGetFileName(long self);
    private static native byte[] nativeGetParameterName(long self);
    private static native byte[] nativeGetEncodedData(long self);
}
