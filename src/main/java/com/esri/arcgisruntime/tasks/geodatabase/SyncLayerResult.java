package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.data.FeatureEditResult;
import com.esri.arcgisruntime.internal.jni.CoreSyncLayerResult;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Contains feature edits and the layer Id that identifies the layer.
 */
public final class SyncLayerResult {

  private final CoreSyncLayerResult mCoreSyncLayerResult;

  /**
   * Filled on the first getEditResults call and reused afterwards.
   */
  private List<FeatureEditResult> mEditResults;

  private SyncLayerResult(CoreSyncLayerResult internal) {
    mCoreSyncLayerResult = internal;
  }

  /**
   * Details about feature edits for this layer.
   */
  public final List<FeatureEditResult> getEditResults() {
    // Built once; later calls return the same unmodifiable list without asking the core again.
    if (mEditResults == null) {
      mEditResults = UnmodifiableListImpl.createFromInternal(mCoreSyncLayerResult.getEditResults());
    }
    return mEditResults;
  }

  /**
   * The layer id of the layer that was synchronized.
   */
  public final long getLayerId() {
    return mCoreSyncLayerResult.getLayerId();
  }

  /**
   * The name of the synchronized table.
   */
  public final String getTableName() {
    return mCoreSyncLayerResult.getTableName();
  }

  /**
   * Gets the CoreSyncLayerResult internal value.
   *
   * @return the internal
   */
  public final CoreSyncLayerResult getInternal() {
    return mCoreSyncLayerResult;
  }

  /**
   * Creates an instance of SyncLayerResult from an CoreSyncLayerResult.
   *
   * @param coreSyncLayerResult the CoreSyncLayerResult
   * @return the SyncLayerResult
   */
  public static SyncLayerResult createFromInternal(CoreSyncLayerResult coreSyncLayerResult) {
    // A null core object gives null, not a wrapper.
    return coreSyncLayerResult != null ? new SyncLayerResult(coreSyncLayerResult) : null;
  }

}
