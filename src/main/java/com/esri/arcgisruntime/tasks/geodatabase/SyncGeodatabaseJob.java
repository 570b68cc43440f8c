package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreSyncGeodatabaseJob;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * The job to synchronize a local geodatabase with a remote service.
 */
public final class SyncGeodatabaseJob extends Job {

  /**
   * Handle used for the lazy getters below; the same object is also given to the Job superclass.
   */
  private final CoreSyncGeodatabaseJob mCoreSyncGeodatabaseJob;
  private GeodatabaseDeltaInfo mGeodatabaseDeltaInfo;
  private List<SyncLayerResult> mResult;

  public static SyncGeodatabaseJob createFromInternal(CoreSyncGeodatabaseJob coreSyncGeodatabaseJob) {
    if (coreSyncGeodatabaseJob != null) {
      return new SyncGeodatabaseJob(coreSyncGeodatabaseJob);
    } else {
      return null;
    }

  }

  private SyncGeodatabaseJob(CoreSyncGeodatabaseJob coreSyncGeodatabaseJob) {
    super(coreSyncGeodatabaseJob);
    this.mCoreSyncGeodatabaseJob = coreSyncGeodatabaseJob;
  }

  /**
   * Additional information about the state of the geodatabase after the synchronization is complete, that does not
   * belong to any single sync result.
   */
  public final GeodatabaseDeltaInfo getGeodatabaseDeltaInfo() {

    // Created on first call and cached afterwards. A null wrapper is not cached, so the native
    // call runs again next time.
    if (mGeodatabaseDeltaInfo == null) {
      mGeodatabaseDeltaInfo = GeodatabaseDeltaInfo.createFromInternal(mCoreSyncGeodatabaseJob.getGeodatabaseDeltaInfo());
    }

    return mGeodatabaseDeltaInfo;
  }

  /**
   * The results of the GeodatabaseSyncTask performed by this job.
   */
  @Override
  public final List<SyncLayerResult> getResult() {

    // Built once and reused after that, so repeated calls return the same unmodifiable list
    // instance.
    if (mResult == null) {
      mResult = UnmodifiableListImpl.createFromInternal(mCoreSyncGeodatabaseJob.getResult());
    }

    return mResult;
  }
}
