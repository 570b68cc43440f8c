package com.esri.arcgisruntime;

import com.esri.arcgisruntime.internal.jni.CoreLicenseInfo;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Provides information about licensing status.
 */
public final class LicenseInfo implements JsonSerializable {

    private final CoreLicenseInfo mCoreLicenseInfo;

    // Null-initialized, lazy loaded field holding the JSON string for this object.
    private String mLicenseInfoJson;

    // Null-initialized, lazy loaded field holding the "unknown JSON" object associated with this object
    private Map<String, Object> mUnknownJson;

    // Null-initialized, lazy loaded field holding the "unsupported JSON" object associated with this object
    private Map<String, Object> mUnsupportedJson;

    /**
     * Construct a new LicenseInfo object from the input JSON string describing the license information obtained by calling {@link
     * LicenseInfo#toJson()}. This function creates an invalid object if the provided JSON string doesn't contain a
     * license info object.
     *
     * @param json containing a serialized LicenseInfo object.
     */
    public LicenseInfo(String json) {
        this(new CoreLicenseInfo(json));
    }

    /**
     * Creates a LicenseInfo wrapping the given internal object.
     *
     * @param coreLicenseInfo the internal instance
     */
    private LicenseInfo(CoreLicenseInfo coreLicenseInfo) {
        mCoreLicenseInfo = coreLicenseInfo;
    }

    /**
     * Returns a new LicenseInfo object deserialized from the parameter input.
     *
     * @param json containing a serialized LicenseInfo object
     * @return a new object; a null object if the input json is not a LicenseInfo object.
     * @throws IllegalArgumentException if the json input is {@code null} or empty
     * @see JsonSerializable#toJson()
     */
    public static LicenseInfo fromJson(String json) {
        // Null or empty input is rejected with an exception, while JSON that does not describe a
        // license info yields null.
        Check.throwIfNullOrEmpty(json, "json");
        CoreLicenseInfo coreLicenseInfo;
        if ((coreLicenseInfo = CoreLicenseInfo.fromJSON(json)) == null) {
            return null;
        }
        return new LicenseInfo(coreLicenseInfo);
    }

    /**
     * {@inheritDoc}
     *
     * @return {@inheritDoc}
     *
     * @see #fromJson(String)
     */
    @Override
    public final String toJson() {
        // The cache is tested for empty as well as null, so an empty serialization is requested
        // again from the core object on every call.
        if (StringUtil.isNullOrEmpty(mLicenseInfoJson)) {
            mLicenseInfoJson = mCoreLicenseInfo.toJSON();
        }
        return mLicenseInfoJson;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Map<String, Object> getUnknownJson() {
        if (mUnknownJson == null) {
            // No unknown JSON is tracked for this type. An empty unmodifiable map is created
            // lazily and shared by later calls.
            mUnknownJson = Collections.unmodifiableMap(new HashMap<>(0));
        }
        return mUnknownJson;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Map<String, Object> getUnsupportedJson() {
        if (mUnsupportedJson == null) {
            // Like the unknown JSON, this is always an empty unmodifiable map, never populated
            // from the core object.
            mUnsupportedJson = Collections.unmodifiableMap(new HashMap<>(0));
        }
        return mUnsupportedJson;
    }

    /**
     * Gets the internal Java object used in the JNI layer.
     * <p>
     * Note this method is public so that it is can be accessed other internal classes.
     * Re-entrant function - calling this function should return the same heap object.
     * </p>
     *
     * @return the underlying object used in the JNI layer
     * @exclude
     **/
    public final CoreLicenseInfo getInternal() {
        return mCoreLicenseInfo;
    }

    /**
     * Creates the public object from the internal object. If null is passed, null is returned.
     *
     * @param coreLicenseInfo the internal instance
     * @return a new LicenseInfo object
     */
    public static LicenseInfo createFromInternal(CoreLicenseInfo coreLicenseInfo) {
        if (coreLicenseInfo != null) {
            return new LicenseInfo(coreLicenseInfo);
        }
        return null;
    }
}
