package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.internal.jni.CoreSyncGeodatabaseParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * A set of parameters for a Synchronize Geodatabase task.
 */
public final class SyncGeodatabaseParameters {

  /**
   * Created lazily in getLayerOptions over the native collection; null until then.
   */
  private List<SyncLayerOption> mLayerOptions;

  private final CoreSyncGeodatabaseParameters mCoreSyncGeodatabaseParameters;

  /**
   * Constructs an empty set of SyncGeodatabaseParameters.
   * <p>Example usage:</p>
   * <pre>
   *   SyncGeodatabaseParameters params = new SyncGeodatabaseParameters();
   * </pre>
   */
  public SyncGeodatabaseParameters() {

    // Each public instance starts with its own new native parameters object.
    mCoreSyncGeodatabaseParameters = new CoreSyncGeodatabaseParameters();
  }

  /**
   * Wraps an existing native object without copying it, so changes here are seen by every holder
   * of that object.
   */
  private SyncGeodatabaseParameters(CoreSyncGeodatabaseParameters coreSyncGeodatabaseParameters) {

    mCoreSyncGeodatabaseParameters = coreSyncGeodatabaseParameters;
  }

  /**
   * Sync Options to be used to override the geodatabase sync behavior on a per layer basis.
   */
  public final List<SyncLayerOption> getLayerOptions() {

    if (mLayerOptions == null) {
      // The list is a view over the native layer options, so adding or removing entries changes
      // the parameters that are later sent.
      mLayerOptions = new ListImpl<>(mCoreSyncGeodatabaseParameters.getLayerOptions());
    }

    return mLayerOptions;
  }

  /**
   * Returns true if the process should fail and rollback if there are any errors.
   */
  public final boolean isRollbackOnFailure() {

    return mCoreSyncGeodatabaseParameters.getRollbackOnFailure();
  }

  /**
   * Sets whether the process should fail and rollback if there are errors.
   *
   * @param rollbackOnFailure true if rollback is to occur
   */
  public final void setRollbackOnFailure(boolean rollbackOnFailure) {

    mCoreSyncGeodatabaseParameters.setRollbackOnFailure(rollbackOnFailure);
  }

  /**
   * Defines the type of synchronization.
   *
   * @return SyncDirection
   */
  public final SyncDirection getSyncDirection() {

    return CoreTypeConverterUtil.convertToPublic(mCoreSyncGeodatabaseParameters.getGeodatabaseSyncDirection());
  }

  /**
   * Specifies the direction of synchronization.
   *
   * @param syncDirection sync direction
   */
  public final void setSyncDirection(SyncDirection syncDirection) {

    // Null is rejected; NONE is the enum value to use when no direction is wanted.
    Check.throwIfNull(syncDirection, "syncDirection");

    mCoreSyncGeodatabaseParameters.setGeodatabaseSyncDirection(CoreTypeConverterUtil.convertToInternal(syncDirection));
  }

  /**
   * True if the server should retain the geodatabase deltas.
   */
  public final boolean isKeepGeodatabaseDeltas() {

    return mCoreSyncGeodatabaseParameters.getKeepGeodatabaseDeltas();
  }

  /**
   * Specifies the option for the server to retain deltas.
   */
  public final void setKeepGeodatabaseDeltas(boolean keepDeltas) {

    mCoreSyncGeodatabaseParameters.setKeepGeodatabaseDeltas(keepDeltas);
  }

  /**
   * Returns the live native object; changes made through it show up in this wrapper's getters.
   */
  public final CoreSyncGeodatabaseParameters getInternal() {
    return mCoreSyncGeodatabaseParameters;
  }

  public static SyncGeodatabaseParameters createFromInternal(CoreSyncGeodatabaseParameters coreSyncGeodatabaseParameters) {
    // A null native object gives null instead of an empty parameters set.
    if (coreSyncGeodatabaseParameters != null) {
      return new SyncGeodatabaseParameters(coreSyncGeodatabaseParameters);
    } else {
      return null;
    }
  }

  /**
   * An enumeration which specifies the direction of geodatabase synchronization.
   */
  public enum SyncDirection {
    /**
     * Both uploads to and downloads from the service are performed.
     */
    BIDIRECTIONAL,
    /**
     * Performs an 'upload only' synchronization.
     */
    UPLOAD,
    /**
     * Performs a 'download only' synchronization.
     */
    DOWNLOAD,
    /**
     * No synchronization direction.
     */
    NONE
  }
}
