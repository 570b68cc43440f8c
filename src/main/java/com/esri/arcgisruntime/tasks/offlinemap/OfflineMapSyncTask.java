package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementAddedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncTask;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.ArrayList;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Synchronizes changes with the online vector tiled layers associated with an offline map and synchronizes the changes
 * made to edited features in any feature tables associated with the offline map. Spawns an OfflineMapSyncJob used to
 * track the status of an operation.
 */
public final class OfflineMapSyncTask implements RemoteResource, Loadable {

    /**
     * Core task every operation delegates to.
     */
    private final CoreOfflineMapSyncTask mCoreOfflineMapSyncTask;
    private final RequestHandler mRequestHandler = new RequestHandler();
    private final LoadableImpl mLoadableInner;

    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;

    /**
     * Portal items reported by core; guarded by its own monitor because additions arrive through a
     * callback.
     */
    private final ArrayList<PortalItem> mPortalItems;
    private final CoreElementAddedCallbackListener mCorePortalItemAddedCallbackListener;

    private ArcGISMap mMap;
    private OfflineMapUpdateCapabilities mOfflineMapUpdateCapabilities;

    /**
     * Constructs a new OfflineMapSyncTask.
     *
     * @param map map to synchronize with
     * @throws NullPointerException if the given map is null
     */
    public OfflineMapSyncTask(ArcGISMap map) {
        this(createCoreOfflineMapSyncTask(map));

        // Set after delegation so getMap returns the caller's own instance instead of wrapping the
        // core map again.
        mMap = map;
    }

    /**
     * Creates an internal core object from the given map.
     *
     * @param map the map to synchronize with
     * @return an internal core object
     */
    private static CoreOfflineMapSyncTask createCoreOfflineMapSyncTask(ArcGISMap map) {
        // Must run before the core task is built, which is why this is a static helper called from
        // this().
        Check.throwIfNull(map, "map");

        return new CoreOfflineMapSyncTask(map.getInternal());
    }

    /**
     * Constructs a new OfflineMapSyncTask.
     *
     * @param coreOfflineMapSyncTask the core offline map sync task
     */
    private OfflineMapSyncTask(CoreOfflineMapSyncTask coreOfflineMapSyncTask) {
        mPortalItems = new ArrayList<>();
        mCoreOfflineMapSyncTask = coreOfflineMapSyncTask;
        // Core network requests raised during load are routed to onRequestRequired.
        mLoadableInner = new LoadableImpl(this, mCoreOfflineMapSyncTask, this::onRequestRequired);
        CoreArrayObservable coreItemArrayObservable = mCoreOfflineMapSyncTask.getPortalItems();
        // The callback sees only elements added after registration, so items already present would
        // be missed.
        if (!coreItemArrayObservable.isEmpty()) {
                // Shouldn't possibly happen, but just in case.
                throw new IllegalStateException("Internal error: OfflineMapSyncTask constructor expected array of portal items to be empty");
        }
        mCorePortalItemAddedCallbackListener = (index, e) -> {
            PortalItem portalItem = (PortalItem) CoreCollectionTypeConverterUtil.convertToPublic(e);
            synchronized (mPortalItems) {
                mPortalItems.add(portalItem);
            }

        // Set the credential and requestConfiguration on the portal item's portal
        Portal portal = portalItem.getPortal();
        // Credential and configuration are read when the item arrives; later changes to this task
        // do not reach portals already handled.
        portal.setRequestConfiguration(mRequestConfiguration);
        // A null credential is not pushed, so any credential the portal already has is kept.
        if (mCredential != null) {
            portal.setCredential(mCredential);
        }
        };
        // Registered last, after the field the callback adds to is initialised.
        coreItemArrayObservable.setElementAddedCallback(mCorePortalItemAddedCallbackListener);
    }

    /**
     * Sets the credential to use when making requests with this OfflineMapSyncTask.
     *
     * @param credential the credential for the OfflineMapSyncTask to use.
     */
    @Override
    public final void setCredential(Credential credential) {
        // Stored only; passed to jobs created later by syncOfflineMap and to portals of items that
        // arrive later.
        mCredential = credential;
    }

    /**
     * Returns the credential currently set on this OfflineMapSyncTask.
     *
     * @return the current {@link Credential} that this OfflineMapSyncTask is set to use for authentication.
     */
    @Override
    public final Credential getCredential() {
        return mCredential;
    }

