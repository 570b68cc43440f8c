/*
 * Wraps a native rendering-rule-info object, held as a long handle, and exposes its name,
 * description and help text as Java strings decoded from UTF-8 bytes. An instance comes either
 * from the name constructor, which creates a new native object, or from
 * createCoreRenderingRuleInfoFromHandle, which adopts an existing handle. The native object is
 * released only once, by dispose or by the finalizer, whichever runs first. After that the handle
 * reads zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRenderingRuleInfo
{
    /**
     * The runtime environment is initialized when the class loads, before any native method here
     * can be called.
     */
    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Guards teardown so the native object is destroyed at most once, even if dispose and the
     * finalizer run on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Native object pointer; zero means there is no native object, either because none was adopted
     * or because the wrapper was disposed.
     */
    protected long mHandle;

    /**
     * Creates and returns a CoreRenderingRuleInfo object that wraps the given native
     * RenderingRuleInfo handle.
     */
    public static CoreRenderingRuleInfo createCoreRenderingRuleInfoFromHandle(long handle)
    {
        CoreRenderingRuleInfo ret = null;
        // A zero handle yields null rather than a wrapper, so callers must null-check the result.
        if (handle != 0)
        {
            ret = new CoreRenderingRuleInfo();
            if (ret.mHandle != 0)
                nativeDestroy(ret.mHandle);
            // The wrapper takes ownership of the given handle, so disposing it destroys that
            // native object.
            ret.setHandle(handle);
        }
        return ret;
    }

    protected CoreRenderingRuleInfo()
    {
    }

    public CoreRenderingRuleInfo(String name)
    {
        // The native object is created from the name, and the handle it returns becomes owned by
        // this wrapper.
        setHandle(nativeCreateWithName(name));
    }

    public long getHandle()
    {
        return mHandle;
    }

    public String getDescription()
    {
        String ret = null;

        byte[] encoded = nativeGetDescription(getHandle());
        // A null byte array from native code gives a null string; otherwise the bytes are decoded
        // as UTF-8. getHelp and getName follow the same pattern.
        if (encoded != null)
        {
            try {
                ret = new String(encoded, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                // The checked encoding exception is rethrown as an unchecked
                // ArcGISRuntimeException carrying the user-defined-failure error code.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }

        return ret;
    }

    public String getHelp()
    {
        String ret = null;

        byte[] encoded = nativeGetHelp(getHandle());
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

    public String getName()
    {
        String ret = null;

        byte[] encoded = nativeGetName(getHandle());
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
            // Releases the native object if dispose was never called. Any exception is printed
            // rather than propagated, so super.finalize still runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreRenderingRuleInfo.\n" + e.getMessage());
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
        // compareAndSet lets only the first caller proceed. Later calls, including the finalizer
        // after an explicit dispose, do nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0)
                nativeDestroy(getHandle());
            // Once the handle is zeroed, getters called after disposal pass zero to native code.
            setHandle(0);
        }
    }

    private static native long nativeCreateWithName(String name);
    protected static native void nativeDestroy(long self);
    private static native byte[] nativeGetDescription(long self);
    private static native byte[] nativeGetHelp(long self);
    private static native byte[] nativeGetName(long self);
}
