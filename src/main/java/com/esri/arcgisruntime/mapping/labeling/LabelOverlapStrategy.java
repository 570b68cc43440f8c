package com.esri.arcgisruntime.mapping.labeling;

/**
 * Enum describing various overlapping label strategies
 */
public enum LabelOverlapStrategy {

    /**
     * The strategy will be deferred to be made by the parent labeling definition(s).
     * (Default)
     */
    AUTOMATIC,

    /**
     * A label is allowed to overlay another label.
     */
    ALLOW,

    /**
     * The label will try to avoid placing over other labels.
     */
    AVOID,

    /**
     * The label should not be placed.
     */
    EXCLUDE
}
