package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.ServiceGeodatabase;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetwork;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ObjectPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters;
import com.esri.arcgisruntime.tasks.utilitynetworks.UtilityNetworkValidationJob;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A ArcGIS utility network within a map.
 */
public final class UtilityNetwork implements RemoteResource, Loadable {

//region Member Variables
    private final CoreUtilityNetwork mCoreUtilityNetwork;
    private UtilityNetworkDefinition mUtilityNetworkDefinition;
    private Geodatabase mGeodatabase;
    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;
    private ArcGISFeatureTable mDirtyAreaTable;
    private ObjectPropertyThatCoreCanChangeImpl<ArcGISFeatureTable> mDirtyAreaTablePropertyImpl;
    private final LoadableImpl mLoadableImpl;
    private final RequestHandler mRequestHandler = new RequestHandler();
//endregion

//region Wrapper System
    public static UtilityNetwork createFromInternal(CoreUtilityNetwork coreUtilityNetwork) {
        // A null core object maps to null. Any other core object goes through the weak cache, so
        // one core network always returns the same wrapper for as long as that wrapper is
        // reachable.
        return coreUtilityNetwork == null
                ? null
                : WRAPPER_CACHE.getWrapper(coreUtilityNetwork);
    }

    /**
     * Wrappers built by the cache pass addToCache as false because the cache registers them
     * itself. Registering them again in the constructor would add the same entry twice.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityNetwork, UtilityNetwork>
            WRAPPER_CALLBACK = coreUtilityNetwork -> new UtilityNetwork(coreUtilityNetwork, false);
    private static final WeakRefWrapperCache<CoreUtilityNetwork, UtilityNetwork> WRAPPER_CACHE =
            new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

    /**
     * addToCache is true only for the public constructors. Those create a new core object, and the
     * wrapper has to be placed in the cache so later calls to createFromInternal return this same
     * instance.
     */
    private UtilityNetwork(CoreUtilityNetwork coreUtilityNetwork, boolean addToCache) {
        mCoreUtilityNetwork = coreUtilityNetwork;
        // The load implementation sends network requests raised by the core object to
        // onRequestRequired. Those requests then run through this object's request handler, which
        // is given this object as the remote resource.
        mLoadableImpl = new LoadableImpl(
                this,
                coreUtilityNetwork,
                (r) -> onRequestRequired(r)
        );
        // Runs whenever loading ends. The cached dirty area table is dropped so the next read goes
        // back to the core object; without this, a table fetched before loading would stay in
        // place even after the core value has changed.
        mLoadableImpl.setDoneLoadingListenerInternal(() -> {
            // Clear the dirty area table only when load has happened so that
            // the value is updated the next time it is fetched or the property's value is updated.
            mDirtyAreaTable = null;
            if (mDirtyAreaTablePropertyImpl != null) {
                // Only invalidate a property that already exists. The property is created lazily,
                // and invalidating it makes its supplier run again on the next read, returning the
                // table the core object now holds.
                mDirtyAreaTablePropertyImpl.invalidate();
            }
        });
        // The cache is filled at the end of the constructor, once the core object and
        // mLoadableImpl have both been assigned.
        if (addToCache) {
            WRAPPER_CACHE.addWrapper(this, coreUtilityNetwork);
        }
    }
//endregion

//region		Constructor(s)
    /**
     * Creates a utility network associated with the given feature service.
     *
     * @param serviceUrl {@code String} representing a utility network's URL.
     */
    public UtilityNetwork(String serviceUrl) {
        this(createCoreUtilityNetworkWithUrl(serviceUrl), true);
    }

    /**
     * Creates a utility network associated with the given feature service and registers
     * it on the map.
     *
     * @param serviceUrl         {@code String} representing a utility network's URL.
     * @param associatedWithMap {@link ArcGISMap} this utility network will be associated with.
     */
    public UtilityNetwork(String serviceUrl, ArcGISMap associatedWithMap) {
        // This calls the core constructor that takes the map and registers the wrapper in the
        // cache. It then adds the network to the map's collection. A null map throws before the
        // core object is created.
        this(createCoreUtilityNetworkWithUrlAndMap(serviceUrl, associatedWithMap), true);

        Check.throwIfNull(associatedWithMap, "map");
        // The network is also added to the map's public utility network list, unless the core
        // constructor has already put it there.
        if (!associatedWithMap.getUtilityNetworks().contains(this)) {
            associatedWithMap.getUtilityNetworks().add(this);
        }
    }

