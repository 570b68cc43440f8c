package com.esri.arcgisruntime.mapping.labeling;

/**
 * Enumerates the different orientation modes for labels for linear features.
 */
public enum LabelLineOrientation {

    /**
     * The line will follow the direction of the linear feature.
     */
    DIRECTION,

    /**
     * The line will follow the horizontal screen axis orientation.
     */
    SCREEN,

    /**
     * The line has no restriction on label orientation. The label will remain the same shape and be positioned vertically, always rotating to the nearest visual axis closest to zero degrees.
     */
    UNCONSTRAINED
}
