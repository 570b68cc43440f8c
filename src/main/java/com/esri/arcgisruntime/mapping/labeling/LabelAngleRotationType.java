package com.esri.arcgisruntime.mapping.labeling;

/**
 * Determines whether the angle is computed arithmetically or geographically.
 * The arithmetic angle is measured counterclockwise from the x-axis;
 * the geographic angle is measured clockwise from north.
 */
public enum LabelAngleRotationType {

    /**
     * Follows the feature; arithmetic for 2D and geographic for 3D.
     */
    AUTOMATIC,

    /**
     * Measured counterclockwise from the x-axis.
     */
    ARITHMETIC,

    /**
     * Measured clockwise from north.
     */
    GEOGRAPHIC
}
