package com.esri.arcgisruntime;

/**
 * License levels ordered by increasing privileges. Note that higher level licenses inherit privileges from lower levels unless
 * explicitly downgraded to match their parent.
 */
public enum LicenseLevel {
    /**
     * Developers have no permanent ability to deploy their applications on other computer systems. Viewing maps and
     * geodata through services is not possible but the SDK may be used to fetch service capability information.
     */
    DEVELOPER,

    /**
     * This lite level provides the ability to display and interact with spatial content, using local datasets and
     * services.
     */
    LITE,

    /**
     * This basic level provides the ability to display and interact with spatial content, using local datasets and
     * services.
     */
    BASIC,

    /**
     * Standard licenses allow base features and the usage of simple functions and tools (see the product comparison
     * documentation for details).  This is the level used for most use cases where spatial applications are deployed
     * using the SDK.
     */
    STANDARD,

    /**
     * Advanced licenses permit access to all features of the ArcGIS Runtime API.  This is the level used by
     * organizations who hold an appropriate ArcGIS Level of Authorization (LoA) license entitlement enabling Runtime.
     */
    ADVANCED;

}
