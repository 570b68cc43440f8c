package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A field to order the result set by, and the direction of the order.
 */
public class CoreOrderBy
{
    /**
     * Makes sure the runtime environment is set up before any native method of this class is
     * called.
     */
    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Returns null for a zero handle; otherwise the new wrapper owns nativeHandle and frees it on
     * dispose or finalize.
     */
    public static CoreOrderBy createCoreOrderByFromHandle(long nativeHandle)
    {
        // Create a wrapper object.
        CoreOrderBy wrapper = null;
        if(nativeHandle != 0)
        {
            wrapper = new CoreOrderBy();
            // The private no-argument path never sets mHandle, so this only matters if a handle
            // was allocated during construction.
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
     * Constructs an empty object to set orderby fields and order.
     */
    public CoreOrderBy()
    {
        setHandle(nativeCreate());
    }

    /**
     * Creates an orderby field with given values.
     * @param fieldName A string to set the name of the field to order by.
     * @param sortOrder A value indicating whether to order ascending or descending.
     */
    public CoreOrderBy(String fieldName, CoreSortOrder sortOrder)
    {
        // sortOrder must not be null, since its getValue is called; a null fieldName is passed
        // straight to native code.
        setHandle(nativeCreateWith(fieldName, sortOrder.getValue()));
    }

    public long getHandle()
    {
        return mHandle;
    }

    /**
     * Name of the field to order by.
     */
    public String getFieldName()
    {
        String value = null;
        // A null array from native code gives a null name rather than an empty string.
        byte[] data = nativeGetFieldName(getHandle());
        if(data != null)
        {
            try
            {
                value = new String(data, "UTF-8");
            }
            catch(UnsupportedEncodingException e)
            {
                // UTF-8 is always supported by the JVM, so this branch exists only to satisfy the
                // checked exception.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return value;
    }

    public void setFieldName(String value)
    {
        nativeSetFieldName(getHandle(), value);
    }

    /**
     * Order to apply to value in FieldName.
     */
    public CoreSortOrder getSortOrder()
    {
        return CoreSortOrder.fromValue(nativeGetSortOrder(getHandle()));
    }

    public void setSortOrder(CoreSortOrder value)
    {
        // A null value throws NullPointerException before any native call.
        nativeSetSortOrder(getHandle(), value.getValue());
    }

    /**
     * Frees the native object if dispose was never called; errors are logged so that
     * super.finalize always runs.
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
            System.err.println("Error - exception thrown in finalizer of CoreOrderBy.\n" + e.getMessage());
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
     * Atomic, so nativeDestroy runs at most once; afterwards the handle is 0 and getters pass 0 to
     * native code.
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

    private static native long nativeCreate();

    private static native long nativeCreateWith(String fieldName, int sortOrder);

    protected static native void nativeDestroy(long nativeHandle);

    private static native byte[] nativeGetFieldName(long nativeHandle);

    private static native int nativeGetSortOrder(long nativeHandle);

    private static native void nativeSetFieldName(long nativeHandle, String value);

    private static native void nativeSetSortOrder(long nativeHandle, int value);
}