    /**
     * Creates a utility network with the given feature service URL.
     *
     * @param serviceUrl {@code String} representing a utility network's URL.
     */
    private static CoreUtilityNetwork createCoreUtilityNetworkWithUrl(String serviceUrl) {
        // Both null and empty URLs are rejected here, before any core object exists.
        Check.throwIfNullOrEmpty(serviceUrl, "url");
        return new CoreUtilityNetwork(serviceUrl);
    }

    /**
     * Creates a utility network with the given feature service URL and an {@link ArcGISMap}.
     *
     * @param serviceUrl        {@link String} representing a utility network's URL.
     * @param associatedWithMap {@link ArcGISMap} to which this utility network will be associated.
     */
    private static CoreUtilityNetwork createCoreUtilityNetworkWithUrlAndMap(String serviceUrl, ArcGISMap associatedWithMap) {
        // Both arguments are checked before the core object is built, so the map's internal object
        // is never read from a null map.
        Check.throwIfNullOrEmpty(serviceUrl, "url");
        Check.throwIfNull(associatedWithMap, "map");
        return new CoreUtilityNetwork(serviceUrl, associatedWithMap.getInternal());
    }
//endregion

//region	Public API
    /**
     * A definition of this utility network.
     *
     * @return definition utility network definition
     */
    public UtilityNetworkDefinition getDefinition() {
        // The wrapper is created lazily on first call and then kept for the life of this object.
        // Unlike the dirty area table, it is not cleared when loading ends.
        if (mUtilityNetworkDefinition == null) {
            mUtilityNetworkDefinition = UtilityNetworkDefinition.createFromInternal(mCoreUtilityNetwork.getDefinition());
        }
        return mUtilityNetworkDefinition;
    }

    /**
     * A name of this utility network.
     *
     * @return name
     */
    public String getName() {
        return mCoreUtilityNetwork.getName();
    }

    /**
     * The dirty area table of this utility network.
     *
     * @return the dirty area table property
     */
    public ReadOnlyObjectProperty<ArcGISFeatureTable> dirtyAreaTableProperty() {
        if (mDirtyAreaTablePropertyImpl == null) {
            // The property is created on first request only. Once it exists, getDirtyAreaTable()
            // reads through it instead of through the field.
            mDirtyAreaTablePropertyImpl = new ObjectPropertyThatCoreCanChangeImpl<>(() -> {
                // The supplier prefers a table already cached by getDirtyAreaTable(), so both
                // paths return the same wrapper instance. The cache is cleared only when loading
                // ends.
                if (mDirtyAreaTable != null) {
                    return mDirtyAreaTable;
                } else {
                    // This runs when nothing is cached yet. It converts the current core table to
                    // its public wrapper, and the result may be null if the core object has no
                    // dirty area table.
                    return (ArcGISFeatureTable) CoreTypeConverterUtil.convertToPublic(mCoreUtilityNetwork.getDirtyAreaTable());
                }
            });
        }
        return mDirtyAreaTablePropertyImpl.getReadOnlyProperty();
    }

    /**
     * The dirty area table of this utility network.
     *
     * @return dirty area table
     */
    public ArcGISFeatureTable getDirtyAreaTable() {
        // There are two read paths. Before dirtyAreaTableProperty() has been called, the table is
        // cached in mDirtyAreaTable. After that call, the property holds the value, so reads go
        // through it to keep the getter and the property in agreement.
        if (mDirtyAreaTablePropertyImpl == null) {
            if (mDirtyAreaTable == null) {
                mDirtyAreaTable = (ArcGISFeatureTable) CoreTypeConverterUtil.convertToPublic(mCoreUtilityNetwork.getDirtyAreaTable());
            }
            return mDirtyAreaTable;
        } else {
            // The property's value comes from the supplier above, so this returns either the
            // cached table or a newly converted one.
            return mDirtyAreaTablePropertyImpl.getReadOnlyProperty().get();
        }
    }

    /**
     * The {@link Geodatabase} to operate on.
     *
     * @return geodatabase
     */
    public Geodatabase getGeodatabase() {
        // The wrapper is created lazily and cached on first call. It is not refreshed after
        // loading, so a call made before loading keeps whatever the core object returned at that
        // time.
        if (mGeodatabase == null) {
            mGeodatabase = Geodatabase.createFromInternal(mCoreUtilityNetwork.getGeodatabase());
        }
        return mGeodatabase;
    }

