package com.esri.arcgisruntime.mapping;

/**
 * Expiration type indicates whether access to an expired layer is allowed or not.
 */
public enum ExpirationType {

    /**
     * The user has the option to continue using the content past the expiration date or time.
     */
    ALLOW_EXPIRED_ACCESS,

    /**
     * The user must respect the expiration.
     */
    PREVENT_EXPIRED_ACCESS
}
