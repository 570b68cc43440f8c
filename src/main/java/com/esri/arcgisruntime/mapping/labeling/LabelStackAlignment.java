package com.esri.arcgisruntime.mapping.labeling;

/**
 * Alignment determines where labels are positioned in multi-line expressions.
 */
public enum LabelStackAlignment {

    /**
     * The decision for a label stack alignment style will be deferred to be made by the parent labeling definition(s).
     */
    AUTOMATIC,

    /**
     * Labels will be aligned based on the reference label using the text symbol vertical alignment.
     */
    DYNAMIC,

    /**
     * Labels will be aligned based on their text symbol vertical alignment.
     */
    TEXT_SYMBOL
}
