package com.esri.arcgisruntime.mapping.labeling;

/**
 * Labeling geometry strategy.
 */
public enum LabelGeometryStrategy {

    /**
     * The geometry strategy will be deferred to be made by the parent labeling definition(s).
     */
    AUTOMATIC,

    /**
     * The labeling will be performed on the complete geometry data.
     */
    USE_GEOMETRY,

    /**
     * The labeling will be performed on the geometry which has been clipped to the constraints of the map view.
     * This allows for better control over label visibility, however may result in instability of label placement
     * during pan/zoom, as boundary constraint labels will be dynamically introduced and removed.
     * Additionally, ClippedGeometry will only be supported by Dynamic labeling.
     */
    USE_CLIPPED_GEOMETRY
}
