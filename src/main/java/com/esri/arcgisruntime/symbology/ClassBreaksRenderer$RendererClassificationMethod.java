package com.esri.arcgisruntime.symbology;

/**
 * Different methods for symbolizing class breaks.
 *
 */
public enum ClassBreaksRenderer$RendererClassificationMethod {

    /**
     * Automatically calculates the break values.
     * The range(s) per break is configured based on user input.
     */
    DEFINED_INTERVAL,

    /**
     * Automatically calculates the break values.
     * The range of each break is equal.
     */
    EQUAL_INTERVAL,

    /**
     * Automatically calculates the break values.
     * Each break range has a constant multiplier
     * between the class sizes.
     */
    GEOMETRICAL_INTERVAL,

    /**
     * Automatically calculates the break values.
     * Class breaks are calculated through an algorithm
     * that determines groups of similar values, and
     * maximizes the differences between classes.
     */
    NATURAL_BREAKS,

    /**
     * Automatically calculates the break values.
     * Splits features by the range of attribute
     * values using equal break fractions.
     */
    QUANTILE,

    /**
     * Automatically calculates the break values.
     * The number of standard deviations per interval
     * is configured based on user input.
     */
    STANDARD_DEVIATION,

    /**
     * Class breaks are determined manually and modified on the layer.
     */
    MANUAL
}
