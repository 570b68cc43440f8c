package com.esri.arcgisruntime;

/**
 *
 * License types ordered by increasing cost and functionality.
 */
public enum LicenseType {
    /**
     * A developer license does not permit deployment of any application products into production environments. A
     * retail deployment valid license must be paid for to deploy an application for public use.
     */
    DEVELOPER,

    /**
     * A named user license attaches to a single client. The owner of this license must set up their account on the
     * ArcGIS Platform.
     */
    NAMED_USER,

    /**
     * A license for deployment without a named user. This is an <b>offline</b> license that does not require a network
     * connection.
     */
    LICENSE_KEY
}
