package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureServiceInfo;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType;
import com.esri.arcgisruntime.arcgisservices.ServiceVersionInfo;
import com.esri.arcgisruntime.arcgisservices.ServiceVersionParameters;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.jni.CorePortalItem;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreServiceGeodatabase;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListenableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A geodatabase backed by a feature service, accessed as a loadable remote resource.
 */
public final class ServiceGeodatabase implements RemoteResource, Loadable {

    /**
     * Routes requests raised by the core object during loading; onRequestRequired hands each one
     * to this handler with this geodatabase as the resource.
     */
    private final RequestHandler mRequestHandler = new RequestHandler();
    private final CoreServiceGeodatabase mCoreServiceGeodatabase;
    private final LoadableImpl mLoadableInner;
    /**
     * Lent to tables from getTable that carry no credential of their own; setting it later does
     * not update tables already returned.
     */
    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;
    /**
     * Built on first call to getConnectedTables and reused afterwards.
     */
    private ListenableList<ServiceFeatureTable> mConnectedFeatureTables;
    /**
     * Built on first call to getServiceInfo and reused afterwards.
     */
    private ArcGISFeatureServiceInfo mArcGISFeatureServiceInfo;
    /**
     * Set by the portal item constructors, otherwise filled on first call to getPortalItem.
     */
    private PortalItem mPortalItem;

    /**
     * Constructs a service geodatabase, using a feature service.
     *
     * @param serviceUrl the URL of a feature service
     */
    public ServiceGeodatabase(String serviceUrl) {
        // A null version makes createCore use the core constructor that takes only the URL.
        this(createCore(serviceUrl, null), true);
    }

    /**
     * Constructs a service geodatabase, using a feature service and a specific version.
     *
     * @param serviceUrl the URL of a feature service
     * @param version    the version of the feature service, may be null
     */
    public ServiceGeodatabase(String serviceUrl, String version) {
        this(createCore(serviceUrl, version), true);
    }

    /**
     * Constructs a service geodatabase, using a portal item.
     *
     * @param portalItem a portal item
     */
    public ServiceGeodatabase(PortalItem portalItem) {
        this(createCore(portalItem), true);
        // Kept here so getPortalItem returns the caller's instance instead of wrapping the core
        // item again.
        mPortalItem = portalItem;
    }

    /**
     * Function to get the internal native type before calling constructor.
     */
    private static CoreServiceGeodatabase createCore(PortalItem portalItem) {
        Check.throwIfNull(portalItem, "portalItem");
        return new CoreServiceGeodatabase(portalItem.getInternal());
    }

    /**
     * Constructs a service geodatabase, using a portal item and a FeatureServiceSessionType.
     *
     * @param portalItem a portal item
     * @param sessionType to use for the geodatabase
     */
    public ServiceGeodatabase(PortalItem portalItem, FeatureServiceSessionType sessionType) {
        this(createCore(portalItem, sessionType), true);
        mPortalItem = portalItem;
    }

    /**
     * Function to get the internal native type before calling constructor.
     */
    private static CoreServiceGeodatabase createCore(PortalItem portalItem, FeatureServiceSessionType sessionType) {
        Check.throwIfNull(portalItem, "portalItem");
        Check.throwIfNull(sessionType, "sessionType");
        return new CoreServiceGeodatabase(portalItem.getInternal(), CoreTypeConverterUtil.convertToInternal(sessionType));
    }

    /**
     * Constructs a service geodatabase, using a portal item and a specific version
     *
     * @param portalItem a portal item
     * @param version    to use for the geodatabase
     */
    public ServiceGeodatabase(PortalItem portalItem, String version) {
        this(createCore(portalItem, version), true);
        mPortalItem = portalItem;
    }

    /**
     * Function to get the internal native type before calling constructor.
     */
    private static CoreServiceGeodatabase createCore(PortalItem portalItem, String version) {
        Check.throwIfNull(portalItem, "portalItem");
        // Unlike the URL overloads, a portal item with a version rejects a null version.
        Check.throwIfNull(version, "versionName");
        return new CoreServiceGeodatabase(portalItem.getInternal(), version);
    }

    /**
     * Constructs a service geodatabase, using a portal item, specific version and a FeatureServiceSessionType.
     *
     * @param portalItem a portal item
     * @param version    to use for the geodatabase
     * @param sessionType to use for the geodatabase
     */
    public ServiceGeodatabase(PortalItem portalItem, String version, FeatureServiceSessionType sessionType) {
        this(createCore(portalItem, version, sessionType), true);
        mPortalItem = portalItem;
    }

