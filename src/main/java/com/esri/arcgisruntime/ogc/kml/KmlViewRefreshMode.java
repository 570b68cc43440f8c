package com.esri.arcgisruntime.ogc.kml;

/**
 * Represents a KML directive that can change a KML layer's viewpoint.
 */
public enum KmlViewRefreshMode {

    /**
     * Indicates that no data will be displayed after visiting the feature's view.
     */
    NEVER,

    /**
     * Indicates that the default/base data of a KML feature should be displayed after visiting the feature's view.
     */
    ON_STOP,

    /**
     * Indicates that the leaf layer's (individual feature's) data should be displayed after visiting the KML feature's
     * view.
     */
    ON_REQUEST,

    /**
     * Indicates that the leaf layer's (individual feature's) data should be displayed after the region/view of leaf
     * layer becomes active.
     */
    ON_REGION

}
