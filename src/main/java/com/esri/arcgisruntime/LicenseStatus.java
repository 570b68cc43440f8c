package com.esri.arcgisruntime;

/**
 * The status of the application's License.
 */
public enum LicenseStatus {

    /**
     * The license is not valid - the license in use does not allow certain functionality.
     */
    INVALID,

    /**
     * The license has expired.
     */
    EXPIRED,

    /**
     * A login is required to obtain a valid license.
     */
    LOGIN_REQUIRED,

    /**
     * A valid license was found.
     */
    VALID
}
