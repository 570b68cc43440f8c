package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityNamedTraceConfiguration;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;
import java.util.UUID;

/**
 * Defines the properties for a {@link UtilityTraceConfiguration}.
 * <p>
 * It contains core information about the configuration including name, description, trace configuration, etc.
 */
public class UtilityNamedTraceConfiguration {

    private final CoreUtilityNamedTraceConfiguration mCoreUtilityNamedTraceConfiguration;

    /**
     * Cached after the first conversion; the other getters convert on every call and return fresh
     * objects.
     */
    private UUID mGlobalId;

    private UtilityNamedTraceConfiguration(CoreUtilityNamedTraceConfiguration coreUtilityNamedTraceConfiguration) {
        mCoreUtilityNamedTraceConfiguration = coreUtilityNamedTraceConfiguration;
    }

    /**
     * Gets the creator of this trace configuration.
     */
    public String getCreator() {
        return mCoreUtilityNamedTraceConfiguration.getCreator();
    }

    /**
     * Gets the description of the configuration.
     */
    public String getDescription() {
        return mCoreUtilityNamedTraceConfiguration.getDescription();
    }

    /**
     * Gets the GlobalId of this trace configuration.
     */
    public UUID getGlobalId() {
        // The converted UUID is stored so repeated calls skip the conversion, as long as it is not
        // null.
        if (mGlobalId == null) {
            mGlobalId = CoreTypeConverterUtil.convertToPublic(mCoreUtilityNamedTraceConfiguration.getGlobalId());
        }

        return mGlobalId;
    }

    /**
     * Gets the minimum starting locations.
     */
    public UtilityMinimumStartingLocations getMinimumStartingLocations() {
        // Not cached, so each call converts the core value again.
        return CoreTypeConverterUtil.convertToPublic(mCoreUtilityNamedTraceConfiguration.getMinimumStartingLocations());
    }

    /**
     * Gets the name of the configuration.
     */
    public String getName() {
        return mCoreUtilityNamedTraceConfiguration.getName();
    }

    /**
     * Gets the list of the result types.
     */
    public List<UtilityTraceResult.Type> getResultTypes() {
        // A new unmodifiable list is created on every call, so two calls give distinct list
        // objects.
        return UnmodifiableListImpl.createFromInternal(mCoreUtilityNamedTraceConfiguration.getResultTypes());
    }

    /**
     * Gets the tags of the configuration.
     */
    public List<String> getTags() {
        // Also rebuilt per call; callers cannot change the tags through the returned list.
        return UnmodifiableListImpl.createFromInternal(mCoreUtilityNamedTraceConfiguration.getTags());
    }

    /**
     * Gets the trace configuration associated with the configuration.
     */
    public UtilityTraceConfiguration getDefaultTraceConfiguration() {
        // A new wrapper is created each time, so identity comparison between calls will not match.
        return UtilityTraceConfiguration.createFromInternal(mCoreUtilityNamedTraceConfiguration.getDefaultTraceConfiguration());
    }

    /**
     * Gets the type of the trace.
     */
    public UtilityTraceType getTraceType() {
        return CoreTypeConverterUtil.convertToPublic(mCoreUtilityNamedTraceConfiguration.getTraceType());
    }

    public CoreUtilityNamedTraceConfiguration getInternal() {
        return mCoreUtilityNamedTraceConfiguration;
    }

    public static UtilityNamedTraceConfiguration createFromInternal(CoreUtilityNamedTraceConfiguration coreUtilityNamedTraceConfiguration) {
        // The only way to wrap a core object; null maps to null.
        return coreUtilityNamedTraceConfiguration == null ? null : new UtilityNamedTraceConfiguration(coreUtilityNamedTraceConfiguration);
    }
}
