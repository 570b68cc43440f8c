package com.esri.arcgisruntime;

import com.esri.arcgisruntime.internal.jni.CoreLicenseResult;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.util.Collections;
import java.util.Map;

/**
 *
 * A License Result is a result provided back from the ArcGIS Platform and contains various pieces of information that
 * describe what features are licensed, as well as the current license status - license valid, license expired and so
 * on.
 */
public final class LicenseResult {

    private final CoreLicenseResult mCoreLicenseResult;
    private Map<String, LicenseStatus> mExtensionStatus;

    /**
     * Construct a LicenseResult object.
     *
     * @param licenseInfo the internal license result
     */
    protected LicenseResult(CoreLicenseResult licenseInfo) {
        mCoreLicenseResult = licenseInfo;
    }

    /**
     * Gets the license status.
     *
     * @return a {@link LicenseStatus} enum object which indicates current valid status
     */
    public final LicenseStatus getLicenseStatus() {
        return CoreTypeConverterUtil.convertToPublic(mCoreLicenseResult.getLicenseStatus());
    }

    /**
     * Gets an information about the extensions licensed, including basic status information. If an extension is not in
     * this map, it does not have any explicit license status - either valid, expired, etc.
     *
     * <p>
     * This property will always return the same object during the lifetime of this object. Therefore it may be
     * necessary to use the copy constructor function to modify the contents of the returned Map.
     * </p>
     *
     * @return A map containing the extension statuses for this user
     */
    public final Map<String, LicenseStatus> getExtensionsStatus() {
        // The map is built once and cached for the life of this object, so later changes in the
        // core status map are not seen.
        if (mExtensionStatus == null) {
            // DictionaryImpl adapts the core dictionary, and the unmodifiable wrapper blocks
            // writes, so callers must copy it to edit.
            mExtensionStatus = Collections
                    .unmodifiableMap(new DictionaryImpl<>(mCoreLicenseResult.getExtensionsStatus()));
        }
        return mExtensionStatus;
    }

    /**
     *
     * Creates the public object from the internal object. If null is passed, null is returned.
     *
     * @param licenseInfo the license result internal object
     * @return a new LicenseResult object
     */
    public static LicenseResult createFromInternal(CoreLicenseResult licenseInfo) {
        if (licenseInfo != null) {
            return new LicenseResult(licenseInfo);
        }
        return null;
    }

}
