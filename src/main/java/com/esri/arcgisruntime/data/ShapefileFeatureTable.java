package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreShapefileFeatureTable;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;

import java.io.File;
import java.io.IOException;

/**
 * <p>A Shapefile feature table.</p>
 *
 */
public final class ShapefileFeatureTable extends FeatureTable {

    private final CoreShapefileFeatureTable mCoreShapefileFeatureTable;
    private ShapefileInfo mShapefileInfo;
    private String mShapefilePath;
    private final RequestHandler mRequestHandler = new RequestHandler();

    /**
     * Constructs a Shapefile feature table, from a file path of a shapefile.
     *
     * @param shapefilePath path to the shapefile on the local file system.
     *
     */
    public ShapefileFeatureTable(String shapefilePath) {
        // createCore checks the path before any wrapper exists, so a bad path throws and nothing
        // is cached.
        this(createCore(shapefilePath), true);
    }

    /**
     * Function to get the internal native type before calling constructor.
     */
    private static CoreShapefileFeatureTable createCore(String shapefilePath) {
        Check.throwIfNullOrEmpty(shapefilePath, "shapefilePath");
        File file = new File(shapefilePath);
        // the path must name an existing file
        if(!file.exists() || !file.isFile()){
            throw new IllegalArgumentException("The file " + shapefilePath + " is not a valid shapefile path");
        }

        try {
            // The canonical path is passed on, so relative paths and links resolve before they
            // reach the native table.
            return new CoreShapefileFeatureTable(file.getCanonicalPath());
        } catch (IOException | SecurityException e) {
            // Both failures become IllegalArgumentException with the cause kept, the same
            // exception type as a missing file.
            throw new IllegalArgumentException("The file " + shapefilePath + " is not accessible:", e);
        }
    }

    /* Wrapper cache that ensures that there is only one wrapper around a particular
     * internal instance.
     */
    private static final WeakRefWrapperCache<CoreShapefileFeatureTable, ShapefileFeatureTable> WRAPPER_CACHE;

    static {
        WeakRefWrapperCache.CreateWrapperCallback<CoreShapefileFeatureTable, ShapefileFeatureTable> callback;

        // The callback builds wrappers with addToCache false, since the cache stores the result
        // itself.
        callback = new ShapefileFeatureTableWrapperCallback();

        WRAPPER_CACHE = new WeakRefWrapperCache<>(callback);
    }

    /**
     * Gets the shapefile feature table wrapped around the internal instance.
     *
     * @param coreInstance internal instance
     * @return wrapped shapefile feature table
     *
     * @hide
     */
    public static ShapefileFeatureTable createFromInternal(CoreShapefileFeatureTable coreInstance) {
        return coreInstance != null ? WRAPPER_CACHE.getWrapper(coreInstance) : null;
    }

    ShapefileFeatureTable(CoreShapefileFeatureTable coreShapefileFeatureTable, boolean addToCache) {
        super(coreShapefileFeatureTable);
        mCoreShapefileFeatureTable = coreShapefileFeatureTable;

        // True only for tables built from a path; cache-built wrappers pass false.
        if (addToCache) {
            WRAPPER_CACHE.addWrapper(this, coreShapefileFeatureTable);
        }
    }

    /**
     * Gets the information about the Shapefile.
     *
     * @return Shapefile information
     *
     */
    public final ShapefileInfo getInfo() {
        if (mShapefileInfo == null) {
            mShapefileInfo = ShapefileInfo.createFromInternal(mCoreShapefileFeatureTable.getInfo());
        }
        return mShapefileInfo;
    }

    /**
     * Checks if spatial index is enabled for the shapefile feature table.
     *
     * @return true if spatial index is enabled, false otherwise
     */
    public final boolean isSpatialIndexEnabled() {
        return mCoreShapefileFeatureTable.getSpatialIndexEnabled();
    }

    /**
     * Gets the path to the underlying Shapefile.
     *
     * @return Shapefile path
     *
     */
    public final String getPath() {
        if (mShapefilePath == null) {
            // Cached once read; later calls return this value even after close.
            mShapefilePath = mCoreShapefileFeatureTable.getPath();
        }
        return mShapefilePath;
    }

    /**
     * Closes the underlying Shapefile.
     */
    public final void close() {
        mCoreShapefileFeatureTable.close();
    }

    /**
     * Gets the native object held by this proxy object.
     *
     * @hide
     */
    @Override
    public final CoreShapefileFeatureTable getInternal() {
        return mCoreShapefileFeatureTable;
    }

    @Override
    protected final void onRequestRequired(CoreRequest coreRequest) {
        // Shapefile requests carry no credential or configuration of their own, so each is wrapped
        // as an unknown resource for its URI.
        mRequestHandler.executeRequestAsync(coreRequest, new UnknownRemoteResource(coreRequest.getURI(), null, null));
    }
}
