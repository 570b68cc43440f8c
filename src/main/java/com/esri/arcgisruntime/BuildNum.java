package com.esri.arcgisruntime;

/**
 * Build number for current version of the ArcGIS Runtime SDK and its delivery platform.
 * <p>
 * The Build number follows the pattern MAJOR.MINOR.PATCH
 * </p>
 */
public final class BuildNum {

    /**
     * Major version number
     */
    static final String MAJOR_VERSION = "200";

    /**
     * Minor version number
     */
    static final String MINOR_VERSION = "5";

    /**
     * Patch number
     */
    static final String PATCH_VERSION = "0";

    /**
     * Build number
     */
    static final String BUILD = "4314";

}
