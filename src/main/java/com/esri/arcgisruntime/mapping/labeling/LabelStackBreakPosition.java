package com.esri.arcgisruntime.mapping.labeling;

/**
 * Determines where a label stack is broken.
 */
public enum LabelStackBreakPosition {

    /**
     * The strategy will be deferred to be made by the parent labeling definition(s). (Default.)
     */
    AUTOMATIC,

    /**
     * The label break will be after any separator characters, if any are defined within the label joins.
     * If no separator character is defined, a break will always occur.
     */
    AFTER,

    /**
     * The label break will be immediately before any separator characters, if any are defined within the label joins.
     * If no separator character is defined, a break will always occur.
     */
    BEFORE
}
