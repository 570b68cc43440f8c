package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreRasterElevationSource;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.FilePathUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.Collections;
import java.util.List;

/**
 * An elevation source composed of one or more raster files.
 */
public final class RasterElevationSource extends ElevationSource {

    /**
     * Kept in addition to the reference passed to the superclass so the raster-specific getters
     * can be called without a cast.
     */
    private final CoreRasterElevationSource mCoreRasterElevationSource;
    /**
     * Each instance has its own handler, which services the network or file requests the core
     * raises for this source.
     */
    private final RequestHandler mRequestHandler = new RequestHandler();

    private Envelope mFullExtent;
    private List<String> mFilePaths;

    /**
     * Creates a raster elevation source with a list of raster files to create an elevation surface from.
     *
     * @param filePaths an iterable collection of raster file paths
     * @throws IllegalArgumentException if the filePaths collection is null or empty
     */
    public RasterElevationSource(final Iterable<String> filePaths) {
        // The file paths are checked and the core object is built before the private constructor
        // runs, because the superclass needs the core object first.
        this(create(filePaths));
    }

    /**
     * Creates a RasterElevationSource wrapping a CoreRasterElevationSource object.
     */
    private RasterElevationSource(final CoreRasterElevationSource coreRasterElevationSource) {
        super(coreRasterElevationSource);
        mCoreRasterElevationSource = coreRasterElevationSource;
    }

    /**
     * Validates the file paths and creates the CoreRasterElevationSource to be used by the present object.
     */
    private static CoreRasterElevationSource create(final Iterable<String> filePaths) {
        // A null or empty iterable fails here with IllegalArgumentException, before any path is
        // resolved.
        Check.throwIfNullOrEmpty(filePaths, "filePaths");
        // Relative paths are turned into absolute ones, so getFilePaths returns full paths even
        // when relative ones were given.
        List<String> filteredFilePaths = FilePathUtil.checkAndGetAbsoluteFilePaths(filePaths);
        return new CoreRasterElevationSource(CoreCollectionTypeConverterUtil.convertToInternal(filteredFilePaths, String.class));
    }

    /**
     * Returns the list of local raster file paths that comprise this raster elevation source.
     *
     * <p>
     * The full file path is returned.
     * </p>
     *
     * @return Filepaths to raster file
     */
    public List<String> getFilePaths() {
        // The list is cached on first call and made unmodifiable, so callers cannot add files
        // after the source is built.
        if (mFilePaths == null) {
            mFilePaths = Collections.unmodifiableList(new ListImpl<String>(mCoreRasterElevationSource.getFilePaths()));
        }

        return mFilePaths;
    }

    /**
     * Returns the full extent of the raster elevation source.
     *
     * @return envelope representing the full extent
     */
    public Envelope getFullExtent() {
        // The extent is converted once and then reused; a later change in the core extent is not
        // picked up.
        if (mFullExtent == null) {
            mFullExtent = Envelope.createFromInternal(mCoreRasterElevationSource.getFullExtent());
        }
        return mFullExtent;
    }

    /**
     * Retrieves a RasterElevationSource object from an existing CoreRasterElevationSource.
     *
     * @param coreRasterElevationSource core raster elevation source object to create from
     * @return the RasterElevationSource object
     */
    public static RasterElevationSource createFromInternal(final CoreRasterElevationSource coreRasterElevationSource) {
        return coreRasterElevationSource != null ? new RasterElevationSource(coreRasterElevationSource) : null;
    }

    @Override
    public String getUri() {
        // A raster source is made from local files, so asking for its URI always throws.
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    void onRequestRequired(final CoreRequest coreRequest) {
        mRequestHandler.executeRequestAsync(coreRequest, this);
    }

}
