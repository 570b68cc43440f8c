package com.esri.arcgisruntime.mapping.labeling;

/**
 * Convenience strategies for labeling deconfliction.
 */
public enum LabelDeconflictionStrategy {

    /**
     * The decision for a deconfliction strategy will be deferred to be made by the parent labeling definition(s).
     */
    AUTOMATIC,

    /**
     * Deconfliction of labels will be performed over a labeling definition and the underlying features when using the maximum placement accuracy and maximum initial label placement.
     */
    DYNAMIC,

    /**
     * Labels will not avoid one another, but will still avoid features marked as labeling barriers.
     */
    NONE,

    /**
     * Deconfliction of labels will be performed within a single labeling definition only, providing the fastest, but least accurate labeling output.
     */
    STATIC,

    /**
     * Deconfliction of labels will be performed over a labeling definition and the underlying features when using the maximum placement accuracy and maximum initial label placement, without permitting label translation.
     */
    DYNAMIC_NEVER_REMOVE
}
