package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreRasterFunctionArguments;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Represents arguments to a raster function.
 *
 * @see RasterFunction
 */
public final class RasterFunctionArguments {

    private final CoreRasterFunctionArguments mCoreRasterFunctionArguments;

    /**
     * Both name lists are built on first request and then reused.
     */
    private List<String> mArgumentNames;

    private List<String> mRasterNames;

    /**
     * Creates a RasterFunctionArguments with the given core object
     *
     * @param coreRasterFunctionArguments core object to use
     */
    private RasterFunctionArguments(CoreRasterFunctionArguments coreRasterFunctionArguments) {
        mCoreRasterFunctionArguments = coreRasterFunctionArguments;
    }

    /**
     * Returns the names of the arguments.
     *
     * @return the names of the arguments
     */
    public final List<String> getArgumentNames() {
        if (mArgumentNames == null) {
            // The wrapped list cannot be modified by callers; it is built once from the core list.
            mArgumentNames = UnmodifiableListImpl.createFromInternal(mCoreRasterFunctionArguments.getArgumentNames());
        }

        return mArgumentNames;
    }

    /**
     * Sets the argument with the given argumentName to the given value.
     *
     * @param argumentName the argument's name
     * @param argument     the argument's value
     */
    public final void setArgument(String argumentName, String argument) {
        // The name must be non-empty, but a null or empty value is passed straight to the core.
        Check.throwIfNullOrEmpty(argumentName, "argumentName");

        mCoreRasterFunctionArguments.setArgument(argumentName, argument);
    }

    /**
     * Returns the raster names in this RasterFunctionArguments.
     *
     * @return the raster names in this RasterFunctionArguments
     */
    public final List<String> getRasterNames() {
        if (mRasterNames == null) {
            // Cached after the first call, like the argument names.
            mRasterNames = UnmodifiableListImpl.createFromInternal(mCoreRasterFunctionArguments.getRasterNames());
        }

        return mRasterNames;
    }

    /**
     * Sets the raster for the given rasterName
     *
     * @param rasterName the name to associate with the new raster
     * @param raster     the Raster to use
     */
    public final void setRaster(String rasterName, Raster raster) {
        Check.throwIfNullOrEmpty(rasterName, "rasterName");
        // Unlike setArgument, the value here must not be null because its core object is passed
        // on.
        Check.throwIfNull(raster, "raster");

        mCoreRasterFunctionArguments.setRaster(rasterName, raster.getInternal());
    }

    /**
     * Returns the CoreRasterFunctionArguments internal to this RasterFunctionArguments.
     *
     * @return the CoreRasterFunctionArguments internal to this RasterFunctionArguments
     */
    public final CoreRasterFunctionArguments getInternal() {
        return mCoreRasterFunctionArguments;
    }

    /**
     * Create an instance from a CoreRasterFunctionArguments.
     *
     * @param coreRasterFunctionArguments the CoreRasterFunctionArguments to use
     * @return A instance using the CoreRasterFunctionArguments passed; null if the CoreRasterFunctionArguments is null
     */
    public static RasterFunctionArguments createFromInternal(
            CoreRasterFunctionArguments coreRasterFunctionArguments) {
        if (coreRasterFunctionArguments != null) {
            return new RasterFunctionArguments(coreRasterFunctionArguments);
        }

        return null;
    }
}
