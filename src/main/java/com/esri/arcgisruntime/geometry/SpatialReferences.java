package com.esri.arcgisruntime.geometry;

/**
 * A collection of well-known {@link SpatialReference SpatialReferences} that may be used without having to call one of
 * the static creation methods of SpatialReference resulting in "faster" access to these frequently used spatial
 * references.
 */
public final class SpatialReferences {

    /**
     * Built through create, so these share cached instances with any create(4326) or create(3857)
     * call.
     */
    private static final SpatialReference WGS_84 = SpatialReference.create(4326);
    private static final SpatialReference WEB_MERCATOR = SpatialReference.create(3857);

    /**
     * The WGS 84 Spatial Reference is a geographic coordinate system used by GPS devices and throughout this API as a
     * default, widely accessible Spatial Reference.
     *
     * @return the WGS_84 spatial reference
     */
    public static SpatialReference getWgs84() {
        return WGS_84;
    }

    /**
     * The WGS 84 Pseudo-Mercator Spatial Reference is a projected coordinate system used widely by Web Map providers
     * such as Google Maps and Bing Maps, as well as both proprietary and open source software.
     *
     * @return the WEB_MERCATOR spatial reference
     */
    public static SpatialReference getWebMercator() {
        return WEB_MERCATOR;
    }
}
