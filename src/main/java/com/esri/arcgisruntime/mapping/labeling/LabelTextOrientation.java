package com.esri.arcgisruntime.mapping.labeling;

/**
 * Options for the text orientation without regard to the graphic characters.
 */
public enum LabelTextOrientation {

    /**
     * The decision for a text orientation style will be deferred to be made by the parent labeling definition(s).
     */
    AUTOMATIC,

    /**
     * When rotation of the text is allowed, the text will always flow from right to left in the direction of the feature.
     */
    DIRECTION,

    /**
     * Maintain horizontal text orientation whenever possible.
     */
    SCREEN
}
