package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreArcGISStreamServiceFilter;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;
import java.util.Objects;

/**
 * Defines any data filtering accepted by an ArcGISStreamService.
 */
@SuppressWarnings("unused")
public final class ArcGISStreamServiceFilter {

    /**
     * All filter state lives in this core object; the fields below only cache public wrappers.
     */
    private final CoreArcGISStreamServiceFilter mCoreArcGISStreamServiceFilter;

    private ArcGISStreamServiceFilter(CoreArcGISStreamServiceFilter internal)
    {
        mCoreArcGISStreamServiceFilter = internal;
    }

    /**
     * Constructs a new default ArcGISStreamServiceFilter.
     */
    public ArcGISStreamServiceFilter()
    {
        this(createCore());
    }

    // Performs the necessary implementation type conversions/checks and returns a core object.
    private static CoreArcGISStreamServiceFilter createCore()
    {
        return new CoreArcGISStreamServiceFilter();
    }

    /**
     * A filter geometry which matches the points from accepted input data.
     *
     * @return Geometry
     */
    public final Geometry getGeometry()
    {
        // The converted geometry is cached; a null core geometry is converted again on each call.
        if (mGeometry == null)
        {
            mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreArcGISStreamServiceFilter.getGeometry());
        }

        return mGeometry;
    }

    private Geometry mGeometry;

    /**
     * A filter geometry which matches the points from accepted input data.
     *
     * @param geometry the filter geometry
     */
    public final void setGeometry(Geometry geometry)
    {
        // The cache is updated first so getGeometry returns the same instance that was passed in.
        this.mGeometry = geometry;

        // Null clears the core geometry.
        mCoreArcGISStreamServiceFilter.setGeometry((geometry == null) ? null : geometry.getInternal());
    }

    /**
     * List of field names to return in the feature attributes. Fields of type Geometry are not allowed. Default is
     to return all fields.
     *
     * @return List<String>, a list of field names
     */
    public final List<String> getOutFields()
    {
        if (mOutFields == null)
        {
            // Created once over the core's list, so changes to the returned list reach the core's
            // out fields.
            mOutFields = new ListImpl<>(mCoreArcGISStreamServiceFilter.getOutFields());
        }

        return mOutFields;
    }

    private List<String> mOutFields;

    /**
     * Spatial reference to convert the geometry into for output geometries. When not set,
     the output geometry will be in the same spatial reference as the input feature from the data source.
     This spatial reference must be horizontally equivalent to the spatial reference of the input feature from
     the data source, and cannot require a transformation.
     *
     * @return SpatialReference
     */
    public final SpatialReference getOutSpatialReference()
    {
        // Cached after the first read; while the core has none, each call asks it again.
        if (mOutSpatialReference == null)
        {
            mOutSpatialReference = SpatialReference.createFromInternal(
                mCoreArcGISStreamServiceFilter.getOutSpatialReference());
        }

        return mOutSpatialReference;
    }

    private SpatialReference mOutSpatialReference;

    /**
     * Spatial reference to convert the geometry into for output geometries. When not set,
     the output geometry will be in the same spatial reference as the input feature from the data source.
     This spatial reference must be horizontally equivalent to the spatial reference of the input feature from
     the data source, and cannot require a transformation.
     *
     * @param spatialReference the spatial reference
     */
    public final void setOutSpatialReference(SpatialReference spatialReference)
    {
        // Keeps the cache and the core together; null clears the output spatial reference.
        this.mOutSpatialReference = spatialReference;

        mCoreArcGISStreamServiceFilter
            .setOutSpatialReference((spatialReference == null) ? null : spatialReference.getInternal());
    }

    /**
     * A SQL where clause which can be applied to the data filter.
     *
     * @return String
     */
    public final String getWhereClause()
    {
        // Not cached; each call reads the core.
        return mCoreArcGISStreamServiceFilter.getWhereClause();
    }

    /**
     * A SQL where clause which can be applied to the data filter.
     *
     * @param whereClause the SQL where clause
     */
    public final void setWhereClause(String whereClause)
    {
        // Null is rejected; an empty string is passed to the core unchanged.
        Objects.requireNonNull(whereClause, Check.nullMessage("whereClause"));

        mCoreArcGISStreamServiceFilter.setWhereClause(whereClause);
    }

    /**
     * Returns the internal implementation-layer object corresponding to this instance.
     *
     * @return CoreArcGISStreamServiceFilter
     */
    public final CoreArcGISStreamServiceFilter getInternal()
    {
        return mCoreArcGISStreamServiceFilter;
    }

    /**
     * Creates a public ArcGISStreamServiceFilter object wrapping the given implementation-layer type object.
     *
     * @param internalObject the implementation-layer type
     * @return ArcGISStreamServiceFilter
     */
    public static ArcGISStreamServiceFilter createFromInternal(CoreArcGISStreamServiceFilter internalObject)
    {
        // A new wrapper is made on every call, so two wrappers can share one core and hold
        // separate caches.
        if (internalObject == null)
        {
            return null;
        }

        return new ArcGISStreamServiceFilter(internalObject);
    }

}