    /**
     * A uniform resource identifier which represents the location of this object.
     *
     * @return uri
     */
    @Override
    public String getUri() {
        return mCoreUtilityNetwork.getURI();
    }

    /**
     * The current load status of this object.
     *
     * @return load status
     */
    @Override
    public LoadStatus getLoadStatus() {
        return mLoadableImpl.getLoadStatus();
    }

    /**
     * The error encountered while loading this object, or null if there is none.
     *
     * @return load error
     */
    @Override
    public ArcGISRuntimeException getLoadError() {
        return mLoadableImpl.getLoadError();
    }

    /**
     * Cancels the initialization of this {@link Loadable} object if it is currently initializing. There is no effect
     * if the object is in any other {@link LoadStatus} state.
     */
    @Override
    public void cancelLoad() {
        mLoadableImpl.cancelLoad();
    }

    /**
     * Starts attempting to load this {@link Loadable} object. If successful, the returned {@link LoadStatus} will be
     * set to {@link LoadStatus#LOADED}, otherwise, it'll be set to {@link LoadStatus#FAILED_TO_LOAD}.
     */
    @Override
    public void loadAsync() {
        mLoadableImpl.loadAsync();
    }

    /**
     * Starts attempting to load this {@link Loadable} object again.
     */
    @Override
    public void retryLoadAsync() {
        mLoadableImpl.retryLoadAsync();
    }

    /**
     * Adds a listener to the object to be notified when the object is done loading. This will be called when the
     * {@link LoadStatus} property becomes either {@link LoadStatus#LOADED} or {@link LoadStatus#FAILED_TO_LOAD}.
     *
     * @param listener a runnable to be called when the object is done loading
     */
    @Override
    public void addDoneLoadingListener(Runnable listener) {
        mLoadableImpl.addDoneLoadingListener(listener);
    }

    /**
     * Removes a listener from the object if it exists and returns true. If the listener has not been added to the
     * object, nothing happens and false is returned.
     *
     * @param listener a listener
     * @return true if the listener existed and was removed from the object otherwise false
     */
    @Override
    public boolean removeDoneLoadingListener(Runnable listener) {
        return mLoadableImpl.removeDoneLoadingListener(listener);
    }

