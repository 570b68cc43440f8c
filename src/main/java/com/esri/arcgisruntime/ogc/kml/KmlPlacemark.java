package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLPlacemark;
import com.esri.arcgisruntime.internal.util.AttributeMap;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.List;
import java.util.Map;

/**
 * KMLPlacemark is a node that can contain either a geometry (with optional style) or references to multiple child KMLNodes/Placemarks
 * (Multigeometry). Placemark may also contain additional data and geographic elements.
 */
public final class KmlPlacemark extends KmlNode implements GeoElement {

    /**
     * Core placemark that this wrapper reads from and writes to; it is the same object passed to
     * the KmlNode base class.
     */
    private final CoreKMLPlacemark mCoreKMLPlacemark;
    /**
     * Attribute map, geometry and geometry list are built on first access and then reused, so
     * later calls return the same instance.
     */
    private AttributeMap mAttributeMap;
    private Geometry mGeometry;
    private ListImpl<KmlGeometry> mKmlGeometryList;

    /**
     * Instantiates a KMLPlacemark.
     *
     * @param kmlGeometry the geometry for the placemark
     */
    public KmlPlacemark(KmlGeometry kmlGeometry) {
        // The core is created before this(...) runs because a constructor call must come first;
        // createCore does the null check on the way.
        this(createCore(kmlGeometry), true);
    }

    private static CoreKMLPlacemark createCore(KmlGeometry kmlGeometry) {
        Check.throwIfNull(kmlGeometry, "kmlGeometry");
        return new CoreKMLPlacemark(kmlGeometry.getInternal());
    }

    /**
     * When isOwnedExternal is true, the new wrapper registers itself in the cache so
     * createFromInternal returns this same object for its core. The cache callback passes false
     * because the cache itself records the wrapper it creates.
     */
    KmlPlacemark(CoreKMLPlacemark coreKmlPlacemark, boolean isOwnedExternal) {
        super(coreKmlPlacemark);
        mCoreKMLPlacemark = coreKmlPlacemark;
        if(isOwnedExternal) {
            WRAPPER_CACHE.addWrapper(this, coreKmlPlacemark);
        }
    }

    /**
     * Gets the KML placemark's graphic type.
     *
     * @return the graphic type
     */
    public final GraphicType getGraphicType() {
        return CoreTypeConverterUtil.convertToPublic(mCoreKMLPlacemark.getGraphicType());
    }

    /**
     * Gets the KML geometries.
     *
     * @return the KML geometries
     */
    public final List<KmlGeometry> getGeometries() {
        // Created once and cached, so getGeometries always returns the same list object for this
        // placemark.
        if (mKmlGeometryList == null) {
            mKmlGeometryList = new ListImpl<>(mCoreKMLPlacemark.getGeometries());
        }

        return mKmlGeometryList;
    }

    @Override
    public final Map<String, Object> getAttributes() {
        if (mAttributeMap == null) {
            mAttributeMap = new AttributeMap(mCoreKMLPlacemark.getAttributes());
        }
        return mAttributeMap;
    }

    @Override
    public final Geometry getGeometry() {
        // A null result from the core is not cached, so the conversion is tried again on the next
        // call.
        if (mGeometry == null) {
            mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreKMLPlacemark.getGeometry());
        }
        return mGeometry;
    }

    /**
     * Instead set the Geometry per KMLGeometry added to the KMLPlacemark. Currently unsupported and throws
     * UnsupportedOperationException.
     */
    @Override public final void setGeometry(Geometry geometry) {
        // Geometry can only be supplied through the KmlGeometry given at construction.
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Compute the callout base location of this placemark. If the base geometry of the placemark is a point, this is simply
     * that location, otherwise it is the center of the envelope. Optionally pass in a tap location on the screen to the method,
     * which will adjust the callout accordingly (for example, if the user has tapped near the edge of the placemark geometry,
     * the callout will shift to that side, thereby keeping the callout on screen).
     */
    @Override
    public final Point computeCalloutLocation(Point clickLocation, MapView mapView) {
        // Either argument may be null; null is passed through to the core as-is.
        return CoreTypeConverterUtil.convertToPublic(mCoreKMLPlacemark.computeCalloutLocation(
                clickLocation == null ? null : clickLocation.getInternal(),
                mapView == null ? null : mapView.getInternal()));
    }

    /**
     * Null in gives null out. Otherwise the cache returns the existing wrapper for this core, or
     * creates one through WRAPPER_CALLBACK, so one core maps to one wrapper while that wrapper is
     * reachable.
     */
    public static KmlPlacemark createFromInternal(CoreKMLPlacemark coreKMLPlacemark) {
        if(coreKMLPlacemark != null) {
            return WRAPPER_CACHE.getWrapper(coreKMLPlacemark);
        }
        return null;
    }

    /**
     * The callback must be declared before WRAPPER_CACHE because static fields are initialized in
     * textual order, and the cache is built with it.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreKMLPlacemark, KmlPlacemark> WRAPPER_CALLBACK =
            new WeakRefWrapperCache.CreateWrapperCallback<>() {
                @Override
                public KmlPlacemark wrap(CoreKMLPlacemark core) {
                    return new KmlPlacemark(core, false);
                }
            };

    private static final WeakRefWrapperCache<CoreKMLPlacemark, KmlPlacemark> WRAPPER_CACHE = new WeakRefWrapperCache<>(
            WRAPPER_CALLBACK);

    /**
     * Graphic types of a KMLPlacemark.
     */
    public enum GraphicType {
        /**
         * None GraphicType. Not applicable in KMLPlacemark.
         */
        NONE,
        /**
         * KMLPlacemark with Point GeometryType
         */
        POINT,
        /**
         * KMLPlacemark with Polyline GeometryType
         */
        POLYLINE,
        /**
         * KMLPlacemark with Polygon GeometryType
         */
        POLYGON,
        /**
         * KMLPlacemark with Point GeometryType that extruded and thus the altitudeMode is not "clampToGround"
         */
        EXTRUDED_POINT,
        /**
         * KMLPlacemark with Polyline GeometryType that extruded and thus the altitudeMode is not "clampToGround"
         */
        EXTRUDED_POLYLINE,
        /**
         * KMLPlacemark with Polygon GeometryType that extruded and thus the altitudeMode is not "clampToGround"
         */
        EXTRUDED_POLYGON,
        /**
         * KMLPlacemark with Model GeometryType
         */
        MODEL,
        /**
         * KMLPlacemark with MultiGeometry GeometryType
         */
        MULTI_GEOMETRY,
        /**
         * Unknown GraphicType.
         */
        UNKNOWN
    }
}
