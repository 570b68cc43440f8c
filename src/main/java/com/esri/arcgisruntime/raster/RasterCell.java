package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreRasterCell;
import com.esri.arcgisruntime.internal.util.AttributeMap;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.Map;

/**
 * Represents attributes and location geometry for a RasterCell on a raster
 */
public final class RasterCell implements GeoElement {

    private final CoreRasterCell mCoreRasterCell;

    /**
     * Built on first use and reused, so repeated calls return the same map instance.
     */
    private AttributeMap mAttributeMap;

    private Geometry mGeometry;

    private RasterCell(CoreRasterCell coreRasterCell) {
        mCoreRasterCell = coreRasterCell;
    }

    @Override
    public final Map<String, Object> getAttributes() {
        // Lazily wraps the core attributes once; later changes reach callers through this same
        // map.
        if (mAttributeMap == null) {
            mAttributeMap = new AttributeMap(mCoreRasterCell.getAttributes());
        }

        return mAttributeMap;
    }

    @Override
    public final Geometry getGeometry() {
        // Converted once and cached; setGeometry replaces the cache so the two stay in step.
        if (mGeometry == null) {
            mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreRasterCell.getGeometry());
        }

        return mGeometry;
    }

    @Override
    public final void setGeometry(Geometry geometry) {
        // The core is updated first, then the cache, so getGeometry returns exactly what was set,
        // including null.
        mCoreRasterCell.setGeometry((geometry == null) ? null : geometry.getInternal());

        mGeometry = geometry;
    }

    @Override
    public final Point computeCalloutLocation(Point clickPoint, MapView mapView) {

        // Null arguments are passed through as null rather than rejected.
        return CoreTypeConverterUtil.convertToPublic(mCoreRasterCell.computeCalloutLocation(
                (clickPoint == null) ? null : clickPoint.getInternal(),
                (mapView == null) ? null : mapView.getInternal()));
    }

    /**
     * Return the CoreRasterCell internal to this RasterCell.
     *
     * @return the CoreRasterCell internal to this RasterCell
     */
    public final CoreRasterCell getInternal() {
        return mCoreRasterCell;
    }

    /**
     * Create an instance from a CoreRasterCell.
     *
     * @param coreRasterCell the CoreRasterCell passed into this RasterCell
     * @return A instance using the CoreRasterCell passed; null if the CoreRasterCell passed is null
     */
    public static RasterCell createFromInternal(CoreRasterCell coreRasterCell) {
        // Null in gives null out, so this can wrap optional core values directly.
        if (coreRasterCell != null) {
            return new RasterCell(coreRasterCell);
        } else {
            return null;
        }
    }

}
