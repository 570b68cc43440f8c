package com.esri.arcgisruntime;

import com.esri.arcgisruntime.internal.jni.CoreExtensionLicense;
import com.esri.arcgisruntime.internal.util.CalendarUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.Calendar;

/**
 * An extension license has all the same information as a license, but extension licenses provide information about a
 * single extension instead of all extensions.
 */
public final class ExtensionLicense {

    private final CoreExtensionLicense mCoreExtensionLicense;

    /**
     *
     * Initialize an ExtensionLicense object.
     *
     * @param coreExtensionLicense the extension license internal object
     */
    private ExtensionLicense(CoreExtensionLicense coreExtensionLicense) {
        mCoreExtensionLicense = coreExtensionLicense;
    }

    /**
     * Gets the, unique, name of this extension. For example, "GeoPackage" or "Geoprocessing".
     *
     * @return a unique name for this extension.
     */
    public final String getExtensionName() {
        return mCoreExtensionLicense.getName();
    }

    /**
     * Gets the expiry time for this extension. After this time this extension will not be usable until the user has
     * re-authenticated their session, or in the case of devices without network connections, provided a new API
     * configuration string.
     *
     * @return The {@link Calendar} representing the expiration date
     */
    public final Calendar getExpiry() {
        // The core expiry is converted through Unix milliseconds, so any precision below a
        // millisecond is lost. A new Calendar is built on each call, so callers may change it
        // without affecting this license.
        return CalendarUtil.createCalendarFromTimeInMillis(mCoreExtensionLicense.getExpiry().toUnixMilliseconds());
    }

    /**
     * Determines whether this extension license is permanent. A permanent extension license will not expire.
     *
     * @return true is extension has non-expiring license
     */
    public final boolean isPermanent() {
        // This is read from the core object on each call and is not cached here.
        return mCoreExtensionLicense.getIsPermanent();
    }

    /**
     * Gets the license status for this extension.
     *
     * @return a {@link LicenseStatus} enum which indicates current valid status
     */
    public final LicenseStatus getLicenseStatus() {
        // The core status enum is mapped to the public LicenseStatus on each call.
        return CoreTypeConverterUtil.convertToPublic(mCoreExtensionLicense.getLicenseStatus());
    }

    /**
     *
     * Creates the public object from the internal object. If null is passed, null is returned.
     *
     * @param coreExtensionLicense the extension license internal object
     * @return a new ExtensionLicense object
     */
    public static ExtensionLicense createFromInternal(CoreExtensionLicense coreExtensionLicense) {
        // A null input yields null instead of a wrapper around nothing, so callers must check the
        // result.
        if (coreExtensionLicense != null) {
            return new ExtensionLicense(coreExtensionLicense);
        }
        return null;
    }

    /**
     * Gets the internal Java object used in the JNI layer.
     * <p>
     * Note this method is public so that it is can be accessed other internal classes
     * </p>
     * @return the underlying object used in the JNI layer
     * @exclude
     */
    public final CoreExtensionLicense getInternal() {
        return mCoreExtensionLicense;
    }

}