    /**
     * Function to get the internal native type before calling constructor.
     */
    private static CoreServiceGeodatabase createCore(PortalItem portalItem, String version, FeatureServiceSessionType sessionType) {
        Check.throwIfNull(portalItem, "portalItem");
        Check.throwIfNull(version, "versionName");
        Check.throwIfNull(sessionType, "sessionType");
        return new CoreServiceGeodatabase(portalItem.getInternal(), version, CoreTypeConverterUtil.convertToInternal(sessionType));
    }

    /**
     * Function to get the internal native type before calling constructor.
     */
    private static CoreServiceGeodatabase createCore(String serviceUrl, String version) {
        Check.throwIfNullOrEmpty(serviceUrl, "serviceUrl");
        // Null picks the single-argument core constructor; any other value, including an empty
        // string, is passed on as the version.
        return version != null ? new CoreServiceGeodatabase(serviceUrl, version) : new CoreServiceGeodatabase(serviceUrl);
    }

    /**
     * Constructs a service geodatabase, using a feature service.
     *
     * @param serviceUrl  the URL of a feature service
     * @param sessionType the session type to use for creating the geodatabase
     */
    public ServiceGeodatabase(String serviceUrl, FeatureServiceSessionType sessionType) {
        // Reaches the three-argument createCore with a null version, which selects the URL and
        // session type core constructor.
        this(createCore(serviceUrl, null, sessionType), true);
    }

    /**
     * Constructs a service geodatabase, using a feature service and a specific version.
     *
     * @param serviceUrl  the URL of a feature service
     * @param version     the version of the feature service, may be null
     * @param sessionType the session type to use for creating the geodatabase
     */
    public ServiceGeodatabase(String serviceUrl, String version, FeatureServiceSessionType sessionType) {
        this(createCore(serviceUrl, version, sessionType), true);
    }

    /**
     * Function to get the internal native type before calling constructor.
     */
    private static CoreServiceGeodatabase createCore(String serviceUrl, String version, FeatureServiceSessionType sessionType) {
        // This overload reports a missing URL under the name "url", while the two-argument
        // overload uses "serviceUrl".
        Check.throwIfNullOrEmpty(serviceUrl, "url");
        Check.throwIfNull(sessionType, "sessionType");
        if (version == null) {
            return new CoreServiceGeodatabase(serviceUrl, CoreTypeConverterUtil.convertToInternal(sessionType));
        } else {
            return new CoreServiceGeodatabase(serviceUrl, version, CoreTypeConverterUtil.convertToInternal(sessionType));
        }
    }

    /**
     * Wrapper cache that ensures that there is only one wrapper around a particular
     * internal instance.
     */
    private static final WeakRefWrapperCache<CoreServiceGeodatabase, ServiceGeodatabase> WRAPPER_CACHE;

    static {
        WeakRefWrapperCache.CreateWrapperCallback<CoreServiceGeodatabase, ServiceGeodatabase> callback;

        // Wrappers built by the cache pass false so the cache does not register the same wrapper a
        // second time.
        callback = coreInstance -> new ServiceGeodatabase(coreInstance, false);

        WRAPPER_CACHE = new WeakRefWrapperCache<>(callback);
    }

    /**
     * Gets the service geodatabase wrapped around the internal instance.
     *
     * @param coreInstance internal instance
     * @return wrapped service geodatabase
     */
    public static ServiceGeodatabase createFromInternal(CoreServiceGeodatabase coreInstance) {
        // Returns the one wrapper held for this core instance, creating it through the callback if
        // none exists; null input gives null.
        return coreInstance != null ? WRAPPER_CACHE.getWrapper(coreInstance) : null;
    }

    /**
     * Simple getter for the CoreServiceGeodatabase instance.
     *
     * @return CoreServiceGeodatabase
     */
    public final CoreServiceGeodatabase getInternal() {
        return mCoreServiceGeodatabase;
    }

    /**
     * Creates a new version in the service geodatabase.
     *
     * @param newVersion a description of the version to create
     * @return a ListenableFuture to track this asynchronous task
     */
    public final ListenableFuture<ServiceVersionInfo> createVersionAsync(ServiceVersionParameters newVersion) {
        Check.throwIfNull(newVersion, "newVersion");
        // The future turns the finished core result into a ServiceVersionInfo.
        return new ServiceGeodatabaseCreateVersionFuture(this, mCoreServiceGeodatabase.createVersionAsync(newVersion.getInternal()));
    }

    /**
     * Fetches the versions of the service geodatabase.
     *
     * @return a ListenableFuture to track this asynchronous task
     */
    public final ListenableFuture<List<ServiceVersionInfo>> fetchVersionsAsync() {
        return new ServiceGeodatabaseFetchVersionsFuture(this, mCoreServiceGeodatabase.fetchVersionsAsync());
    }

