package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters;

/**
 * Represents the parameters for synchronizing an offline map through an offline map sync task.
 *
 */
public final class OfflineMapSyncParameters {

    /**
     * All settings are stored in the core object; this class keeps no state of its own.
     */
    private final CoreOfflineMapSyncParameters mCoreOfflineMapSyncParameters;

    private OfflineMapSyncParameters(CoreOfflineMapSyncParameters coreOfflineMapSyncParameters) {
        mCoreOfflineMapSyncParameters = coreOfflineMapSyncParameters;
    }

    /**
     * Creates a new default OfflineMapSyncParameters instance.
     *
     */
    public OfflineMapSyncParameters() {
        // Defaults come from the core object; createDefaultOfflineMapSyncParametersAsync on the
        // task gives map-specific defaults.
        mCoreOfflineMapSyncParameters = new CoreOfflineMapSyncParameters();
    }

    /**
     * Returns whether deltas created by the sync should be downloaded and kept on the device.
     *
     * @return whether deltas created by the sync should be downloaded and kept on the device
     */
    public final boolean isKeepGeodatabaseDeltas() {
        // Reads straight from core, so the value always matches what the core object holds.
        return mCoreOfflineMapSyncParameters.getKeepGeodatabaseDeltas();
    }

    /**
     * Sets whether deltas created by the sync should be downloaded and kept on the device.
     * <p>
     * A sync operation updates geodatabases, notebooks, tile caches, advanced symbology that was
     * added on the server, and other server-generated resources. Some use cases might include
     * uploading changes that were made on the mobile device and then replacing local data with
     * newly generated online data based on the changes that were made. Other data synching
     * workflows might include applying on-demand updates in a mapping app.
     * <p>
     * In scenarios where frequent syncing between the server and device is required, setting
     * keepGeodatabaseDeltas to true will allow you to retain a record of the changes that happen
     * between syncing.
     *
     * @param keepGeodatabaseDeltas whether deltas created by the sync should be downloaded and kept on the device.
     */
    public final void setKeepGeodatabaseDeltas(boolean keepGeodatabaseDeltas) {
        mCoreOfflineMapSyncParameters.setKeepGeodatabaseDeltas(keepGeodatabaseDeltas);
    }

    /**
     * Returns how the preplanned scheduled updates will be used by the sync.
     *
     * @return defines how the preplanned scheduled updates will be used by the sync
     */
    public final PreplannedScheduledUpdatesOption getPreplannedScheduledUpdatesOption() {
        // Converted on every call; no public enum value is cached here.
        return CoreTypeConverterUtil
                .convertToPublic(mCoreOfflineMapSyncParameters.getPreplannedScheduledUpdatesOption());
    }

    /**
     * Sets how the preplanned scheduled updates will be used by the sync.
     *
     * @param preplannedScheduledUpdatesOption defines how the preplanned scheduled updates will be used by the sync
     */
    public final void setPreplannedScheduledUpdatesOption(
            PreplannedScheduledUpdatesOption preplannedScheduledUpdatesOption) {
        // Checked before conversion so a null fails here with the argument name rather than inside
        // the converter.
        Check.throwIfNull(preplannedScheduledUpdatesOption, "preplannedScheduledUpdatesOption");

        mCoreOfflineMapSyncParameters
                .setPreplannedScheduledUpdatesOption(CoreTypeConverterUtil
                        .convertToInternal(preplannedScheduledUpdatesOption));
    }

    /**
     * Returns whether edits made in feature editing layers within the map should be rolled back if a sync fails.
     *
     * @return whether edits made in feature editing layers within the map should be rolled back if a sync fails
     */
    public final boolean isRollbackOnFailure() {
        // Reads straight from core.
        return mCoreOfflineMapSyncParameters.getRollbackOnFailure();
    }

    /**
     * Sets whether edits made in feature editing layers within the map should be rolled back if a sync fails.
     *
     * @param rollbackOnFailure whether edits made in feature editing layers within the map should be rolled back
     *                              if a sync fails
     */
    public final void setRollbackOnFailure(boolean rollbackOnFailure) {
        // Writes straight to core; no validation is needed for a boolean.
        mCoreOfflineMapSyncParameters.setRollbackOnFailure(rollbackOnFailure);
    }

    /**
     * Returns the sync direction that defines what operation is allowed (e.g. upload, download, etc.).
     *
     * @return sync direction that defines what operation is allowed
     */
    public final SyncGeodatabaseParameters.SyncDirection getSyncDirection() {
        // Converted on every call from the core value.
        return CoreTypeConverterUtil.convertToPublic(mCoreOfflineMapSyncParameters.getSyncDirection());
    }

    /**
     * Sets the sync direction that defines what operation is allowed (e.g. upload, download, etc.).
     *
     * @param syncDirection sync direction that defines what operation is allowed
     */
    public final void setSyncDirection(SyncGeodatabaseParameters.SyncDirection syncDirection) {
        // Null is rejected with the argument name before any conversion to the core enum.
        Check.throwIfNull(syncDirection, "syncDirection");
        mCoreOfflineMapSyncParameters.setSyncDirection(CoreTypeConverterUtil.convertToInternal(
                syncDirection));
    }

    /**
     * Returns an internal CoreOfflineMapSyncParameters instance wrapped in OfflineMapSyncParameters.
     *
     * @return CoreOfflineMapSyncParameters instance
     */
    public final CoreOfflineMapSyncParameters getInternal() {
        // Returns the live core object, so later setters here change what a sync that has not yet
        // started will use.
        return mCoreOfflineMapSyncParameters;
    }

    /**
     * Returns a new OfflineMapSyncParameters instance from the given internal CoreOfflineMapSyncParameters.
     *
     * @return public OfflineMapSyncParameters instance
     */
    public static OfflineMapSyncParameters createFromInternal(
            CoreOfflineMapSyncParameters coreOfflineMapSyncParameters) {
        // A null core object gives null instead of a wrapper around null.
        return coreOfflineMapSyncParameters != null ? new OfflineMapSyncParameters(coreOfflineMapSyncParameters) :
                null;
    }
}
