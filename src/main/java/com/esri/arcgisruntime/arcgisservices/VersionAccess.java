package com.esri.arcgisruntime.arcgisservices;

/**
 * Possible access levels/categories for geodatabase versions.
 */
public enum VersionAccess {

    /**
     * Public access.
     */
    PUBLIC,

    /**
     * Protected access.
     */
    PROTECTED,

    /**
     * Private access.
     */
    PRIVATE

}
