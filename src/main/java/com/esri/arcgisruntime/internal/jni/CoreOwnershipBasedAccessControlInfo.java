package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Ownership Based Access Control Info class to include in service info. 
 */
public class CoreOwnershipBasedAccessControlInfo
{
    /**
     * Initialises the runtime before any native call from this class.
     */
    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Returns null for a zero handle; otherwise the wrapper takes ownership of nativeHandle.
     */
    public static CoreOwnershipBasedAccessControlInfo createCoreOwnershipBasedAccessControlInfoFromHandle(long
        nativeHandle)
    {
        // Create a wrapper object.
        CoreOwnershipBasedAccessControlInfo wrapper = null;
        if(nativeHandle != 0)
        {
            wrapper = new CoreOwnershipBasedAccessControlInfo();
            // The protected constructor leaves mHandle at 0, so this frees a handle only if
            // construction had allocated one.
            if(wrapper.mHandle != 0)
            {
                nativeDestroy(wrapper.mHandle);
            }

            wrapper.setHandle(nativeHandle);
        }

        // Return the object.
        return wrapper;
    }

    /**
     * Default constructor.
     */
    protected CoreOwnershipBasedAccessControlInfo()
    {
    }

    /**
     * Returns 0 once disposed; the getters then pass 0 to native code.
     */
    public long getHandle()
    {
        return mHandle;
    }

    /**
     * True if Anonymous is allowed to delete service objects.
     */
    public boolean getAllowAnonymousToDelete()
    {
        return nativeGetAllowAnonymousToDelete(getHandle());
    }

    /**
     * True if anonymous is allowed to update service objects.
     */
    public boolean getAllowAnonymousToUpdate()
    {
        return nativeGetAllowAnonymousToUpdate(getHandle());
    }

    /**
     * True if other users are allowed to delete service objects.
     */
    public boolean getAllowOthersToDelete()
    {
        return nativeGetAllowOthersToDelete(getHandle());
    }

    /**
     * True if other users are allowed to query.
     */
    public boolean getAllowOthersToQuery()
    {
        return nativeGetAllowOthersToQuery(getHandle());
    }

    /**
     * True if other users are allowed to update service objects.
     */
    public boolean getAllowOthersToUpdate()
    {
        return nativeGetAllowOthersToUpdate(getHandle());
    }

    /**
     * Last-chance release of the native object; exceptions are printed and not rethrown.
     */
    @Override
    protected void finalize()
        throws Throwable
    {
        try
        {
            disposeInner();
        }
        catch(Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreOwnershipBasedAccessControlInfo.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            super.finalize();
        }
    }

    protected void setHandle(long nativeHandle)
    {
        mHandle = nativeHandle;
    }

    public void dispose()
    {
        disposeInner();
    }

    /**
     * The compareAndSet makes release happen once, even when dispose and finalize overlap.
     */
    private void disposeInner()
    {
        // Only allow an invocation to execute if there is not one already executing/executed.
        if(mDisposed.compareAndSet(false, true))
        {
            if(getHandle() != 0)
            {
                nativeDestroy(getHandle());
            }

            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long nativeHandle);

    private static native boolean nativeGetAllowAnonymousToDelete(long nativeHandle);

    private static native boolean nativeGetAllowAnonymousToUpdate(long nativeHandle);

    private static native boolean nativeGetAllowOthersToDelete(long nativeHandle);

    private static native boolean nativeGetAllowOthersToQuery(long nativeHandle);

    private static native boolean nativeGetAllowOthersToUpdate(long nativeHandle);
}
