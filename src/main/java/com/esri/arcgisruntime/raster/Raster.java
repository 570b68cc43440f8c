package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreRaster;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Represents raster data.
 */
public class Raster implements Loadable {

    /**
     * One handler per raster, so every data request raised by the core raster goes through the
     * same instance.
     */
    private final RequestHandler mRequestHandler = new RequestHandler();

    private final CoreRaster mCoreRaster;

    private final LoadableImpl mLoadableInner;

    protected String mPath;

    private RasterFunction mRasterFunction;

    /**
     * Held in a field rather than passed inline so the listener object lives as long as this
     * raster and is the one handed to the loadable wrapper.
     */
    private final CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener = request -> {
        onRequestRequired(request);
    };

    /**
     * Initializes a Raster from the specified path.
     *
     * @param path the path of the raster
     */
    public Raster(String path) {
        //initialize raster from path
        this(createCoreRasterFromPath(path));

        // Set after delegation because the path was validated and used to build the core raster
        // first; caching it here spares a native call in getPath.
        mPath = path;
    }

    /**
     * Initializes a Raster from the specified raster function.
     *
     * @param rasterFunction the RasterFunction to initialize the raster
     */
    public Raster(RasterFunction rasterFunction) {
        //initialize raster from raster function
        this(createCoreRasterFromFunction(rasterFunction));

        // Cached so getRasterFunction returns the same instance the caller passed in rather than a
        // new wrapper.
        mRasterFunction = rasterFunction;
    }

    /**
     * Constructs a {@code Raster} with the CoreRaster object passed.
     * @param coreRaster the CoreRaster object
     */
    protected Raster(CoreRaster coreRaster) {
        // The core raster is assigned before the loadable wrapper is built, since that wrapper
        // needs it.
        mCoreRaster = coreRaster;

        // Load state, errors and listeners are all delegated to this wrapper; the callback
        // listener lets the core ask for remote data while loading.
        mLoadableInner = new LoadableImpl(this, mCoreRaster, mCoreRequestRequiredCallbackListener);
    }

    /**
     * Creates a CoreRaster from a non-empty string.
     *
     * @param path  the input path
     * @return CoreRaster at the given path
     */
    private static CoreRaster createCoreRasterFromPath(String path) {
        // Rejects null and empty paths before any native object is created.
        Check.throwIfNullOrEmpty(path, "path");
        return new CoreRaster(path);
    }

    /**
     * Creates a CoreRaster from a non-null RasterFunction.
     *
     * @param rasterFunction the input RasterFunction
     * @return CoreRaster from the given RasterFunction
     */
    private static CoreRaster createCoreRasterFromFunction(RasterFunction rasterFunction) {
        Check.throwIfNull(rasterFunction, "rasterFunction");

        return new CoreRaster(rasterFunction.getInternal());
    }

    /**
     * Returns the path of the raster.
     *
     * @return path of the raster
     */
    public String getPath() {
        // Lazily filled from the core raster when the raster came from a function or from
        // createFromInternal; a null result from the core is fetched again on the next call.
        if (mPath == null) {
            mPath = mCoreRaster.getPath();
        }

        return mPath;
    }

    /**
     * Returns the {@link RasterFunction} associated with the raster.
     *
     * @return the RasterFunction associated with the raster
     */
    public RasterFunction getRasterFunction() {
        // Lazily wrapped once; if the core has no function this stays null and the core is queried
        // again on each call.
        if (mRasterFunction == null) {
            mRasterFunction = RasterFunction.createFromInternal(mCoreRaster.getFunction());
        }

        return mRasterFunction;
    }

    @Override
    public LoadStatus getLoadStatus() {
        return mLoadableInner.getLoadStatus();
    }

    @Override
    public ArcGISRuntimeException getLoadError() {
        return mLoadableInner.getLoadError();
    }

    @Override
    public void loadAsync() {
        mLoadableInner.loadAsync();
    }

    @Override
    public void retryLoadAsync() {
        mLoadableInner.retryLoadAsync();
    }

    @Override
    public void cancelLoad() {
        mLoadableInner.cancelLoad();
    }

    @Override
    public void addDoneLoadingListener(Runnable runnable) {
        mLoadableInner.addDoneLoadingListener(runnable);
    }

    @Override
    public boolean removeDoneLoadingListener(Runnable runnable) {
        return mLoadableInner.removeDoneLoadingListener(runnable);
    }

    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
    }

    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
    }

    @Override
    public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
        return mLoadableInner.loadStatusProperty();
    }

    @Override
    public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
        return mLoadableInner.loadErrorProperty();
    }

    /**
     * Notifies the raster that it needs to download the data for the specified Request.
     *
     * @param request the request that needs to be downloaded
     */
    protected void onRequestRequired(CoreRequest request) {
        // Every request is treated as an unknown remote resource, with no extra details beyond its
        // URI.
        mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
    }

    /**
     * Returns the CoreRaster internal to this Raster.
     *
     * @return the CoreRaster internal to this Raster
     */
    public CoreRaster getInternal() {
        return mCoreRaster;
    }

    /**
     * Create an instance from a CoreRaster
     *
     * @param coreRaster the CoreRaster to get the passed in CoreRaster
     * @return A instance using the CoreRaster passed; null if the CoreRaster is null
     */
    public static Raster createFromInternal(CoreRaster coreRaster) {
        // Null in gives null out instead of throwing, so callers wrapping optional core values
        // need no check.
        if (coreRaster != null) {
            return new Raster(coreRaster);
        }

        return null;
    }
}
