/*
 * Wraps and owns a native trace condition handle, destroying it once through dispose or the
 * finalizer. The static createFromHandle reads the native type code, converts it through
 * CoreUtilityTraceConditionType and passes the handle to the matching subclass factory, so callers
 * get the specific condition wrapper rather than this base type.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraceCondition
{
    /**
     * A zero handle gives null; a handle whose native type code is 2 becomes a
     * CoreUtilityTraceAndCondition. Codes outside 0 to 3 throw from fromValue before the switch is
     * reached.
     */
    public static CoreUtilityTraceCondition createFromHandle(long nativeHandle)
    {
        CoreUtilityTraceConditionalExpression instance = null;
        if (nativeHandle != 0)
        {
            CoreUtilityTraceConditionType conditionType =
            		CoreUtilityTraceConditionType.fromValue(nativeGetObjectType(nativeHandle));
            switch (conditionType)
            {
                case UTILITYNETWORKATTRIBUTECOMPARISON:
                instance = CoreUtilityNetworkAttributeComparison.createCoreUtilityNetworkAttributeComparisonFromHandle(nativeHandle);
                    break;
                case UTILITYCATEGORYCOMPARISON:
                    instance = CoreUtilityCategoryComparison.createCoreUtilityCategoryComparisonFromHandle(nativeHandle);
                    break;
                case UTILITYTRACEANDCONDITION:
                    instance = CoreUtilityTraceAndCondition.createCoreUtilityTraceAndConditionFromHandle(nativeHandle);
                    break;
                case UTILITYTRACEORCONDITION:
                    instance = CoreUtilityTraceOrCondition.createCoreUtilityTraceOrConditionFromHandle(nativeHandle);
                    break;
                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + conditionType.toString());
            }
        }
        return instance;
    }

    /**
     * Wraps the handle as a plain base instance without asking for its native type, unlike
     * createFromHandle.
     */
    public static CoreUtilityTraceCondition createCoreUtilityTraceConditionFromHandle(long nativeHandle)
    {
        CoreUtilityTraceCondition instance = null;
        if (nativeHandle != 0)
        {
            instance = new CoreUtilityTraceCondition();

            if (instance.mHandle != 0) {
              nativeDestroy(instance.mHandle);
            }

            instance.setHandle(nativeHandle);
        }
        return instance;
    }

    /**
     * Initializes the runtime environment when the class is first loaded, before any native method
     * here can be called.
     */
    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Guards disposal so nativeDestroy runs at most once, even if dispose and the finalizer both
     * run or run concurrently.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    protected CoreUtilityTraceCondition()
    {

    }

    public long getHandle()
    {
        return mHandle;
    }

    protected static native void nativeDestroy(long nativeHandle);

    private static native int nativeGetObjectType(long nativeHandle);

    /**
     * Asks the native side for the type on every call and throws UnsupportedOperationException if
     * the code has no matching constant.
     */
    public CoreUtilityTraceConditionType getObjectType()
    {
        return CoreUtilityTraceConditionType.fromValue(nativeGetObjectType(getHandle()));
    }

    /**
     * Exceptions from disposal are printed rather than rethrown, and super.finalize runs in every
     * case.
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
            System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceCondition.\n" + e.getMessage());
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

    private void disposeInner()
    {
        if (this.mDisposed.compareAndSet(false, true))
        {
            if (getHandle() != 0)
            {
                nativeDestroy(getHandle());
            }

            setHandle(0);
        }
    }
}
