/*
 * Wraps a native geometry trace result and exposes it as three separate public geometries: a
 * multipoint, a polygon and a polyline. Each geometry has its own getter and its own cache field.
 * On first access, a getter converts the matching native geometry and stores it, so repeated calls
 * return the same object. The static factory maps a null native result to null. The private
 * constructor gives the native object to UtilityTraceResult and keeps a typed copy of the
 * reference for the getters.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.geometry.Multipoint;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.internal.jni.CoreUtilityGeometryTraceResult;

/**
 * Represents the result of a trace as geometry.
 * <p>
 * The geometry is available as
 * - {@link Multipoint} from {@link #getMultipoint()},
 * - {@link Polygon} from {@link #getPolygon()} or
 * - {@link Polyline} from {@link #getPolyline()}.
 */
public final class UtilityGeometryTraceResult extends UtilityTraceResult {

    private final CoreUtilityGeometryTraceResult mCoreUtilityGeometryTraceResult;
    /**
     * The three geometry caches are independent, so reading one geometry never converts the
     * others.
     */
    private Multipoint mMultipoint;
    private Polygon mPolygon;
    private Polyline mPolyline;

    public static UtilityGeometryTraceResult createFromInternal(CoreUtilityGeometryTraceResult coreGeometryTraceResult) {
        if (coreGeometryTraceResult != null) {
            return new UtilityGeometryTraceResult(coreGeometryTraceResult);
        }

        return null;
    }

    private UtilityGeometryTraceResult(CoreUtilityGeometryTraceResult coreGeometryTraceResult) {
        super(coreGeometryTraceResult);

        mCoreUtilityGeometryTraceResult = coreGeometryTraceResult;
    }

    public final Multipoint getMultipoint() {
        // The cache is checked for null, so if a conversion yields null, the native getter is
        // queried again on the next call.
        if (mMultipoint == null) {
            mMultipoint = Multipoint.createFromInternal(mCoreUtilityGeometryTraceResult.getMultipoint());
        }

        return mMultipoint;
    }

    public final Polygon getPolygon() {
        if (mPolygon == null) {
            mPolygon = Polygon.createFromInternal(mCoreUtilityGeometryTraceResult.getPolygon());
        }

        return mPolygon;
    }

    public final Polyline getPolyline() {
        if (mPolyline == null) {
            mPolyline = Polyline.createFromInternal(mCoreUtilityGeometryTraceResult.getPolyline());
        }

        return mPolyline;
    }

    /**
     * Returns the same native object that was passed at construction, narrowed to the geometry
     * result type.
     */
    @Override
    public final CoreUtilityGeometryTraceResult getInternal() {
        return mCoreUtilityGeometryTraceResult;
    }
}
