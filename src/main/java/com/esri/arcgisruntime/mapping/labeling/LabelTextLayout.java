package com.esri.arcgisruntime.mapping.labeling;

/**
 * Enumerates the various options for changing the layout of text
 */
public enum LabelTextLayout {

    /**
     * The arrangement of the text layouts will be deferred to be made by the parent labeling definition(s).
     */
    AUTOMATIC,

    /**
     * Text will be arranged horizontally.
     */
    HORIZONTAL,

    /**
     * The text will position itself perpendicular to the label angle rotation.
     */
    PERPENDICULAR,

    /**
     * The text will be straight.
     */
    STRAIGHT,

    /***
     * The text will follow the path of the feature and become curved in shape.
     */
    FOLLOW_FEATURE
}
