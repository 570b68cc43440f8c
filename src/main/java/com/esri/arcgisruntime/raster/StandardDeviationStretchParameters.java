package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreStandardDeviationStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreStretchParameters;

/**
 * Represents parameters for a raster stretch type rule that uses the standard deviation method.
 */
public final class StandardDeviationStretchParameters implements StretchParameters {

    private final CoreStandardDeviationStretchParameters mCoreStandardDeviationStretchParameters;

    /**
     * The factor is kept on the Java side so getFactor needs no native call.
     */
    private final double mFactor;

    /**
     * Creates a StandardDeviationStretchParameters using the factor specified.
     *
     * @param factor a number that represents the standard deviation from the mean that will create stretched cell
     *               values, such as 1 or 2.
     */
    public StandardDeviationStretchParameters(double factor) {
        mCoreStandardDeviationStretchParameters = new CoreStandardDeviationStretchParameters(factor);

        // Holds the same value given to the core object, for example 2 or 0.5.
        mFactor = factor;
    }

    /**
     * Constructs a {@link StandardDeviationStretchParameters} with the given core object
     *
     * @param coreStandardDeviationStretchParameters CoreStandardDeviationStretchParameters object to use
     */
    private StandardDeviationStretchParameters(CoreStandardDeviationStretchParameters
                                                       coreStandardDeviationStretchParameters) {
        mCoreStandardDeviationStretchParameters = coreStandardDeviationStretchParameters;

        // Read once from the core object, so it matches whatever factor the core holds at wrap
        // time.
        mFactor = mCoreStandardDeviationStretchParameters.getFactor();
    }

    /**
     * Returns the factor value, such as 2, or 0.5.
     *
     * @return the factor value, such as 2, or 0.5
     */
    public final double getFactor() {
        return mFactor;
    }

    /**
     * Returns the CoreStretchParameters internal to this StandardDeviationStretchParameters.
     *
     * @return the CoreStretchParameters internal to this StandardDeviationStretchParameters
     */
    @Override
    public final CoreStretchParameters getInternal() {
        // Returned under the base core type so it fits the StretchParameters interface.
        return mCoreStandardDeviationStretchParameters;
    }

    /**
     * Create an instance from a CoreStandardDeviationStretchParameters.
     *
     * @param coreStandardDeviationStretchParameters the CoreStandardDeviationStretchParameters to get the passed in
     *                                               CoreStandardDeviationStretchParameters
     * @return a StandardDeviationStretchParameters instance using the CoreStandardDeviationStretchParameters passed; null
     * if the CoreStandardDeviationStretchParameters is null
     */
    public static StandardDeviationStretchParameters createFromInternal(
            CoreStandardDeviationStretchParameters coreStandardDeviationStretchParameters) {
        // Null in gives null out instead of throwing.
        if (coreStandardDeviationStretchParameters == null) {
            return null;
        }

        return new StandardDeviationStretchParameters(coreStandardDeviationStretchParameters);
    }
}
