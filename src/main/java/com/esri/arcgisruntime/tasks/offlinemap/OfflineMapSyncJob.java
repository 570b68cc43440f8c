package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementAddedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncJob;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListenableListImpl;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseDeltaInfo;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;

/**
 * Represents a long running job that synchronizes online vector tiled layers and local geodatabases with their
 * changes.
 */
public final class OfflineMapSyncJob extends Job {

    /**
     * Wrapped core job; every accessor on this class reads through it.
     */
    private final CoreOfflineMapSyncJob mCoreOfflineMapSyncJob;
    private final CoreArrayObservable mCoreSubjobs;

    private ListenableList<GeodatabaseDeltaInfo> mGeodatabaseDeltaInfos;

    /**
     * The list of subjobs as a list of Job.
     *
     * The data contained in this array is also contained in the CoreArray object mCoreSubjobs.
     */
    final ArrayList<Job> mSubjobs = new ArrayList<>();

    /**
     * CoreElementAddedCallbackListener instance that is called when Core is notifying us of a
     * subjob available in mCoreSubjobs.
     */
    private final CoreElementAddedCallbackListener mCoreSubjobAddedCallbackListener =
            new CoreElementAddedCallbackListener() {
                @Override
                public void elementAdded(long index, CoreElement e) {
                    // Convert core subjob to a public subjob.
                    Job job = (Job) CoreCollectionTypeConverterUtil.convertToPublic(e);
                    // Set the credential and requestConfiguration.
                    job.setRequestConfiguration(mRequestConfiguration);
                    // The job's credential and request configuration are read at the moment the
                    // subjob arrives, so later changes on this job do not reach subjobs already
                    // added.
                    job.setCredential(mCredential);
                    // Add to the array list.
                    synchronized (mSubjobs) {
                        // Guarded because the callback may run on a different thread from readers
                        // of mSubjobs.
                        mSubjobs.add(job);
                    }
                }
            };

    /**
     * The list of portal items as a list of PortalItem.
     */
    private final ArrayList<PortalItem> mPortalItems = new ArrayList<>();

    /**
     * CoreElementAddedCallbackListener instance that is called when Core is notifying us of a
     * PortalItem object available in the core array of portal items.
     */
    private final CoreElementAddedCallbackListener mCorePortalItemAddedCallbackListener = (index, e) -> {
        PortalItem portalItem = (PortalItem) CoreCollectionTypeConverterUtil.convertToPublic(e);
        synchronized (mPortalItems) {
            mPortalItems.add(portalItem);
        }

        // Set the credential and requestConfiguration on the portal item's portal
        Portal portal = portalItem.getPortal();
        portal.setRequestConfiguration(mRequestConfiguration);
        // A null credential is skipped so it does not overwrite one the portal may already hold,
        // while the request configuration is passed on even when null.
        if (mCredential != null) {
            portal.setCredential(mCredential);
        }
    };

    private OfflineMapSyncResult mResult;

    /**
     * Returns a new OfflineMapSyncJob instance from the given internal core offline map sync job.
     *
     * @param coreOfflineMapSyncJob internal core offline map sync job
     * @return a new OfflineMapSyncJob instance or null if the given internal core offline map sync job is null
     */
    public static OfflineMapSyncJob createFromInternal(CoreOfflineMapSyncJob coreOfflineMapSyncJob) {
        // A null core job yields null rather than an exception.
        return coreOfflineMapSyncJob != null ? new OfflineMapSyncJob(coreOfflineMapSyncJob) : null;
    }

    private OfflineMapSyncJob(CoreOfflineMapSyncJob coreOfflineMapSyncJob) {
        super(coreOfflineMapSyncJob);
        mCoreOfflineMapSyncJob = coreOfflineMapSyncJob;
        // The callback only sees elements added after registration, so the array must start empty
        // or earlier subjobs would never reach mSubjobs.
        mCoreSubjobs = mCoreOfflineMapSyncJob.getJobs();
        if (!mCoreSubjobs.isEmpty()) {
            // Shouldn't possibly happen, but just in case.
            throw new IllegalStateException(
                    "Internal error: OfflineMapSyncJob constructor expected array of subjobs to be empty");
        }
        // Registered only after the emptiness check, so a failed construction leaves no callback
        // referring to a half-built object.
        mCoreSubjobs.setElementAddedCallback(mCoreSubjobAddedCallbackListener);
        CoreArrayObservable coreItemArrayObservable = mCoreOfflineMapSyncJob.getPortalItems();
        if (!coreItemArrayObservable.isEmpty()) {
            // Shouldn't possibly happen, but just in case.
            throw new IllegalStateException(
                    "Internal error: OfflineMapSyncJob constructor expected array of portal items to be empty");
        }
        coreItemArrayObservable.setElementAddedCallback(mCorePortalItemAddedCallbackListener);
    }

    /**
     * Returns the geodatabase delta infos of this job.
     *
     * @return geodatabase delta infos
     */
    public final ListenableList<GeodatabaseDeltaInfo> getGeodatabaseDeltaInfos() {
        // Built on first call and then reused, so callers share one list instance that follows the
        // core list.
        if (mGeodatabaseDeltaInfos == null) {
            mGeodatabaseDeltaInfos = new UnmodifiableListenableListImpl<>(
                    null,
                    mCoreOfflineMapSyncJob.getGeodatabaseDeltaInfos()
            );
        }
        return mGeodatabaseDeltaInfos;
    }

    /**
     * Returns the result when the job is complete. The result will be `null` if the job hasn't completed yet.
     *
     * @return a OfflineMapSyncResult instance or `null`
     */
    @Override
    public final OfflineMapSyncResult getResult() {
        if (mResult != null) {
            return mResult;
        }
        // Kept once non-null; while the core result is still null this retries on every call, so a
        // result appearing after completion is picked up.
        mResult = OfflineMapSyncResult.createFromInternal(mCoreOfflineMapSyncJob.getResult());
        return mResult;
    }
}
