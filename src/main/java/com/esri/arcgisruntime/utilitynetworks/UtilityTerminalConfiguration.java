package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminalConfiguration;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Contains information about a utility terminal configuration, linked via a utility network asset type.
 */
public final class UtilityTerminalConfiguration {
    public static UtilityTerminalConfiguration createFromInternal(CoreUtilityTerminalConfiguration coreUtilityTerminalConfiguration) {
        // A new wrapper per call; unlike UtilityTerminal there is no instance cache here.
        return (coreUtilityTerminalConfiguration != null) ? new UtilityTerminalConfiguration(coreUtilityTerminalConfiguration) : null;
    }

    private final CoreUtilityTerminalConfiguration mCoreUtilityTerminalConfiguration;

    // cached on first access
    private List<UtilityTerminal> mTerminalList;
    private List<UtilityTerminalConfigurationPath> mConfigurationPaths;
    private UtilityTerminalConfigurationPath mDefaultConfigurationPath;

    private UtilityTerminalConfiguration(CoreUtilityTerminalConfiguration coreUtilityTerminalConfiguration) {
        mCoreUtilityTerminalConfiguration = coreUtilityTerminalConfiguration;
    }

    /**
     * The ID of the terminal configuration, which corresponds to the database domain value code.
     *
     * @return the terminal configuration ID
     */
    public final int getTerminalConfigurationId() {
        return mCoreUtilityTerminalConfiguration.getTerminalConfigurationId();
    }

    /**
     * The name of the terminal configuration.
     *
     * @return the terminal configuration name
     */
    public final String getName() {
        return mCoreUtilityTerminalConfiguration.getName();
    }

    /**
     * The collection of terminals that participate in this configuration.
     *
     * @return the configuration network terminal collection
     */
    public final List<UtilityTerminal> getTerminals() {
        if (mTerminalList == null) {
            // Wrapped as unmodifiable so callers cannot change the configuration's terminal
            // collection through this list.
            mTerminalList = UnmodifiableListImpl.createFromInternal(mCoreUtilityTerminalConfiguration.getTerminals());
        }
        return mTerminalList;
    }

    /**
     * The collection of configuration paths that are possible during a flow trace traversal originating at a device of
     * the indicated asset type.
     *
     * @return the terminal configuration’s paths
     */
    public final List<UtilityTerminalConfigurationPath> getConfigurationPaths() {
        if (mConfigurationPaths == null) {
            mConfigurationPaths = UnmodifiableListImpl.createFromInternal(mCoreUtilityTerminalConfiguration.getConfigurationPaths());
        }
        return mConfigurationPaths;
    }

    /**
     * The default configuration path of a network element.
     *
     * @return the default configuration path
     */
    public final UtilityTerminalConfigurationPath getDefaultConfigurationPath() {
        if (mDefaultConfigurationPath == null) {
            // If the internal object has no default path, null is returned and the lookup is
            // retried on the next call.
            mDefaultConfigurationPath = UtilityTerminalConfigurationPath.createFromInternal(mCoreUtilityTerminalConfiguration.getDefaultConfigurationPath());
        }
        return mDefaultConfigurationPath;
    }

    /**
     * Gets the allowable connection configuration of downstream features.
     *
     * @return the allowable downstream connection
     */
    public final UtilityTerminalDirectionality getDirectionality() {
        // Converted on every call rather than cached.
        return CoreTypeConverterUtil.convertToPublic(mCoreUtilityTerminalConfiguration.getDirectionality());
    }

    /**
     * Returns the internal, wrapped Core* object.
     *
     * @return the internal Core* wrapped object
     */
    public final CoreUtilityTerminalConfiguration getInternal() {
        return mCoreUtilityTerminalConfiguration;
    }
}
