package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreRasterFunction;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Represents a raster function
 */
public class RasterFunction {

    private CoreRasterFunction mCoreRasterFunction;

    private RasterFunctionArguments mRasterFunctionArguments;

    /**
     * Creates a {@link RasterFunction} from a JSON string.
     *
     * @param json the JSON string
     * @return the RasterFunction from the imported JSON
     */
    public static RasterFunction fromJson(String json) {
        // Null or empty JSON is rejected here; parsing of non-empty text is left to the core.
        Check.throwIfNullOrEmpty(json, "json");

        final CoreRasterFunction coreRasterFunction = CoreRasterFunction.fromJSON(json);
        // May return null if the core parser returns no function.
        return createFromInternal(coreRasterFunction);
    }

    /**
     * Initializes a RasterFunction from a JSON file.
     *
     * @param jsonFilePath path to a JSON file containing a raster function definition
     */
    public RasterFunction(String jsonFilePath) {
        // The argument is a file path, not JSON text; use fromJson for inline JSON.
        this(createCore(jsonFilePath));
    }

    /**
     * Creates a RasterFunction with the given core object
     *
     * @param coreRasterFunction core object to use
     */
    private RasterFunction(CoreRasterFunction coreRasterFunction) {
        mCoreRasterFunction = coreRasterFunction;
    }

    /**
     * Creates the core raster function from the given string.
     *
     * @param jsonFilePath path to a JSON file containing a raster function definition
     * @return the newly created CoreRasterFunction
     */
    private static CoreRasterFunction createCore(String jsonFilePath) {
        // Only null or empty paths are rejected here; whether the file exists is left to the core.
        Check.throwIfNullOrEmpty(jsonFilePath, "jsonFilePath");

        return new CoreRasterFunction(jsonFilePath);
    }

    /**
     * Returns a {@link RasterFunctionArguments} object representing the arguments for this RasterFunction.
     *
     * @return the arguments object
     */
    public RasterFunctionArguments getArguments() {
        if (mRasterFunctionArguments == null) {
            // Wrapped once and cached; stays null and is retried if the core has no arguments.
            mRasterFunctionArguments = RasterFunctionArguments.createFromInternal(mCoreRasterFunction.getArguments());
        }

        return mRasterFunctionArguments;
    }

    /**
     * Returns the CoreRasterFunction internal to this RasterFunction.
     *
     * @return the CoreRasterFunction internal to this RasterFunction
     */
    public CoreRasterFunction getInternal() {
        return mCoreRasterFunction;
    }

    /**
     * Create an instance from a CoreRasterFunction.
     *
     * @param coreRasterFunction The CoreRasterFunction to get the passed in CoreRasterFunction
     * @return A instance using the CoreRasterFunction passed; null if the CoreRasterFunction is null
     */
    public static RasterFunction createFromInternal(CoreRasterFunction coreRasterFunction) {
        // Null in gives null out instead of throwing.
        if (coreRasterFunction != null) {
            return new RasterFunction(coreRasterFunction);
        }

        return null;
    }
}