    /**
     * Return only the feature tables that are currently connected to the version.
     *
     * @return a list of feature tables that have been added to the service geodatabase object
     */
    public final ListenableList<ServiceFeatureTable> getConnectedTables() {
        if (mConnectedFeatureTables == null) {
            // Read-only view over the core list; built once, so later calls return this same view.
            mConnectedFeatureTables = new UnmodifiableListenableListImpl<>(null, mCoreServiceGeodatabase.getConnectedTables());
        }
        return mConnectedFeatureTables;
    }

    /**
     * Gets the default version for the current service geodatabase.
     *
     * @return a string that represents a version name
     */
    public final String getDefaultVersionName() {
        return mCoreServiceGeodatabase.getDefaultVersionName();
    }

    /**
     * Returns the ArcGISFeatureServiceInfo of the service.
     */
    public final ArcGISFeatureServiceInfo getServiceInfo() {
        if (mArcGISFeatureServiceInfo == null) {
            // Cached after the first call; if the core returns nothing, a later call asks again.
            mArcGISFeatureServiceInfo = ArcGISFeatureServiceInfo.createFromInternal(mCoreServiceGeodatabase.getServiceInfo());
        }
        return mArcGISFeatureServiceInfo;
    }

    /**
     * Returns true if the service supports branch versioning, false if not supported.
     *
     * @return true if the service supports branch versioning, false if not supported
     */
    public final boolean isSupportsBranchVersioning() {
        return mCoreServiceGeodatabase.getSupportsBranchVersioning();
    }

    /**
     * Gets a feature table with the specified gdbVersionTableId.
     *
     * @param gdbVersionTableId table id set on the server or previous database
     * @return service feature table
     */
    public final ServiceFeatureTable getTable(long gdbVersionTableId) {
        // An id with no matching table gives null.
        CoreServiceFeatureTable coreFeatureTable = mCoreServiceGeodatabase.getTable(gdbVersionTableId);
        if (coreFeatureTable == null) {
            return null;
        }
        ServiceFeatureTable serviceFeatureTable = ServiceFeatureTable.createFromInternal(coreFeatureTable);
        // a table without its own credential takes this geodatabase's credential
        if (serviceFeatureTable.getCredential() == null && mCredential != null) {
            serviceFeatureTable.setCredential(mCredential);
        }
        return serviceFeatureTable;
    }

    /**
     * Gets the name of the current version.
     *
     * @return the version name
     */
    public final String getVersionName() {
        return mCoreServiceGeodatabase.getVersionName();
    }

    /**
     * Gets the session type of the service geodatabase.
     *
     * @return the session type
     */
    public final FeatureServiceSessionType getSessionType() {
        return CoreTypeConverterUtil.convertToPublic(mCoreServiceGeodatabase.getSessionType());
    }

    /**
     * Sets the session type of the service geodatabase.
     *
     * @param sessionType the session type
     */
    public final void setSessionType(FeatureServiceSessionType sessionType) {
        Check.throwIfNull(sessionType, "sessionType");
        mCoreServiceGeodatabase.setSessionType(CoreTypeConverterUtil.convertToInternal(sessionType));
    }

    /**
     * Switches the service geodatabase to the named version.
     *
     * @param versionName the name of the version to switch to
     * @return a ListenableFuture to track this asynchronous task
     */
    public final ListenableFuture<Void> switchVersionAsync(String versionName) {
        Check.throwIfNull(versionName, "versionName");
        // Completes with no value; only success or failure matters.
        return new ServiceGeodatabaseSwitchVersionFuture(this, mCoreServiceGeodatabase.switchVersionAsync(versionName));
    }

    /**
     * Applies the local edits to the service.
     *
     * @return a ListenableFuture to track this asynchronous task
     */
    public final ListenableFuture<List<FeatureTableEditResult>> applyEditsAsync() {
        return new ServiceGeodatabaseApplyEditsFuture(this, mCoreServiceGeodatabase.applyEditsAsync());
    }

    /**
     * Closes the service geodatabase.
     *
     * @return a ListenableFuture to track this asynchronous task
     */
    public final ListenableFuture<Void> closeAsync() {
        return new ServiceGeodatabaseCloseFuture(this, mCoreServiceGeodatabase.closeAsync());
    }

    /**
     * Indicates whether there are local edits in the service geodatabase.
     *
     * @return true if there are local edits, otherwise false
     */
    public final boolean hasLocalEdits() {
        return mCoreServiceGeodatabase.hasLocalEdits();
    }

    /**
     * Reverts local edits.
     *
     * @return a ListenableFuture to track this asynchronous task
     */
    public final ListenableFuture<Void> undoLocalEditsAsync() {
        return new ServiceGeodatabaseUndoLocalEditsFuture(this, mCoreServiceGeodatabase.undoLocalEditsAsync());
    }

