package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.internal.jni.CoreSyncLayerOption;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Provides a set of properties to configure the synchronization of a layer.
 */
public final class SyncLayerOption {

  /**
   * Every getter and setter reads or writes this core object directly, so no value is cached here
   * and changes made through getInternal() show up in this wrapper.
   */
  private final CoreSyncLayerOption mCoreSyncLayerOption;

  /**
   * Wraps the given core object as is; reached only through createFromInternal.
   */
  private SyncLayerOption(CoreSyncLayerOption internal) {
    mCoreSyncLayerOption = internal;
  }

  /**
   * Creates an instance with default property values.
   */
  public SyncLayerOption() {
    mCoreSyncLayerOption = new CoreSyncLayerOption();
  }

  /**
   * Creates an instance of SyncLayerOption that designates the layer with the specified layerId.
   *
   * @param layerId the layer Id.
   */
  public SyncLayerOption(long layerId) {
    mCoreSyncLayerOption = new CoreSyncLayerOption(layerId);
  }

  /**
   * Creates an instance of SyncLayerOption that designates the layer with the specified layerId. The layer
   * synchronization direction specifies whether to download, upload or both download and upload deltas for the layer.
   *
   * @param layerId the layer Id.
   * @param syncDirection the synchronization direction.
   */
  public SyncLayerOption(long layerId, SyncGeodatabaseParameters.SyncDirection syncDirection) {
    // Checked before conversion so a null direction never reaches the converter or the core
    // constructor.
    Check.throwIfNull(syncDirection, "syncDirection");
    mCoreSyncLayerOption = new CoreSyncLayerOption(layerId, CoreTypeConverterUtil.convertToInternal(syncDirection));
  }

  /**
   * The layer id of the layer being synchronized.
   */
  public final long getLayerId() {
    return mCoreSyncLayerOption.getLayerId();
  }

  /**
   * Sets the layer id of the layer being synchronized.
   */
  public final void setLayerId(long layerId) {
    mCoreSyncLayerOption.setLayerId(layerId);
  }

  /**
   * Gets the sync direction of this SyncLayerOption.
   */
  public final SyncGeodatabaseParameters.SyncDirection getSyncDirection() {
    return CoreTypeConverterUtil.convertToPublic(mCoreSyncLayerOption.getSyncDirection());
  }

  /**
   * Sets the sync direction for this SyncLayerOption.
   *
   * @param syncDirection the sync direction
   */
  public final void setSyncDirection(SyncGeodatabaseParameters.SyncDirection syncDirection) {
    // Same rule as the constructor: null is rejected before the core value is touched.
    Check.throwIfNull(syncDirection, "syncDirection");
    mCoreSyncLayerOption.setSyncDirection(CoreTypeConverterUtil.convertToInternal(syncDirection));
  }

  /**
   * Gets the CoreSyncLayerOption internal value.
   *
   * @return the internal
   */
  public final CoreSyncLayerOption getInternal() {
    return mCoreSyncLayerOption;
  }

  /**
   * Creates an instance of SyncLayerOption from an CoreSyncLayerOption.
   *
   * @param coreSyncLayerOption the CoreSyncLayerOption.
   */
  public static SyncLayerOption createFromInternal(CoreSyncLayerOption coreSyncLayerOption) {
    // A null core object gives null, not an empty wrapper.
    return coreSyncLayerOption != null ? new SyncLayerOption(coreSyncLayerOption) : null;
  }
}