    /**
     * Adds a listener to the object to be notified whenever the load status of the object changes.
     *
     * @param listener a listener to be called when the load status is changed, e.g. changed from LOADING to LOADED
     */
    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        mLoadableImpl.addLoadStatusChangedListener(listener);
    }

    /**
     * Removes a listener from the loadable object if it exists and returns true. If the listener has not been added to
     * the loadable object, nothing happens and false is returned.
     *
     * @param listener the load status listener to be removed
     * @return true if the listener existed and was removed from the loadable, otherwise false
     */
    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
        return mLoadableImpl.removeLoadStatusChangedListener(listener);
    }

    /**
     * The current load status of this object. Indicates whether the object's resources have been loaded.
     *
     * @return The read-only property that contains the value.
     * @see Loadable#loadAsync()
     */
    @Override
    public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
        return mLoadableImpl.loadStatusProperty();
    }

    /**
     * The error encountered while loading this object, or null if there is none.
     *
     * @return The read-only property that contains the value.
     */
    @Override
    public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
        return mLoadableImpl.loadErrorProperty();
    }

    /**
     * The credential used to access the remote resource.
     *
     * @return credential used to access the remote resource.
     */
    @Override
    public Credential getCredential() {
        return mCredential;
    }

    /**
     * Set the credential to be used to access the resource.
     *
     * @param credential the credential to be used to access the remote resource.
     */
    @Override
    public void setCredential(Credential credential) {
        // The credential is stored on this wrapper only. The request handler reads it through this
        // object when it runs requests.
        mCredential = credential;
    }

    /**
     * The {@link RequestConfiguration} used for requests made for this resource.
     *
     * @return any custom request configuration to be used for every request made to this remote resource
     */
    @Override
    public RequestConfiguration getRequestConfiguration() {
        return mRequestConfiguration;
    }

    /**
     * Sets {@link RequestConfiguration} for every request made for this resource.
     *
     * @param requestConfiguration {@link RequestConfiguration} to be used for each request using this resource.
     */
    @Override
    public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        // Like the credential, this is kept on the wrapper and used by the request handler for
        // each request it runs for this object.
        mRequestConfiguration = requestConfiguration;
    }

    /**
     * Creates a {@link UtilityElement} from an attribute backed {@link ArcGISFeature}.
     *
     * @param feature feature from the utility network. Cannot be null.
     * @return a new {@link UtilityElement}
     */
    public UtilityElement createElement(ArcGISFeature feature) {
        // The feature is required. It is unwrapped to its internal object before the element is
        // created.
        Check.throwIfNull(feature, "arcGISFeature");
        return UtilityElement.createFromInternal(mCoreUtilityNetwork.createElementWithArcGISFeature(feature.getInternal()));
    }

    /**
     * Creates a {@link UtilityElement} from an {@link ArcGISFeature} with a specific terminal.
     *
     * @param feature  from an attribute backed {@link ArcGISFeature}. Cannot be null.
     * @param terminal specifies a terminal. May be null.
     * @return a new {@link UtilityElement}
     */
    public UtilityElement createElement(ArcGISFeature feature, UtilityTerminal terminal) {
        Check.throwIfNull(feature, "arcGISFeature");
        // A null terminal is passed to the core object as null rather than rejected, which creates
        // the element without a specific terminal.
        return UtilityElement.createFromInternal(mCoreUtilityNetwork.createElementWithArcGISFeatureAndTerminal(feature.getInternal(),
                terminal == null ? null : terminal.getInternal()));
    }

    /**
     * Creates a {@link UtilityElement} from an {@link UtilityAssetType} and a GlobalID
     *
     * @param assetType   specified by a {@link UtilityAssetType}. Cannot be null.
     * @param assetGlobalId global Id of the asset to be associated with this {@link UtilityElement}. Cannot be null.
     * @return a new {@link UtilityElement}
     */
    public UtilityElement createElement(UtilityAssetType assetType, UUID assetGlobalId) {
        // Both the asset type and the global id are required. The UUID is converted to the core
        // representation before the call.
        Check.throwIfNull(assetType, "assetType");
        Check.throwIfNull(assetGlobalId, "globalId");
        return UtilityElement.createFromInternal(mCoreUtilityNetwork.createElementWithAssetType(assetType.getInternal(),
                CoreTypeConverterUtil.convertToInternal(assetGlobalId)));
    }

    /**
     * Creates a {@link UtilityElement} from an {@link UtilityAssetType} and a GlobalID
     *
     * @param assetType   specified by a {@link UtilityAssetType}. Cannot be null.
     * @param assetGlobalId global Id of the asset to be associated with this {@link UtilityElement}. Cannot be null.
     * @param terminal    from {@link UtilityTerminal} specifies the desired terminal of the {@link UtilityElement} to
     *                    be initialized. May be null.
     * @return a new {@link UtilityElement}
     */
    public UtilityElement createElement(UtilityAssetType assetType, UUID assetGlobalId, UtilityTerminal terminal) {
        Check.throwIfNull(assetType, "assetType");
        Check.throwIfNull(assetGlobalId, "globalId");
        // The terminal is optional. Null is passed through unchanged, while the asset type and
        // global id have already been checked.
        return UtilityElement.createFromInternal(mCoreUtilityNetwork.createElementWithAssetTypeAndTerminal(
                assetType.getInternal(), CoreTypeConverterUtil.convertToInternal(assetGlobalId),
                terminal == null ? null : terminal.getInternal()));
    }

    /**
     * Starts a utility network trace based on the provided {@link UtilityTraceParameters}.
     *
     * @param traceParameters defines the parameters of a trace. Cannot be null.
     * @return a future returning a list of {@link UtilityTraceResult}s upon completion
     */
    public ListenableFuture<List<UtilityTraceResult>> traceAsync(UtilityTraceParameters traceParameters) {
        Check.throwIfNull(traceParameters, "traceParameters");
        // Each async method wraps a core task, and convertElement turns the core result into the
        // public type when the task completes. Here the array result becomes an unmodifiable list.
        return new CoreTaskListenableFuture<List<UtilityTraceResult>>(
                mCoreUtilityNetwork.trace(traceParameters.getInternal())) {
            @Override
            protected List<UtilityTraceResult> convertElement(CoreElement resultElement) {
                return UnmodifiableListImpl.createFromInternal(resultElement.getValueAsArray());
            }
        };
    }

    /**
     * Creates a job to validate the network topology for a given extent.
     *
     * @param extent the extent used for validation
     * @return a utility network validation job
     */
    public UtilityNetworkValidationJob validateNetworkTopology(Envelope extent) {
        // This uses Objects.requireNonNull, so a null extent throws NullPointerException with the
        // standard null message rather than going through Check.throwIfNull.
        Objects.requireNonNull(extent, Check.nullMessage("extent"));

        return UtilityNetworkValidationJob.createFromInternal(mCoreUtilityNetwork.validateNetworkTopology(
                extent.getInternal()));
    }

    /**
     * Creates a job to validate the network topology for a given extent with the given execution type.
     *
     * @param extent the extent used for validation
     * @param type   to be used for validation
     * @return a utility network validation job
     */
    public UtilityNetworkValidationJob validateNetworkTopology(Envelope extent, GeoprocessingParameters.ExecutionType type) {
        Objects.requireNonNull(extent, Check.nullMessage("extent"));
        // Both the extent and the execution type are required. The type is converted to its core
        // enum value before the call.
        Objects.requireNonNull(type, Check.nullMessage("geoprocessingExecutionType"));
        return UtilityNetworkValidationJob.createFromInternal(mCoreUtilityNetwork.validateNetworkTopologyWithExecutionType(
                extent.getInternal(), CoreTypeConverterUtil.convertToInternal(type)));
    }

    /**
     * Returns a listenable future that can be used to fetch attribute backed features from a network, given a list of
     * utility elements.
     *
     * @param elements Utility Element objects, from a network, corresponding to the desired features.
     * @return a list of features corresponding to the input element array.
     */
    public ListenableFuture<List<ArcGISFeature>> fetchFeaturesForElementsAsync(Iterable<UtilityElement> elements) {
        // An empty iterable is rejected as well as null, so the core object is never asked for
        // features for zero elements.
        Check.throwIfNullOrEmpty(elements, "utilityElements");
        // The elements are copied into a core vector of UtilityElement before the task starts.
        CoreVector coreVector = CoreCollectionTypeConverterUtil.convertToInternal(elements, UtilityElement.class);

        return new CoreTaskListenableFuture<List<ArcGISFeature>>(
                mCoreUtilityNetwork.getFeaturesForElements(coreVector)) {
            @Override
            protected List<ArcGISFeature> convertElement(CoreElement resultElement) {
                // The features are returned as an unmodifiable list.
                return UnmodifiableListImpl.createFromInternal(resultElement.getValueAsArray());
            }
        };
    }

    /**
     * Handles requests that are made from this {@link UtilityNetwork}.
     *
     * @param request {@link CoreRequest} that wraps the native request
     */
    private void onRequestRequired(CoreRequest request) {
        // This is called by the load implementation for each request the core object raises. The
        // handler runs it asynchronously with this object as the resource, which supplies the
        // credential and the request configuration.
        mRequestHandler.executeRequestAsync(request, this);
    }

    /**
     * Returns a listenable future that can be used to fetch utility associations inside the provided {@link Envelope}.
     *
     * @param extent area of interest. Cannot be null.
     * @return a list of {@link UtilityAssociation}.
     */
    public ListenableFuture<List<UtilityAssociation>> getAssociationsAsync(Envelope extent) {
        // The extent is required. The results are returned as an unmodifiable list, as in the
        // other association queries.
        Check.throwIfNull(extent, "extent");
        return new CoreTaskListenableFuture<List<UtilityAssociation>>(
                mCoreUtilityNetwork.getAssociationsWithEnvelope(extent.getInternal())) {
            @Override
            protected List<UtilityAssociation> convertElement(CoreElement resultElement) {
                return UnmodifiableListImpl.createFromInternal(resultElement.getValueAsArray());
            }
        };
    }

    /**
     * Returns a listenable future that can be used to fetch utility associations inside {@link Envelope} with
     * associations of the provided {@link UtilityAssociationType}.
     *
     * @param extent the extent to search inside of. Cannot be null.
     * @param type associations must be of this type. Cannot be null.
     * @return a list of {@link UtilityAssociation}.
     */
    public ListenableFuture<List<UtilityAssociation>> getAssociationsAsync(Envelope extent,
                                                                           UtilityAssociationType type) {
        Check.throwIfNull(extent, "extent");
        // Both the extent and the association type are required. The type is converted to its core
        // value.
        Check.throwIfNull(type, "type");
        return new CoreTaskListenableFuture<List<UtilityAssociation>>(
                mCoreUtilityNetwork.getAssociationsWithEnvelopeAndAssociationType(extent.getInternal(),
                        CoreTypeConverterUtil.convertToInternal(type))) {
            @Override
            protected List<UtilityAssociation> convertElement(CoreElement resultElement) {
                return UnmodifiableListImpl.createFromInternal(resultElement.getValueAsArray());
            }
        };
    }

    /**
     * Returns a list of associations between a UtilityElement and other UtilityElements in the network.
     *
     * @param element UtilityElement an element from this network. Cannot be null.
     * @return a list of UtilityAssociation
     */
    public ListenableFuture<List<UtilityAssociation>> getAssociationsAsync(UtilityElement element) {
        // The element is required. Associations are looked up for this element only.
        Check.throwIfNull(element, "element");
        return new CoreTaskListenableFuture<List<UtilityAssociation>>(
                mCoreUtilityNetwork.getAssociations(element.getInternal())) {
            @Override
            protected List<UtilityAssociation> convertElement(CoreElement resultElement) {
                return UnmodifiableListImpl.createFromInternal(resultElement.getValueAsArray());
            }
        };
    }

    /**
     * Returns a list of associations of the given type between a UtilityElement and other UtilityElements in the
     * network.
     *
     * @param element  UtilityElement an element from this network. Cannot be null.
     * @param associationType UtilityAssociationType to filter associations by type. Cannot be null.
     * @return a list of UtilityAssociation
     */
    public ListenableFuture<List<UtilityAssociation>> getAssociationsAsync(UtilityElement element,
                                                                           UtilityAssociationType associationType) {
        Check.throwIfNull(element, "element");
        // Both arguments are required. A null association type throws with the name "type".
        Check.throwIfNull(associationType, "type");
        return new CoreTaskListenableFuture<List<UtilityAssociation>>(
                mCoreUtilityNetwork.getAssociationsWithAssociationType(element.getInternal(),
                        CoreTypeConverterUtil.convertToInternal(associationType))) {
            @Override
            protected List<UtilityAssociation> convertElement(CoreElement resultElement) {
                return UnmodifiableListImpl.createFromInternal(resultElement.getValueAsArray());
            }
        };
    }

    /**
     * Queries the state of the utility network.
     *
     * @return future object
     */
    public ListenableFuture<UtilityNetworkState> stateAsync() {
        return new CoreTaskListenableFuture<UtilityNetworkState>(mCoreUtilityNetwork.getStateAsync()) {
            @Override
            protected UtilityNetworkState convertElement(CoreElement resultElement) {
                // The core result is converted to the public network state type.
                return (UtilityNetworkState) CoreCollectionTypeConverterUtil.convertToPublic(resultElement);
            }
        };
    }

    /**
     * Query a list of named trace configurations. The results may be filtered by providing an optional {@link
     * UtilityNamedTraceConfigurationQueryParameters}.
     *
     * @param parameters a set of {@link UtilityNamedTraceConfigurationQueryParameters}
     * @return a future of a list of {@link UtilityNamedTraceConfiguration}s
     */
    @SuppressWarnings("unchecked")
    public ListenableFuture<List<UtilityNamedTraceConfiguration>> queryNamedTraceConfigurationsAsync(
            UtilityNamedTraceConfigurationQueryParameters parameters) {
        // The parameters are optional. Null is passed to the core object as null, which runs the
        // query without parameters.
        return new CoreTaskListenableFuture<List<UtilityNamedTraceConfiguration>>(
                mCoreUtilityNetwork.queryNamedTraceConfigurations(
                        parameters == null ? null : parameters.getInternal())) {
            @Override
            protected List<UtilityNamedTraceConfiguration> convertElement(CoreElement resultElement) {
                // The cast is unchecked, which is why the method carries @SuppressWarnings. The
                // converter returns an untyped public object.
                return (List<UtilityNamedTraceConfiguration>) CoreCollectionTypeConverterUtil.convertToPublic(resultElement);
            }
        };
    }

    /**
     * Returns the service geodatabase associated with the utility network.
     *
     * @return the service geodatabase associated with the utility network.
     */
    public ServiceGeodatabase getServiceGeodatabase() {
        // This is not cached, so each call converts the current core value again.
        return CoreTypeConverterUtil.convertToPublic(mCoreUtilityNetwork.getServiceGeodatabase());
    }

    /**
     * Getter for internal.
     *
     * <p>This function is intended only for internal use.</p>
     *
     * @return the internal utility network
     */
    public CoreUtilityNetwork getInternal() {
        return mCoreUtilityNetwork;
    }
//endregion

}
