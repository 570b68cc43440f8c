/*
 * Wraps a native propagator that is defined by a network attribute, a function type, a comparison
 * operator, a value and an optional substitution attribute. The public constructors turn each
 * wrapper argument into its handle and create the native object. The getters read each part back
 * through native calls, turning codes into enums and handles into new wrappers. The handle is
 * released once, by dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityPropagator
{
    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for a zero handle. The protected constructor leaves mHandle at zero, so the
     * destroy branch is skipped before the handle is adopted.
     */
    static public CoreUtilityPropagator createCoreUtilityPropagatorFromHandle(long handle)
    {
        CoreUtilityPropagator object = null;
        if (handle != 0)
        {
            object = new CoreUtilityPropagator();
            if (object.mHandle != 0)
                nativeDestroy(object.mHandle);

            object.setHandle(handle);
        }

        return object;
    }

    protected CoreUtilityPropagator() { }

    /**
     * A null attribute or value is sent as handle 0. type and comparisonOperator are dereferenced
     * for their codes, so passing null for either throws NullPointerException.
     */
    public CoreUtilityPropagator(CoreUtilityNetworkAttribute networkAttribute, CoreUtilityPropagatorFunctionType type, CoreUtilityAttributeComparisonOperator comparisonOperator, CoreElement value)
    {
        long networkAttributeCoreUtilityNetworkAttributeHandle = networkAttribute != null ? networkAttribute.getHandle() : 0;
        long valueCoreElementHandle = value != null ? value.getHandle() : 0;
        this.setHandle(nativeCreateWithAttribute(networkAttributeCoreUtilityNetworkAttributeHandle, type.getValue(), comparisonOperator.getValue(), valueCoreElementHandle));
    }

    /**
     * Works like the four-argument constructor but also passes the substitution attribute's
     * handle, using 0 when it is null. type and comparisonOperator must not be null.
     */
    public CoreUtilityPropagator(CoreUtilityNetworkAttribute networkAttribute, CoreUtilityPropagatorFunctionType type, CoreUtilityAttributeComparisonOperator comparisonOperator, CoreElement value, CoreUtilityNetworkAttribute substitutionNetworkAttribute)
    {
        long networkAttributeCoreUtilityNetworkAttributeHandle = networkAttribute != null ? networkAttribute.getHandle() : 0;
        long valueCoreElementHandle = value != null ? value.getHandle() : 0;
        long substitutionNetworkAttributeCoreUtilityNetworkAttributeHandle = substitutionNetworkAttribute != null ? substitutionNetworkAttribute.getHandle() : 0;
        this.setHandle(nativeCreateWithAttributeAndSubstitutionAttribute(networkAttributeCoreUtilityNetworkAttributeHandle, type.getValue(), comparisonOperator.getValue(), valueCoreElementHandle, substitutionNetworkAttributeCoreUtilityNetworkAttributeHandle));
    }

    public long getHandle()
    {
        return this.mHandle;
    }

    /**
     * An operator code with no matching constant makes fromValue throw
     * UnsupportedOperationException.
     */
    public CoreUtilityAttributeComparisonOperator getComparisonOperator()
    {
        return CoreUtilityAttributeComparisonOperator.fromValue(nativeGetComparisonOperator(this.getHandle()));
    }

    public CoreUtilityNetworkAttribute getNetworkAttribute()
    {
        return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetNetworkAttribute(this.getHandle()));
    }

    /**
     * Function codes are 1 to 3, so a returned 0 or any other unmatched code throws
     * UnsupportedOperationException.
     */
    public CoreUtilityPropagatorFunctionType getPropagatorFunctionType()
    {
        return CoreUtilityPropagatorFunctionType.fromValue(nativeGetPropagatorFunctionType(this.getHandle()));
    }

    /**
     * Each call builds a new attribute wrapper from the native handle.
     */
    public CoreUtilityNetworkAttribute getSubstitutionNetworkAttribute()
    {
        return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetSubstitutionNetworkAttribute(this.getHandle()));
    }

    public CoreElement getValue()
    {
        return CoreElement.createCoreElementFromHandle(nativeGetValue(this.getHandle()));
    }

    /**
     * Frees an undisposed handle on collection. Exceptions are printed so that super.finalize
     * still runs.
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
            System.err.println("Error - exception thrown in finalizer of CoreUtilityPropagator.\n" + e.getMessage());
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

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Only the first caller gets through compareAndSet and destroys the handle. Zeroing it
     * afterwards makes later getters pass 0.
     */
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

    private static native long nativeCreateWithAttribute(long networkAttributeCoreUtilityNetworkAttributeHandle, int type, int comparisonOperator, long valueCoreElementHandle);
    private static native long nativeCreateWithAttributeAndSubstitutionAttribute(long networkAttributeCoreUtilityNetworkAttributeHandle, int type, int comparisonOperator, long valueCoreElementHandle, long substitutionNetworkAttributeCoreUtilityNetworkAttributeHandle);
    protected static native void nativeDestroy(long handle);
    private static native int nativeGetComparisonOperator(long handle);
    private static native long nativeGetNetworkAttribute(long handle);
    private static native int nativeGetPropagatorFunctionType(long handle);
    private static native long nativeGetSubstitutionNetworkAttribute(long handle);
    private static native long nativeGetValue(long handle);
}
