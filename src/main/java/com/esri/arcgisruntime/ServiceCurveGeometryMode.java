package com.esri.arcgisruntime;

/**
 * When working with curved geometry (arcs) the geometry can be {@link ServiceCurveGeometryMode#DENSIFY_CURVES
 * densified} to an approximate polygonal representation. Alternatively curved geometry can be sent directly to the
 * server for processing.
 *
 * <p>
 * Please see the additional note in {@code ServiceFeatureTable#getCurveGeometryMode}.
 * </p>
 */
public enum ServiceCurveGeometryMode {
    /**
     * Curves in geometries will be densified to an approximate polygonal geometry in all scenarios.
     */
    DENSIFY_CURVES,

    /**
     * Curves in geometries will be sent to the server for processing. When querying an ArcGIS map or feature service
     * geometry may return to the client in curve representations depending on the server configuration and the client
     * library version.
     */
    TRUE_CURVE_CLIENT
}