    /**
     * Sets the {@link RequestConfiguration}, which can be used to overwrite global request configuration options, on
     * this OfflineMapSyncTask. To clear request configuration previously set on this OfflineMapSyncTask, pass null.
     *
     * @param requestConfiguration the new request configuration for the this OfflineMapSyncTask to use
     */
    @Override
    public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        // Null clears the override; as with the credential, only later jobs and portals see the
        // new value.
        mRequestConfiguration = requestConfiguration;
    }

    /**
     * Returns the custom {@link RequestConfiguration} currently set on this OfflineMapSyncTask.
     *
     * @return the current {@link RequestConfiguration} that this OfflineMapSyncTask is set to use for customized
     * configuration. Returns null if no RequestConfiguration has previously been set.
     */
    @Override
    public final RequestConfiguration getRequestConfiguration() {
        return mRequestConfiguration;
    }

    /**
     * Not supported by this task.
     *
     * @return never returns
     * @throws UnsupportedOperationException always
     */
    @Override
    public final String getUri() {
        // This task has no URI of its own, so callers must not rely on it.
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Returns map associated with this OfflineMapSyncTask
     * @return map associated with this OfflineMapSyncTask
     */
    public final ArcGISMap getMap() {
        // Only reached for tasks built through createFromInternal; the public constructor already
        // sets mMap.
        if (mMap == null) {
            mMap = ArcGISMap.createFromInternal(mCoreOfflineMapSyncTask.getMap());
        }
        return mMap;
    }

    /**
     * The capabilities of updating an offline map with its online counterpart.
     *
     * @return capabilities of updating an offline map with its online counterpart
     */
    public final OfflineMapUpdateCapabilities getUpdateCapabilities() {
        // Cached after the first non-null value.
        if (mOfflineMapUpdateCapabilities == null) {
            mOfflineMapUpdateCapabilities = OfflineMapUpdateCapabilities.createFromInternal(
                    mCoreOfflineMapSyncTask.getUpdateCapabilities()
            );
        }
        return mOfflineMapUpdateCapabilities;
    }

    /**
     * Creates a new OfflineMapSyncTask from a CoreOfflineMapSyncTask.
     *
     * @param coreOfflineMapSyncTask the CoreOfflineMapSyncTask to convert
     * @return New OfflineMapSyncTask or null
     */
    public static OfflineMapSyncTask createFromInternal(CoreOfflineMapSyncTask coreOfflineMapSyncTask) {
        // Null gives null; a task built this way keeps no ArcGISMap until getMap wraps the core
        // one.
        return coreOfflineMapSyncTask != null ? new OfflineMapSyncTask(coreOfflineMapSyncTask) : null;

    }

    /**
     * Checks the online vector tiled layers referenced by an offline map for updates.
     *
     * @return future with a OfflineMapUpdatesInfo as the result
     */
    public final ListenableFuture<OfflineMapUpdatesInfo> checkForUpdatesAsync() {
        return new CoreTaskListenableFuture<OfflineMapUpdatesInfo>(mCoreOfflineMapSyncTask.checkForUpdatesAsync()) {
            @Override
            protected OfflineMapUpdatesInfo convertElement(CoreElement coreElement) {
                // Runs when the core task completes, turning the core element into the public
                // updates info.
                return OfflineMapUpdatesInfo.createFromInternal(coreElement.getValueAsOfflineMapUpdatesInfo());
            }
        };
    }


    /**
     * Creates default offline map sync parameters.
     *
     * @return future with a OfflineMapSyncParameters as the result
     */
    public final ListenableFuture<OfflineMapSyncParameters> createDefaultOfflineMapSyncParametersAsync() {
        return new CoreTaskListenableFuture<OfflineMapSyncParameters>(
                mCoreOfflineMapSyncTask.createDefaultOfflineMapSyncParametersAsync()
        ) {
            @Override
            protected OfflineMapSyncParameters convertElement(CoreElement coreElement) {
                return OfflineMapSyncParameters.createFromInternal(coreElement.getValueAsOfflineMapSyncParameters());
            }
        };
    }

    /**
     * Initiates synchronization of the features of any editable feature tables referenced by the map, as well as any
     * changes to other referenced online vector tiled layers.
     *
     * @param offlineMapSyncParameters the controlling parameters for the sync
     * @return a OfflineMapSyncJob instance.
     * @throws NullPointerException if the given offlineMapSyncParameters are `null`
     */
    public final OfflineMapSyncJob syncOfflineMap(OfflineMapSyncParameters offlineMapSyncParameters) {
        // Rejected before reaching core; the message names "parameters", not the Java parameter
        // name.
        Check.throwIfNull(offlineMapSyncParameters, "parameters");

        OfflineMapSyncJob offlineMapSyncJob = OfflineMapSyncJob.createFromInternal(
                mCoreOfflineMapSyncTask.syncOfflineMap(offlineMapSyncParameters.getInternal()));
        // Core may return no job, in which case null is passed back to the caller.
        if (offlineMapSyncJob != null) {
            // Must come before the job starts so its subjobs and portals inherit these settings
            // when they arrive.
            offlineMapSyncJob.setCredential(mCredential);
            offlineMapSyncJob.setRequestConfiguration(mRequestConfiguration);
        }
        return offlineMapSyncJob;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final LoadStatus getLoadStatus() {
        return mLoadableInner.getLoadStatus();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ArcGISRuntimeException getLoadError() {
        return mLoadableInner.getLoadError();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void cancelLoad() {
        mLoadableInner.cancelLoad();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void loadAsync() {
        mLoadableInner.loadAsync();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void retryLoadAsync() {
        mLoadableInner.retryLoadAsync();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void addDoneLoadingListener(Runnable runnable) {
        mLoadableInner.addDoneLoadingListener(runnable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean removeDoneLoadingListener(Runnable runnable) {
        return mLoadableInner.removeDoneLoadingListener(runnable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
        return mLoadableInner.loadStatusProperty();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
        return mLoadableInner.loadErrorProperty();
    }

    /**
     * Executes the request asynchronously using the {@code requestHandler}, with this task as the listener for the
     * request.
     *
     * @param coreRequestRequired the request to process
     */
    private void onRequestRequired(CoreRequest coreRequestRequired) {
        // This task is passed as the remote resource, so its current credential and request
        // configuration apply to the request.
        mRequestHandler.executeRequestAsync(coreRequestRequired, this);
    }
}
