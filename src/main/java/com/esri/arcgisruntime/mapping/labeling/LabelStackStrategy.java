package com.esri.arcgisruntime.mapping.labeling;

/**
 * Enum describing various intersecting label strategies.
 */
public enum LabelStackStrategy {

    /**
     * The strategy will be deferred to be made by the parent labeling definition(s).
     */
    AUTOMATIC,

    /**
     * Labels should not overlay (directly intersect) with another label (collision detection).
     */
    NONE,

    /**
     * Labels can overlay each other.
     */
    ALLOW
}
