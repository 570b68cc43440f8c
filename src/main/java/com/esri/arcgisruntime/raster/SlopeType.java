package com.esri.arcgisruntime.raster;

/**
 * The slope type used for the slope-shaded relief.
 */
public enum SlopeType {
    /**
     * don't use any information to determine slope
     */
    NONE,
    /**
     * use degrees to determine slope
     */
    DEGREE,
    /**
     * use percent rise to determine slope
     */
    PERCENT_RISE,
    /**
     * use scaled degrees to determine slope
     */
    SCALED
}
