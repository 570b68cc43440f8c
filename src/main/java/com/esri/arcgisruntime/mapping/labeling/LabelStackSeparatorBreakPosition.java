package com.esri.arcgisruntime.mapping.labeling;

/**
 * BreakPosition determine where to split labels.
 */
public enum LabelStackSeparatorBreakPosition {

    /**
     * The decision for label break position style will be deferred to be made by the parent labeling definition(s).
     */
    AUTOMATIC,

    /**
     * Label break is after the separator.
     */
    AFTER,

    /**
     * Label break is before the separator.
     */
    BEFORE
}
