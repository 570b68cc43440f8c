package com.esri.arcgisruntime.mapping.labeling;

/**
 * Enum describing various strategies for drawing labels which overrun their associated feature.
 */
public enum LabelOverrunStrategy {

    /**
     * The strategy will be deferred to be made by the parent labeling definition(s). (Default.)
     */
    AUTOMATIC,

    /**
     * Labels will be prohibited from overrunning polygons or polylines.
     */
    NONE,

    /**
     * Labels will be be allowed to run over polygon and polyline boundaries.
     */
    ALLOW
}
