package com.esri.arcgisruntime.internal.jni;

/**
 * Defines the parameters used for a percent clip stretch.
 */
public class CorePercentClipStretchParameters
    extends CoreStretchParameters
{
    /**
     * Returns null for a zero handle; otherwise the wrapper owns nativeHandle, which the base
     * class frees.
     */
    public static CorePercentClipStretchParameters createCorePercentClipStretchParametersFromHandle(long nativeHandle)
    {
        // Create a wrapper object.
        CorePercentClipStretchParameters wrapper = null;
        if(nativeHandle != 0)
        {
            wrapper = new CorePercentClipStretchParameters();
            // The private constructor assigns no handle, so normally nothing is destroyed here.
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
     * Default Constructor
     */
    private CorePercentClipStretchParameters()
    {
    }

    /**
     * Constructor with Min and Max percentages.
     * @param minPercent A double indicating the minimum percentage value used for a percent clip stretch.
     * @param maxPercent A double indicating the maximum percentage value used for a percent clip stretch.
     */
    public CorePercentClipStretchParameters(double minPercent, double maxPercent)
    {
        // Both percentages go to native code unchecked, so no ordering of min and max is enforced
        // on the Java side.
        setHandle(nativeCreateWithMinAndMax(minPercent, maxPercent));
    }

    /**
     * The percent max.
     */
    public double getMax()
    {
        return nativeGetMax(getHandle());
    }

    /**
     * The percent min.
     */
    public double getMin()
    {
        return nativeGetMin(getHandle());
    }

    private static native long nativeCreateWithMinAndMax(double minPercent, double maxPercent);

    private static native double nativeGetMax(long nativeHandle);

    private static native double nativeGetMin(long nativeHandle);
}
