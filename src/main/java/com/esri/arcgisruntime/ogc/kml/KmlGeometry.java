package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreKMLGeometry;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A KML geometry. The values in this class represent raw KML geometry data. This wrapper is only to give the user
 * access to the raw geometry data.
 **/
public final class KmlGeometry {

    private final CoreKMLGeometry mCoreKMLGeometry;
    /**
     * When built from a core geometry this stays null until getGeometry fills it; the public
     * constructors set it straight away.
     */
    private Geometry mGeometry;

    /**
     * This constructor uses no cache, so each createFromInternal call makes a new wrapper even for
     * the same core geometry.
     */
    private KmlGeometry(CoreKMLGeometry coreKMLGeometry) {
        mCoreKMLGeometry = coreKMLGeometry;
    }

    /**
     * Creates a new KmlGeometry.
     *
     * @param geometry the underlying geometry. For more info on how KML geometries are mapped to the ArcGISRuntime
     *                 geometry, see {@link KmlGeometry#getGeometry()}
     * @param altitudeMode the altitude mode
     */
    public KmlGeometry(Geometry geometry, KmlAltitudeMode altitudeMode) {
        this(geometry, altitudeMode, false, false);
    }

    /**
     * Creates a new KmlGeometry.
     *
     * @param geometry the underlying geometry. For more info on how KML geometries are mapped to the ArcGISRuntime
     *                 geometry, see {@link KmlGeometry#getGeometry()}
     * @param kmlAltitudeMode the altitude mode
     * @param isExtruded whether to draw the KML extrude
     */
    public KmlGeometry(Geometry geometry, KmlAltitudeMode kmlAltitudeMode, boolean isExtruded) {
        this(geometry, kmlAltitudeMode, isExtruded, false);
    }

    /**
     * Creates a new KmlGeometry.
     *
     * @param geometry the underlying geometry. For more info on how KML geometries are mapped to the ArcGISRuntime
     *                 geometry, see {@link KmlGeometry#getGeometry()}
     * @param kmlAltitudeMode the altitude mode
     * @param isExtruded whether to draw the KML extrude
     * @param isTessellated whether to drape the KML on the map surface, translated with respect to the path's altitude.
     *                      The default is false. If true, the path will conform to the underlying terrain/features.
     *                      Points and models are not affected by tessellation.
     */
    public KmlGeometry(Geometry geometry, KmlAltitudeMode kmlAltitudeMode, boolean isExtruded, boolean isTessellated) {
        // Both arguments are checked before any core object is made, so a null argument leaves
        // nothing partly built.
        Check.throwIfNull(geometry, "geometry");
        Check.throwIfNull(kmlAltitudeMode, "kmlAltitudeMode");

        mCoreKMLGeometry = new CoreKMLGeometry(geometry.getInternal(), CoreTypeConverterUtil.convertToInternal(kmlAltitudeMode), isExtruded, isTessellated);
        // The caller's geometry object is kept as given, so getGeometry returns that same instance
        // and no converted copy.
        mGeometry = geometry;
    }


    /**
     * Gets the geometry KML altitude mode.
     *
     * @return the altitude mode
     * @see KmlAltitudeMode
     */
    public final KmlAltitudeMode getAltitudeMode() {
        return CoreTypeConverterUtil.convertToPublic(mCoreKMLGeometry.getAltitudeMode());
    }

    /**
     * Gets the associated geometry.
     *
     * @return an instance of Geometry
     */
    public final Geometry getGeometry() {

        // The conversion runs once; later calls return the cached value even if the core geometry
        // changes.
        if (mGeometry == null) {
            mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreKMLGeometry.getGeometry());
        }

        return mGeometry;
    }

    /**
     * Gets whether extruded construction line should be draw from the ground to the feature.
     *
     * @return whether to draw the KML extrude
     */
    public final boolean isExtruded() {
        return mCoreKMLGeometry.getIsExtruded();
    }

    /**
     * Gets whether this geometry drapes on the geographic surface (ground).
     *
     * @return whether to drape the KML on the map surface
     */
    public final boolean isTessellated() {
        return mCoreKMLGeometry.getIsTessellated();
    }

    /**
     * Gets the associated type.
     *
     * @return the type
     * @see Type
     */
    public final Type getType() {
        return CoreTypeConverterUtil.convertToPublic(mCoreKMLGeometry.getType());
    }

    public static KmlGeometry createFromInternal(CoreKMLGeometry coreKMLGeometry) {
        if (coreKMLGeometry != null) {
            // Each call makes a new wrapper, so comparing two results with == fails even when both
            // wrap the same core geometry.
            return new KmlGeometry(coreKMLGeometry);
        } else {
            return null;
        }
    }

    public final CoreKMLGeometry getInternal() {
        return mCoreKMLGeometry;
    }

    /**
     * The KML geometry type constant.
     */
    public enum Type {

        /**
         * A single point.
         */
        POINT,

        /**
         * A single polyline.
         */
        POLYLINE,

        /**
         * A single polygon.
         */
        POLYGON,

        /**
         * A 3D model.
         */
        MODEL,

        /**
         * An unknown geometry type.
         */
        UNKNOWN
    }

}