    /**
     * Gets the portal item of the service geodatabase, if it has one.
     *
     * @return the service geodatabase portal item
     */
    public final PortalItem getPortalItem() {
        if (mPortalItem == null) {
            final CorePortalItem corePortalItem = mCoreServiceGeodatabase.getPortalItem();
            // If the core has no portal item, mPortalItem stays null and the core is asked again
            // on the next call.
            mPortalItem = CoreTypeConverterUtil.convertToPublic(corePortalItem);
        }
        return mPortalItem;
    }

    /**
     * Every public constructor passes true so the new wrapper is registered against its core
     * instance; the cache callback passes false.
     */
    private ServiceGeodatabase(CoreServiceGeodatabase coreServiceGeodatabase, boolean addToCache) {
        mCoreServiceGeodatabase = coreServiceGeodatabase;
        // Load state and listeners are delegated to LoadableImpl, which raises onRequestRequired
        // when the core needs a network request.
        mLoadableInner = new LoadableImpl(this, coreServiceGeodatabase, this::onRequestRequired);

        if (addToCache) {
            // Must run after the fields are set, since the cache may hand this wrapper out
            // straight away.
            WRAPPER_CACHE.addWrapper(this, coreServiceGeodatabase);
        }
    }

    /**
     * Returns the error that occurred when a load operation fails.
     *
     * @return ArcGISRuntimeException
     */
    @Override
    public final ArcGISRuntimeException getLoadError() {
        return mLoadableInner.getLoadError();
    }

    /**
     * Gets the loading status of this object.
     *
     * @return the current load status enumeration.
     */
    @Override
    public final LoadStatus getLoadStatus() {
        return mLoadableInner.getLoadStatus();
    }

    /**
     * Cancels loading of this object.
     */
    @Override
    public final void cancelLoad() {
        mLoadableInner.cancelLoad();
    }

    /**
     * Initiates the load of the resource asynchronously.
     */
    @Override
    public final void loadAsync() {
        mLoadableInner.loadAsync();
    }

    /**
     * Tries to load this object again asynchronously.
     */
    @Override
    public final void retryLoadAsync() {
        mLoadableInner.retryLoadAsync();
    }

    /**
     * Adds a {@link Runnable} to be executed when loading is done.
     *
     * @param doneLoadingTask specifies the {@link Runnable} to execute after
     *                        this object has completed loading
     */
    @Override
    public final void addDoneLoadingListener(Runnable doneLoadingTask) {
        mLoadableInner.addDoneLoadingListener(doneLoadingTask);
    }

    /**
     * Removes a {@link Runnable} from the done loading operation.
     *
     * @param doneLoadingTask specifies the {@link Runnable} to remove
     */
    @Override
    public final boolean removeDoneLoadingListener(Runnable doneLoadingTask) {
        return mLoadableInner.removeDoneLoadingListener(doneLoadingTask);
    }

    /**
     * Adds a listener that will be called when the load status changes.
     *
     * @param listener specifies the {@link LoadStatusChangedListener} to add
     */
    @Override
    public final void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        mLoadableInner.addLoadStatusChangedListener(listener);
    }

    /**
     * Removes a listener that will be called when the load status changes.
     *
     * @param listener specifies the {@link LoadStatusChangedListener} to remove
     */
    @Override
    public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
        return mLoadableInner.removeLoadStatusChangedListener(listener);
    }

    /**
     * Gets the loading status property of this object.
     *
     * @return the loading status property
     */
    @Override
    public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
        return mLoadableInner.loadStatusProperty();
    }

    /**
     * Gets the loading error property of this object.
     *
     * @return the loading error property
     */
    @Override
    public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
        return mLoadableInner.loadErrorProperty();
    }

    private void onRequestRequired(CoreRequest coreRequest) {
        // Sends the request with this geodatabase as the resource, so its credential and request
        // configuration apply, with a token added when the request is unsecured.
        mRequestHandler.executeRequestAsyncIncludeTokenWhenUnsecured(coreRequest, this);
    }

    /**
     * Gets the credential used to access the resource.
     *
     * @return credential
     */
    @Override
    public final Credential getCredential() {
        return mCredential;
    }

    /**
     * Sets the credential used to access the resource.
     *
     * @param credential credential
     */
    @Override
    public final void setCredential(Credential credential) {
        mCredential = credential;
    }

    /**
     * Gets the associated RequestConfiguration used when sending server requests.
     *
     * @return request configuration
     */
    @Override
    public final RequestConfiguration getRequestConfiguration() {
        return mRequestConfiguration;
    }

    /**
     * Sets the RequestConfiguration used when sending server requests.
     *
     * @param requestConfiguration request configuration
     */
    @Override
    public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        mRequestConfiguration = requestConfiguration;
    }

    /**
     * Gets the uri for requesting data.
     */
    @Override
    public final String getUri() {
        return mCoreServiceGeodatabase.getURL();
    }
}
