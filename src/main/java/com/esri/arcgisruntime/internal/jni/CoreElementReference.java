/*
 * Wraps a native handle to a reference slot holding a CoreElement, reading and writing the value
 * through static native calls keyed by that handle. Instances come from the factory, and dispose
 * or finalization releases the handle once and sets it to zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreElementReference
{
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static CoreElementReference createCoreElementReferenceFromHandle(long handle)
    {
        CoreElementReference ref = null;

        // A zero handle yields null rather than a wrapper.
        if (handle != 0)
        {
            ref = new CoreElementReference();
            if (ref.mHandle != 0)
                nativeDestroy(ref.mHandle);
            ref.setHandle(handle);
        }

        return ref;
    }

    protected CoreElementReference()
    {
    }

    public long getHandle() { return mHandle; }

    public CoreElement getValue()
    {
        return CoreElement.createCoreElementFromHandle(nativeGetValue(getHandle()));
    }

    public void setValue(CoreElement value)
    {
        // A null element is sent to native code as handle 0.
        nativeSetValue(getHandle(), value != null ? value.getHandle() : 0);
    }

    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            disposeInner();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreElementReference.\n" + e.getMessage());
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

    public void dispose()
    {
        disposeInner();
    }

    private void disposeInner()
    {
        // The atomic flag makes dispose and the finalizer call nativeDestroy at most once, even if
        // both run.
        if (mDisposed.compareAndSet(false, true))
        {
            if (getHandle() != 0)
                nativeDestroy(getHandle());
            setHandle(0);
        }
    }

    static {
        // Runs environment initialization when the class loads, before any of its native methods
        // can be called.
        ArcGISRuntimeEnvironment.initialize();
    }
    protected static native void nativeDestroy(long handle);
    private static native long nativeGetValue(long handle);
    private static native void nativeSetValue(long handle, long value);
}
