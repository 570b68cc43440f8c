package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityNamedTraceConfigurationQueryParameters;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;
import java.util.UUID;

/**
 * Identifies distinct sets of named trace configurations
 * by building several lists of values (tags, names, creators and global IDs)
 * used for querying.
 */
public class UtilityNamedTraceConfigurationQueryParameters {

    private final CoreUtilityNamedTraceConfigurationQueryParameters mCoreUtilityNamedTraceConfigurationQueryParameters;

    /**
     * These lists are mutable views created lazily; edits made through them are what the query
     * uses.
     */
    private List<String> mCreators;
    private List<UUID> mGlobalIds;
    private List<String> mNames;
    private List<String> mTags;

    private UtilityNamedTraceConfigurationQueryParameters(CoreUtilityNamedTraceConfigurationQueryParameters coreUtilityNamedTraceConfigurationQueryParameters) {
        mCoreUtilityNamedTraceConfigurationQueryParameters = coreUtilityNamedTraceConfigurationQueryParameters;
    }

    /**
     * Creates an instance of this class.
     */
    public UtilityNamedTraceConfigurationQueryParameters() {
        // The public constructor always starts from a fresh core object, so every list begins
        // empty.
        this(createCore());
    }

    /**
     * Gets the list of creators to filter by.
     */
    public List<String> getCreators() {
        if (mCreators == null) {
            // Unlike the unmodifiable lists elsewhere, this list can be edited, and the same
            // instance is returned on later calls so edits persist.
            mCreators = new ListImpl<>(mCoreUtilityNamedTraceConfigurationQueryParameters.getCreators());
        }

        return mCreators;
    }

    /**
     * Gets the list of GlobalIds to filter by.
     */
    public List<UUID> getGlobalIds() {
        if (mGlobalIds == null) {
            // Same lazy, cached, editable list pattern as getCreators.
            mGlobalIds = new ListImpl<>(mCoreUtilityNamedTraceConfigurationQueryParameters.getGlobalIds());
        }

        return mGlobalIds;
    }

    /**
     * Gets the list of names to filter by.
     */
    public List<String> getNames() {
        if (mNames == null) {
            // Cached after the first call so additions made by callers are not lost on the next
            // get.
            mNames = new ListImpl<>(mCoreUtilityNamedTraceConfigurationQueryParameters.getNames());
        }

        return mNames;
    }

    /**
     * Gets the list of tags to filter by.
     */
    public List<String> getTags() {
        if (mTags == null) {
            // Tags are filtered the same way as the other lists; the instance is kept for later
            // edits.
            mTags = new ListImpl<>(mCoreUtilityNamedTraceConfigurationQueryParameters.getTags());
        }

        return mTags;
    }

    public CoreUtilityNamedTraceConfigurationQueryParameters getInternal() {
        return mCoreUtilityNamedTraceConfigurationQueryParameters;
    }

    public static UtilityNamedTraceConfigurationQueryParameters createFromInternal(CoreUtilityNamedTraceConfigurationQueryParameters coreUtilityNamedTraceConfigurationQueryParameters) {
        // Wraps an existing core object, keeping whatever filter values it already holds.
        return coreUtilityNamedTraceConfigurationQueryParameters == null ? null : new UtilityNamedTraceConfigurationQueryParameters(coreUtilityNamedTraceConfigurationQueryParameters);
    }

    /**
     * Lets the public constructor delegate to the private one in a single this(...) call.
     */
    private static CoreUtilityNamedTraceConfigurationQueryParameters createCore() {
        return new CoreUtilityNamedTraceConfigurationQueryParameters();
    }
}
