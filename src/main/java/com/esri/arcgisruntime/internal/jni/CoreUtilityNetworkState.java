/*
 * Wraps a native network state object by handle and exposes three boolean flags: dirty areas
 * present, errors present, and network topology enabled. Each flag is read fresh from native code
 * on every call, and nothing is cached in Java. The handle comes from the factory and is released
 * once, by dispose or the finalizer. Any later reads pass handle zero to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityNetworkState
{
    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for a zero handle. The new object's mHandle is zero, so the destroy branch is
     * skipped and the given handle is adopted.
     */
    static public CoreUtilityNetworkState createCoreUtilityNetworkStateFromHandle(long handle)
    {
        CoreUtilityNetworkState object = null;
        if (handle != 0)
        {
            object = new CoreUtilityNetworkState();
            if (object.mHandle != 0)
                nativeDestroy(object.mHandle);

            object.setHandle(handle);
        }

        return object;
    }

    protected CoreUtilityNetworkState() { }

    public long getHandle()
    {
        return this.mHandle;
    }

    public boolean getHasDirtyAreas()
    {
        return nativeGetHasDirtyAreas(this.getHandle());
    }

    public boolean getHasErrors()
    {
        return nativeGetHasErrors(this.getHandle());
    }

    public boolean getIsNetworkTopologyEnabled()
    {
        return nativeGetIsNetworkTopologyEnabled(this.getHandle());
    }

    /**
     * Releases an undisposed handle on collection. It prints any exception instead of throwing it,
     * so that super.finalize still runs.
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
            System.err.println("Error - exception thrown in finalizer of CoreUtilityNetworkState.\n" + e.getMessage());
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
     * compareAndSet on this flag lets exactly one of dispose and finalize destroy the handle.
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
    private static native boolean nativeGetHasDirtyAreas(long handle);
    private static native boolean nativeGetHasErrors(long handle);
    private static native boolean nativeGetIsNetworkTopologyEnabled(long handle);
}
