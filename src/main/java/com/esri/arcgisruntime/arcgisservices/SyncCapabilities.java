package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreSyncCapabilities;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyBooleanWrapper;

/**
 * The synchronization capabilities of a {@link GeodatabaseSyncTask GeodatabaseSyncTask}. The capabilities depend on the
 * version of the service and the synchronization model in use.
 */
public final class SyncCapabilities {

    /**
     * Every getter delegates to this internal object, which is fixed at construction, so an
     * instance never changes which capabilities it reports.
     */
    private final CoreSyncCapabilities mCoreSyncCapabilities;

    /**
     * Created lazily by the property accessor; while null, the topology flag is read directly from
     * the internal object.
     */
    private ReadOnlyBooleanWrapper mSupportsUtilityNetworkTopologyProperty;

    /**
     * Returns null for a null internal object, so callers never receive a wrapper whose getters
     * would throw on first use.
     */
    static public SyncCapabilities createFromInternal(CoreSyncCapabilities coreSyncCapabilities) {

        if (coreSyncCapabilities != null) {

            return new SyncCapabilities(coreSyncCapabilities);

        } else {

            return null;
        }
    }

    private SyncCapabilities(CoreSyncCapabilities coreSyncCapabilities) {

        mCoreSyncCapabilities = coreSyncCapabilities;

    }

    /**
     * Indicates whether the service supports synchronizing annotations.
     *
     * @return <code>true</code> if annotations are supported, otherwise <code>false</code>
     */
    public final boolean isSupportsAnnotations() {

        return mCoreSyncCapabilities.getSupportsAnnotations();

    }

    /**
     * Indicates whether the service supports the use of an asynchronous workflow for synchronization.
     *
     * @return <code>true</code> if asynchronous workflow is supported, otherwise <code>false</code>
     */
    public final boolean isSupportsAsync() {

        return mCoreSyncCapabilities.getSupportsAsync();

    }

    /**
     * Indicates whether the service supports synchronizing data via the per-geodatabase sync model.
     *
     * @return <code>true</code> if per-geodatabase sync model is supported, otherwise <code>false</code>
     */
    public final boolean isSupportsSyncModelGeodatabase() {

        return mCoreSyncCapabilities.getSupportsSyncModelGeodatabase();

    }

    /**
     * Indicates whether the service supports synchronizing data via the per-layer sync model.
     *
     * @return <code>true</code> if per-layer sync model is supported, otherwise <code>false</code>
     */
    public final boolean isSupportsSyncModelLayer() {

        return mCoreSyncCapabilities.getSupportsSyncModelLayer();

    }

    /**
     * Indicates whether the service supports contingent values.
     *
     * @return <code>true</code> if contingent values are supported, otherwise <code>false</code>
     */
    public final boolean isSupportsContingentValues() {

        return mCoreSyncCapabilities.getSupportsContingentValues();

    }

    /**
     * Indicates whether the service supports dimension features.
     *
     * @return <code>true</code> if dimension features are supported, otherwise <code>false</code>
     */
    public final boolean isSupportsDimensions() {

        return mCoreSyncCapabilities.getSupportsDimensions();

    }

    /**
     * Indicates whether the service supports synchronizing existing data that has been registered with the server.
     *
     * @return <code>true</code> if registering existing data is supported, otherwise <code>false</code>
     */
    public final boolean isSupportsRegisteringExistingData() {

        return mCoreSyncCapabilities.getSupportsRegisteringExistingData();

    }

    /**
     * Indicates whether the service supports rolling back changes if an error occurred during synchronization.
     *
     * @return <code>true</code> if rollback on failure is supported, otherwise <code>false</code>
     */
    public final boolean isSupportsRollbackOnFailure() {

        return mCoreSyncCapabilities.getSupportsRollbackOnFailure();

    }

    /**
     * Indicates whether the user can specify the direction in which data is synchronized (upload, download, or
     * bi-directional).
     *
     * @return <code>true</code> if user-defined sync direction is supported, otherwise <code>false</code>
     */
    public final boolean isSupportsSyncDirectionControl() {

        return mCoreSyncCapabilities.getSupportsSyncDirectionControl();

    }

    /**
     * Indicates whether the service supports feature service synchronizing data (no geodatabase sync model support).
     *
     * @return <code>true</code> if no geodatabase sync model is supported, otherwise <code>false</code>
     */
    public final boolean isSupportsSyncModelNone() {

        return mCoreSyncCapabilities.getSupportsSyncModelNone();

    }

    /**
     * Indicates whether the user can specify the direction in which attachment data is synchronized.
     *
     * @return <code>true</code> if user-defined sync direction for attachments is supported, otherwise
     * <code>false</code>
     */
    public final boolean isSupportsAttachmentsSyncDirection() {

        return mCoreSyncCapabilities.getSupportsAttachmentsSyncDirection();
    }

    /**
     * Gets whether the utility network system is supported.
     *
     * @return True if the utility network system is supported, false otherwise.
     */
    public final boolean isSupportsUtilityNetworkSystem() {

        return mCoreSyncCapabilities.getSupportsUtilityNetworkSystem();

    }

    /**
     * Gets supports utility network topology property.
     *
     * @return supports utility network topology property
     */
    public final ReadOnlyBooleanProperty supportsUtilityNetworkTopologyProperty() {

        // The wrapper is built once, seeded with the internal value at that moment; later calls
        // reuse it and do not re-read the internal object.
        if (mSupportsUtilityNetworkTopologyProperty == null) {

            mSupportsUtilityNetworkTopologyProperty = new ReadOnlyBooleanWrapper(isSupportsUtilityNetworkTopology());

        }

        // Hands out only the read-only view, so callers can observe the value but cannot set it
        // through the returned property.
        return mSupportsUtilityNetworkTopologyProperty.getReadOnlyProperty();

    }

    /**
     * Gets whether utility network topology is supported.
     *
     * @return True if utility network topology is supported, false otherwise
     */
    public final boolean isSupportsUtilityNetworkTopology() {

        // Until the property exists, each call asks the internal object. Afterwards the value
        // comes from the wrapper, so both accessors agree on the value captured when the property
        // was first requested.
        if (mSupportsUtilityNetworkTopologyProperty == null) {

            return mCoreSyncCapabilities.getSupportsUtilityNetworkTopology();
        }

        return mSupportsUtilityNetworkTopologyProperty.get();

    }

    /**
     * Exposes the wrapped internal object for conversion back to the internal layer.
     */
    public final CoreSyncCapabilities getInternal() {

        return mCoreSyncCapabilities;
    }
}
