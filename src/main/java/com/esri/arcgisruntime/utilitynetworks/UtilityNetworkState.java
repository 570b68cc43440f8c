package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkState;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyBooleanWrapper;

/**
 * A snapshot of the organized topology state of the utility network.
 */
public final class UtilityNetworkState {

    /**
     * Set once and never replaced; every getter reads from this object until the matching property
     * wrapper exists.
     */
    private final CoreUtilityNetworkState mCoreUtilityNetworkState;

    // The following properties
    // are created lazily when the corresponding
    // property accessor is first called.
    private ReadOnlyBooleanWrapper mHasDirtyAreasProperty;
    private ReadOnlyBooleanWrapper mHasErrorsProperty;
    private ReadOnlyBooleanWrapper mIsNetworkTopologyEnabledProperty;

    /**
     * Use {@link #createFromInternal(CoreUtilityNetworkState)} to obtain instances.
     *
     * @param coreUtilityNetworkState the internal object to wrap
     */
    private UtilityNetworkState(CoreUtilityNetworkState coreUtilityNetworkState) {
        mCoreUtilityNetworkState = coreUtilityNetworkState;
    }

    /**
     * An estimation of whether or not the topology has dirty areas. Returns {@code true} if this topology relies on
     * dirty areas to maintain correct data. Returns {@code false} if the topology has been fully recalculated after
     * creation or after errors occurred.
     * <p>
     * The topology may show signs of temporary inconsistencies when edits are made. The topology data recalculates in
     * the background and fixes topology errors when dirty areas occur.
     * </p>
     * <p>
     * In general, network connectivity is changed in edited areas. Otherwise, the state of features is unchanged by the
     * dirty area process.
     * </p>
     *
     * @return read-only observable Boolean
     */
    public final ReadOnlyBooleanProperty hasDirtyAreasProperty() {
        // The wrapper is seeded from the current value on first call, so it holds a one-time copy;
        // later changes in the internal object are not pushed into it.
        if (mHasDirtyAreasProperty == null) {
            mHasDirtyAreasProperty = new ReadOnlyBooleanWrapper(getHasDirtyAreas());
        }
        return mHasDirtyAreasProperty.getReadOnlyProperty();
    }

    /**
     * An estimation of whether or not the topology has dirty areas. Returns {@code true} if this topology relies on
     * dirty areas to maintain correct data. Returns {@code false} if the topology has been fully recalculated after
     * creation or after errors occurred.
     * <p>
     * The topology may show signs of temporary inconsistencies when edits are made. The topology data recalculates in
     * the background and fixes topology errors when dirty areas occur.
     * </p>
     * <p>
     * In general, network connectivity is changed in edited areas. Otherwise, the state of features is unchanged by the
     * dirty area process.
     * </p>
     *
     * @return the value from the internal object, or the value of hasDirtyAreasProperty once it exists
     */
    public final boolean getHasDirtyAreas() {
        // Before the property exists the value comes straight from the internal object on every
        // call; afterwards the wrapper is the single source, so both getters agree.
        if (mHasDirtyAreasProperty == null) {
            return mCoreUtilityNetworkState.getHasDirtyAreas();
        } else {
            return mHasDirtyAreasProperty.get();
        }
    }

    /**
     * Returns {@code true} if the utility network contains any errors.
     *
     * @return read-only observable Boolean
     */
    public final ReadOnlyBooleanProperty hasErrorsProperty() {
        // Seeded once from getHasErrors(); the ordering matters because getHasErrors() must still
        // read the internal object while this field is null.
        if (mHasErrorsProperty == null) {
            mHasErrorsProperty = new ReadOnlyBooleanWrapper(getHasErrors());
        }
        return mHasErrorsProperty.getReadOnlyProperty();
    }

    /**
     * Returns {@code true} if the utility network contains any errors.
     *
     * @return the value from the internal object, or the value of hasErrorsProperty once it exists
     */
    public final boolean getHasErrors() {
        // Same switch as getHasDirtyAreas(): internal object until the property is created,
        // wrapper value after.
        if (mHasErrorsProperty == null) {
            return mCoreUtilityNetworkState.getHasErrors();
        } else {
            return mHasErrorsProperty.get();
        }
    }

    /**
     * Returns {@code true} if the utility network is topology enabled.
     *
     * @return read-only observable Boolean, true if the topology is enabled
     */
    public final ReadOnlyBooleanProperty networkTopologyEnabledProperty() {
        // Created lazily, so callers that never observe this property pay nothing for a wrapper.
        if (mIsNetworkTopologyEnabledProperty == null) {
            mIsNetworkTopologyEnabledProperty = new ReadOnlyBooleanWrapper(isNetworkTopologyEnabled());
        }
        return mIsNetworkTopologyEnabledProperty.getReadOnlyProperty();
    }

    /**
     * Returns {@code true} if the utility network is topology enabled.
     *
     * @return the value from the internal object, or the value of networkTopologyEnabledProperty once it exists
     */
    public final boolean isNetworkTopologyEnabled() {
        // Once networkTopologyEnabledProperty() has been called, this returns the wrapper value
        // instead of asking the internal object again.
        if (mIsNetworkTopologyEnabledProperty == null) {
            return mCoreUtilityNetworkState.getIsNetworkTopologyEnabled();
        } else {
            return mIsNetworkTopologyEnabledProperty.get();
        }
    }

    /**
     * Returns the internal, wrapped Core* object.
     *
     * @return the internal Core* wrapped object
     */
    public final CoreUtilityNetworkState getInternal() {
        return mCoreUtilityNetworkState;
    }

    /**
     * Returns a UtilityNetworkState based on the Core* version supplied.
     *
     * @param coreUtilityNetworkState the internal object to wrap
     * @return UtilityNetworkState object wrapping the supplied Core* object, or null if the argument is null
     */
    public static UtilityNetworkState createFromInternal(CoreUtilityNetworkState coreUtilityNetworkState) {
        // A null internal object yields null rather than a wrapper around null, so getters never
        // meet a null mCoreUtilityNetworkState.
        if (coreUtilityNetworkState == null) {
            return null;
        } else {
            return new UtilityNetworkState(coreUtilityNetworkState);
        }
    }
}
