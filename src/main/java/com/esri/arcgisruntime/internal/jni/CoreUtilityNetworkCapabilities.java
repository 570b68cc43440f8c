/*
 * Wraps a native capabilities object that is reached through a long handle, and exposes four
 * boolean queries. Each query passes the current handle to its own static native method. Instances
 * come only from the handle factory, because the no-argument constructor is protected. The handle
 * is released once, by dispose or by the finalizer, whichever runs first. After that the handle
 * reads as zero, so later queries pass zero to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityNetworkCapabilities
{
    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for a zero handle, so callers must check the result. A new object's mHandle
     * starts at zero, so the destroy branch is not taken here. The object then adopts the given
     * handle and destroys it when disposed.
     */
    static public CoreUtilityNetworkCapabilities createCoreUtilityNetworkCapabilitiesFromHandle(long handle)
    {
        CoreUtilityNetworkCapabilities object = null;
        if (handle != 0)
        {
            object = new CoreUtilityNetworkCapabilities();
            if (object.mHandle != 0)
                nativeDestroy(object.mHandle);

            object.setHandle(handle);
        }

        return object;
    }

    protected CoreUtilityNetworkCapabilities() { }

    public long getHandle()
    {
        return this.mHandle;
    }

    public boolean getSupportsNetworkState()
    {
        return nativeGetSupportsNetworkState(this.getHandle());
    }

    public boolean getSupportsQueryAssociations()
    {
        return nativeGetSupportsQueryAssociations(this.getHandle());
    }

    public boolean getSupportsTrace()
    {
        return nativeGetSupportsTrace(this.getHandle());
    }

    public boolean getSupportsValidateNetworkTopology()
    {
        return nativeGetSupportsValidateNetworkTopology(this.getHandle());
    }

    /**
     * Runs the same one-time release as dispose, so a handle that was never disposed is freed when
     * the object is collected. Exceptions are printed instead of thrown, so super.finalize still
     * runs.
     */
    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            disposeInner();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityNetworkCapabilities.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            super.finalize();
        }
    }

    protected void setHandle(long handle)
    {
        this.mHandle = handle;
    }

    public void dispose()
    {
        disposeInner();
    }

    /**
     * Ensures that only the first of dispose and finalize destroys the handle, even across
     * threads, because compareAndSet lets exactly one caller through.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private void disposeInner()
    {
        if (mDisposed.compareAndSet(false, true))
        {
            if (this.getHandle() != 0)
                nativeDestroy(this.getHandle());

            this.setHandle(0);
        }
    }

    protected long mHandle;

    protected static native void nativeDestroy(long handle);
    private static native boolean nativeGetSupportsQueryAssociations(long handle);
    private static native boolean nativeGetSupportsNetworkState(long handle);
    private static native boolean nativeGetSupportsTrace(long handle);
    private static native boolean nativeGetSupportsValidateNetworkTopology(long handle);
}
