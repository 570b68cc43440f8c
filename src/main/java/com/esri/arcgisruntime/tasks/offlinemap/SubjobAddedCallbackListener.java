package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementAddedCallbackListener;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

/**
 * A callback listener that copies the request configuration and credential of the main job to every sub-job added.
 */
class SubjobAddedCallbackListener implements CoreElementAddedCallbackListener {

  final GenerateOfflineMapJob generateOfflineMapJob;

  SubjobAddedCallbackListener(GenerateOfflineMapJob generateOfflineMapJob) {
    this.generateOfflineMapJob = generateOfflineMapJob;
  }

  @Override
  public void elementAdded(long index, CoreElement element) {
    // Assumes every element of the core sub-job array converts to a Job; anything else throws
    // ClassCastException.
    final Job job = (Job) CoreCollectionTypeConverterUtil.convertToPublic(element);
    // set the main job's request configuration on the subjob
    job.setRequestConfiguration(this.generateOfflineMapJob.mRequestConfiguration);
    // set the main job's credential on the subjob
    job.setCredential(this.generateOfflineMapJob.mCredential);
    // add the subjob to the list
    synchronized (this.generateOfflineMapJob.mSubjobs) {
      this.generateOfflineMapJob.mSubjobs.add(job);
    }
  }
}
