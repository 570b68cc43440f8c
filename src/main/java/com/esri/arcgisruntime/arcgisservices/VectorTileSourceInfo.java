package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreVectorTileSourceInfo;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Provides access to the vector tile source information from a vector tile cache. All tile sources have a maximum
 * scale and minimum scale that restricts the range of the tiles.
 */
public final class VectorTileSourceInfo {

    /**
     * Never replaced after construction; the fields below cache public wrappers built from it on
     * first access.
     */
    private final CoreVectorTileSourceInfo mCoreVectorTileSourceInfo;

    /**
     * Each cache stays null until its getter runs and stays null whenever the internal value is
     * null, which forces another conversion attempt.
     */
    private Point mOrigin;
    private SpatialReference mSpatialReference;
    private List<LevelOfDetail> mLevelsOfDetailList;
    private Envelope mInitialExtent;
    private Envelope mFullExtent;
    private VectorTileStyle mVectorTileStyle;

    /**
     * Returns null for a null internal object, so callers can test for a missing source info.
     */
    static public VectorTileSourceInfo createFromInternal(CoreVectorTileSourceInfo coreVectorTileSourceInfo) {

        if (coreVectorTileSourceInfo != null) {

            return new VectorTileSourceInfo(coreVectorTileSourceInfo);

        } else {

            return null;
        }
    }

    private VectorTileSourceInfo(CoreVectorTileSourceInfo coreVectorTileSourceInfo) {

        mCoreVectorTileSourceInfo = coreVectorTileSourceInfo;
    }

    /**
     * Gets the URI of the service.
     */
    public final String getUri() {

        // Strings, scales and counts are read from the internal object on every call and are not
        // cached.
        return mCoreVectorTileSourceInfo.getURI();
    }

    /**
     * Gets the minimum scale at which this service displays tiles.
     */
    public final double getMinScale() {

        return mCoreVectorTileSourceInfo.getMinScale();
    }

    /**
     * Gets the maximum scale at which this service displays tiles.
     */
    public final double getMaxScale() {

        return mCoreVectorTileSourceInfo.getMaxScale();
    }

    /**
     * Gets the version of the service.
     */
    public final String getVersion() {

        return mCoreVectorTileSourceInfo.getVersion();
    }

    /**
     * Gets the name of the service.
     */
    public final String getName() {

        return mCoreVectorTileSourceInfo.getName();
    }

    /**
     * Indicates whether the tile source allows its tiles to be exported.
     *
     * @return <code>true</code> if the tiles can be exported, <code>false</code> otherwise
     */
    public final boolean canExportTiles() {

        return mCoreVectorTileSourceInfo.getExportTilesAllowed();
    }

    /**
     * Gets the default style URI.
     *
     * @return default style URI
     */
    public final String getDefaultStyleUri() {

        return mCoreVectorTileSourceInfo.getDefaultStyleURI();
    }

    /**
     * Gets the default style.
     *
     * @return default style
     */
    public final VectorTileStyle getDefaultStyle() {

        // The style is wrapped once and reused. A null internal style leaves the cache empty and
        // returns null.
        if (mVectorTileStyle == null) {

            mVectorTileStyle = VectorTileStyle.createFromInternal(mCoreVectorTileSourceInfo.getDefaultStyle());
        }

        return mVectorTileStyle;
    }

    /**
     * Gets the initial extent of the source.
     *
     * @return initial extent
     */
    public final Envelope getInitialExtent() {

        if (mInitialExtent == null) {

            // Extents are converted on first request, and every later call returns the same
            // Envelope instance.
            mInitialExtent = Envelope.createFromInternal(mCoreVectorTileSourceInfo.getInitialExtent());
        }

        return mInitialExtent;
    }

    /**
     * Gets the full extent of the source.
     *
     * @return full extent
     */
    public final Envelope getFullExtent() {

        if (mFullExtent == null) {

            mFullExtent = Envelope.createFromInternal(mCoreVectorTileSourceInfo.getFullExtent());
        }

        return mFullExtent;
    }

    /**
     * Gets the tiles origin.
     *
     * @return tile origin
     */
    public final Point getOrigin() {

        if (mOrigin == null) {

            mOrigin = Point.createFromInternal(mCoreVectorTileSourceInfo.getOrigin());
        }

        return mOrigin;
    }

    /**
     * Gets the spatial reference of the source.
     *
     * @return spatial reference
     */
    public final SpatialReference getSpatialReference() {

        if (mSpatialReference == null) {

            mSpatialReference = SpatialReference.createFromInternal(mCoreVectorTileSourceInfo.getSpatialReference());
        }

        return mSpatialReference;
    }

    /**
     * Gets the levels of detail in the source.
     *
     * @return Levels of detail
     */
    public final List<LevelOfDetail> getLevelsOfDetail() {

        if (mLevelsOfDetailList == null) {

            // Wrapped as an unmodifiable list on first use, so callers cannot alter the cached
            // levels of detail.
            mLevelsOfDetailList = UnmodifiableListImpl.createFromInternal(mCoreVectorTileSourceInfo
                    .getLevelsOfDetail());
        }

        return mLevelsOfDetailList;
    }

    /**
     * Gets the maximum total number of tiles allowed for an on-demand export operation.
     */
    public final int getMaxExportTilesCount() {

        return mCoreVectorTileSourceInfo.getMaxExportTilesCount();

    }

    /**
     * Exposes the wrapped internal object for conversion back to the internal layer.
     */
    public final CoreVectorTileSourceInfo getInternal() {

        return mCoreVectorTileSourceInfo;
    }
}
