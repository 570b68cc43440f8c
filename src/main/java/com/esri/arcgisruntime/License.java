package com.esri.arcgisruntime;

import com.esri.arcgisruntime.internal.jni.CoreLicense;
import com.esri.arcgisruntime.internal.util.CalendarUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Calendar;
import java.util.List;

/**
 * A license information is provided back from the ArcGIS Platform and contains various pieces of information that describe what features are licensed.
 */
public final class License {

    private final CoreLicense mCoreLicense;
    private List<ExtensionLicense> mExtensions;

    /**
     * Initialize a License object.
     *
     * @param coreLicense the license internal object
     */
    private License(CoreLicense coreLicense) {
        mCoreLicense = coreLicense;
    }

    /**
     * Gets the level for this license.
     *
     * @return a LicenseLevel for this license
     */
    public final LicenseLevel getLicenseLevel() {
        return CoreTypeConverterUtil.convertToPublic(mCoreLicense.getLicenseLevel());
    }

    /**
     * Gets the expiry time for this license. After this time this license will not be usable until the user has
     * re-authenticated their session, or in the case of devices without network connections, provided a new API
     * configuration string.
     *
     * @return The {@link Calendar} representing the expiration date
     */
    public final Calendar getExpiry() {
        // Each call builds a new Calendar from the core expiry in Unix milliseconds.
        return CalendarUtil.createCalendarFromTimeInMillis(mCoreLicense.getExpiry().toUnixMilliseconds());
    }

    /**
     * Determines whether this license is permanent. A permanent license will not expire.
     *
     * @return true if the license is permanent
     */
    public final boolean isPermanent() {
        return mCoreLicense.getIsPermanent();
    }

    /**
     * Gets the license status for this license.
     *
     * @return a {@link LicenseStatus} enum object which indicates current valid status
     */
    public final LicenseStatus getLicenseStatus() {
        return CoreTypeConverterUtil.convertToPublic(mCoreLicense.getLicenseStatus());
    }

    /**
     * Gets the license type of this license.
     *
     * @return the license type
     */
    public final LicenseType getLicenseType() {
        return CoreTypeConverterUtil.convertToPublic(mCoreLicense.getLicenseType());
    }

    /**
     * Gets an information about the extensions which are specifically licensed, including basic status information.
     * If an extension is not in this List, it does not have any explicit license status.
     * <p>
     * This property will always return the same object during the lifetime of this object. Therefore it may be
     * necessary to use the copy constructor function to modify the contents of the returned list.
     * </p>
     *
     * @return A list containing the ExtensionLicenses for this license.
     */
    public final List<ExtensionLicense> getExtensions() {
        // The list is built once on first access and then reused. It is not synchronized, so
        // concurrent first calls may each build a list, and different callers can receive
        // different instances.
        if (mExtensions == null) {
            // The wrapper is unmodifiable, so callers who need to edit it must copy it. Later
            // changes on the core side are not picked up, because the cached list is kept.
            mExtensions = UnmodifiableListImpl.createFromInternal(mCoreLicense.getExtensions());
        }

        return mExtensions;
    }

    /**
     *
     * Creates the public object from the internal object. If null is passed, null is returned.
     *
     * @param coreLicense the license internal object
     * @return a new License object
     */
    public static License createFromInternal(CoreLicense coreLicense) {
        // A null input yields null rather than a License that would fail on every getter.
        if (coreLicense != null) {
            return new License(coreLicense);
        }
        return null;
    }
}
