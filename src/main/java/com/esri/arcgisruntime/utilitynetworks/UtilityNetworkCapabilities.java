package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkCapabilities;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyBooleanWrapper;

/**
 * Capabilities of the Utility Network feature service defined by the UtilityNetworkDefinition.
 */
public class UtilityNetworkCapabilities {

    // Internal object that provides the core utility network capabilities.
    private final CoreUtilityNetworkCapabilities mCoreUtilityNetworkCapabilities;

    /**
     * Created only when the property accessor is first called; until then the plain getter reads
     * the native object directly.
     */
    private ReadOnlyBooleanWrapper mSupportsValidateNetworkTopologyProperty;
    /**
     * Holds a snapshot of the native value taken when it is created; it is never updated
     * afterwards in this class.
     */
    private ReadOnlyBooleanWrapper mSupportsNetworkStateProperty;

    /*
     * Constructs and returns a UtilityNetworkCapabilities.
     */
    private UtilityNetworkCapabilities(CoreUtilityNetworkCapabilities coreUtilityNetworkCapabilities) {
        mCoreUtilityNetworkCapabilities = coreUtilityNetworkCapabilities;
    }

    /**
     * Tests if the utility network's network state can be queried.
     *
     * @return A read-only <b>Boolean</b> property that holds whether the utility network's network
     * state can be queried.
     */
    public ReadOnlyBooleanProperty supportsNetworkStateProperty() {
        // The initial value comes from isSupportsNetworkState while the field is still null, so it
        // reads the native object.
        if (mSupportsNetworkStateProperty == null) {
            mSupportsNetworkStateProperty = new ReadOnlyBooleanWrapper(isSupportsNetworkState());
        }

        return mSupportsNetworkStateProperty.getReadOnlyProperty();
    }

    /**
     * Returns whether the utility network's network state can be queried.
     *
     * @return <b>true</b> if the utility network's network state can be queried, <b>false</b> if not.
     */
    public boolean isSupportsNetworkState() {
        // Once the property exists, its stored value is returned instead of asking the native
        // object again, so both access paths agree.
        return mSupportsNetworkStateProperty == null ? mCoreUtilityNetworkCapabilities.getSupportsNetworkState() : mSupportsNetworkStateProperty.get();
    }

    /**
     * Tests if the utility network supports queries to obtain associations.
     *
     * @return true if the utility network supports queries to obtain associations, false if not.
     */
    public boolean getSupportsQueryAssociations() {
        // Read from the native object on every call, with no property wrapper or cache.
        return mCoreUtilityNetworkCapabilities.getSupportsQueryAssociations();
    }

    /**
     * Tests if the utility network supports tracing using {@link UtilityTraceParameters}.
     *
     * @return true if the utility network supports tracing, false if not.
     */
    public boolean getSupportsTrace() {
        return mCoreUtilityNetworkCapabilities.getSupportsTrace();
    }

    /**
     * Tests if the UtilityNetwork supports the query to validate the utility network topology against the service.
     *
     * @return A read-only <b>Boolean</b> property that holds true if the utility network supports the query to
     * validate the utility network topology against the service, false if not.
     */
    public ReadOnlyBooleanProperty supportsValidateNetworkTopologyProperty() {
        if (mSupportsValidateNetworkTopologyProperty == null) {
            // The same snapshot rule as for network state applies: the initial value is read from
            // the native object before the field is set.
            mSupportsValidateNetworkTopologyProperty = new ReadOnlyBooleanWrapper(isSupportsValidateNetworkTopology());
        }

        return mSupportsValidateNetworkTopologyProperty.getReadOnlyProperty();
    }

    /**
     * Returns whether the utility network supports the query to validate the utility network topology against the service.
     *
     * @return <b>true</b> if the utility network supports the query to validate the utility network topology against the service,
     * <b>false</b> if not.
     */
    public boolean isSupportsValidateNetworkTopology() {
        // Returns the property's stored value once it exists, otherwise queries the native object.
        return mSupportsValidateNetworkTopologyProperty == null ? mCoreUtilityNetworkCapabilities.getSupportsValidateNetworkTopology() : mSupportsValidateNetworkTopologyProperty.get();
    }

    /**
     * Returns the CoreUtilityNetworkCapabilities instance associated with this UtilityNetworkCapabilities. This method is
     * intended for internal use only.
     *
     * @return A CoreUtilityNetworkCapabilities representing this UtilityNetworkCapabilities.
     */
    public CoreUtilityNetworkCapabilities getInternal() {
        return mCoreUtilityNetworkCapabilities;
    }

    /**
     * Builds a UtilityNetworkCapabilities instance.
     *
     * @param coreUtilityNetworkCapabilities for the utility network capabilities
     */
    public static UtilityNetworkCapabilities createFromInternal(CoreUtilityNetworkCapabilities coreUtilityNetworkCapabilities) {
        // A null native object yields null so callers can propagate a missing capabilities object.
        if (coreUtilityNetworkCapabilities == null) {
            return null;
        }

        return new UtilityNetworkCapabilities(coreUtilityNetworkCapabilities);
    }

}
