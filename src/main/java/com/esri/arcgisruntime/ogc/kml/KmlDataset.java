package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLDataset;
import com.esri.arcgisruntime.internal.jni.CoreKMLNode;
import com.esri.arcgisruntime.internal.jni.CoreKMLNetworkLink;
import com.esri.arcgisruntime.internal.jni.CoreKMLRefreshStatus;
import com.esri.arcgisruntime.internal.jni.CoreOnKMLNetworkLinkMessageReceivedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreOnKMLNodeBalloonVisibilityChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreOnKMLNodeRefreshStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A KML dataset, created from a URI of a local or remote KML/KMZ file or from a root KML node.
 * </p>
 *  A local or remote KML dataset can be specified and will be loaded asynchronously. The {@link #getRootNodes() root
 *  nodes} are available when the dataset has loaded. To wait on loading event, add a {@link #loadStatusProperty}
 *  changed listener (for example, via a java binding) or call {@link #addDoneLoadingListener} then apply any logic:
 * </p><pre>
 * {@code
 * KmlDataset kmlDataset = new KmlDataset("kmlSampleData/atc.kmz");
 * kmlDataset.loadStatusProperty().addListener((observable, oldValue, newValue) -> {
 *   if (newValue == LoadStatus.LOADED) {
 *   //List all root notes
 *   if(!kmlDataset.getRootNodes().isEmpty()){
 *      for(KmlNode rootNode : kmlDataset.getRootNodes()){
 *          System.out.println(rootNode.getName());
 *        }
 *   }
 * });
 * // load the dataset
 * kmlDataset.loadAsync();
 * }
 * </pre>
 * <p>
 * RequestConfiguration and Credential properties can be set on the dataset as a remote resource.
 * </p>
 **/

public final class KmlDataset implements RemoteResource, Loadable {

    /**
     * One handler per dataset; every core request raised during loading is routed through it
     * together with this dataset's credential and request configuration.
     */
    private final RequestHandler mRequestHandler = new RequestHandler();
    private final CoreKMLDataset mCoreKMLDataset;
    private final LoadableImpl mLoadableInner;
    //Caches the KmlRootNode objects
    private List<KmlNode> mKmlRootNodes;
    final List<ListenerRunner<KmlNetworkLinkMessageReceivedListener, KmlNetworkLinkMessageReceivedEvent>> mKmlNetworkLinkMessageReceivedListenerRunners = new CopyOnWriteArrayList<>();
    final List<ListenerRunner<KmlNodeRefreshStatusChangedListener, KmlNodeRefreshStatusChangedEvent>> mKmlNodeRefreshStatusChangedListenerRunners = new CopyOnWriteArrayList<>();
    private final List<ListenerRunner<KmlNodeBalloonVisibilityChangedListener, KmlNodeBalloonVisibilityChangedEvent>> mKmlNodeBalloonVisibilityChangedListenerRunners = new CopyOnWriteArrayList<>();
    // Callback to handle a KML message received event published by the CoreKmlDataSet
    private final CoreOnKMLNetworkLinkMessageReceivedCallbackListener mCoreOnKMLMessageEventCallbackListener = new CoreOnKMLNetworkLinkMessageReceivedCallbackListener() {
        @Override
        public void onKMLNetworkLinkMessageReceived(CoreKMLNetworkLink coreKMLNetworkLink, String message) {
            // The empty check runs before any wrapper or event object is built, so a core callback
            // with no registered listeners allocates nothing.
            if (mKmlNetworkLinkMessageReceivedListenerRunners.isEmpty()) {
                return; // Exit early if there is no listener to process the event
            }
            KmlNetworkLinkMessageReceivedEvent event = new KmlNetworkLinkMessageReceivedEvent(KmlDataset.this, KmlNetworkLink.createFromInternal(coreKMLNetworkLink), message);
            // The runner lists are copy-on-write, so a listener added or removed while this loop
            // runs does not disturb it; the loop sees the list as it was when iteration began.
            for (ListenerRunner<KmlNetworkLinkMessageReceivedListener, KmlNetworkLinkMessageReceivedEvent> listenerRunner : mKmlNetworkLinkMessageReceivedListenerRunners) {
                listenerRunner.run(event);
            }
        }
    };

    // Callback to handle a KML node event published by the CoreKmlDataSet
    private final CoreOnKMLNodeRefreshStatusChangedCallbackListener mCoreOnKMLRefreshStatusChangedEventCallbackListener = new CoreOnKMLNodeRefreshStatusChangedCallbackListener() {
        @Override
        public void onKMLNodeRefreshStatusChanged(CoreKMLNode coreKMLNode, CoreKMLRefreshStatus coreKMLRefreshStatus) {
            // convertToPublic may hand back a wrapper that already exists for this core node, so
            // onRefresh acts on the same object the caller already holds.
            final KmlNode kmlNode = CoreTypeConverterUtil.convertToPublic(coreKMLNode);
            // The node is told about the refresh whether or not anyone listens, and before any
            // listener gets the event, so listeners see the node in its refreshed state.
            kmlNode.onRefresh();
            if (mKmlNodeRefreshStatusChangedListenerRunners.isEmpty()) {
                return; // Exit early if there is no listener to process the event
            }

            KmlNodeRefreshStatusChangedEvent event = new KmlNodeRefreshStatusChangedEvent(KmlDataset.this, kmlNode, CoreTypeConverterUtil.convertToPublic(coreKMLRefreshStatus));

            for (ListenerRunner<KmlNodeRefreshStatusChangedListener, KmlNodeRefreshStatusChangedEvent> listenerRunner : mKmlNodeRefreshStatusChangedListenerRunners) {
                listenerRunner.run(event);
            }

        }
    };

    private final CoreOnKMLNodeBalloonVisibilityChangedCallbackListener mKmlNodeBalloonVisibilityChangedCallbackListener = (coreKMLNode, isShowing) -> {
        if (mKmlNodeBalloonVisibilityChangedListenerRunners.isEmpty()) {
            return; // Exit early if there is no listener to process the event
        }

        // The node is converted only after the empty check, so no wrapper is made when nothing
        // listens.
        final KmlNode kmlNode = CoreTypeConverterUtil.convertToPublic(coreKMLNode);

                KmlNodeBalloonVisibilityChangedEvent event = new KmlNodeBalloonVisibilityChangedEvent(KmlDataset.this, kmlNode, isShowing);
                for (ListenerRunner<KmlNodeBalloonVisibilityChangedListener, KmlNodeBalloonVisibilityChangedEvent> listenerRunner : mKmlNodeBalloonVisibilityChangedListenerRunners) {
                    listenerRunner.run(event);
                }

    };

    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;

    /**
     * Wrappers made by the cache pass false, because the cache stores the result itself; passing
     * true would add the same wrapper twice.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreKMLDataset, KmlDataset> WRAPPER_CALLBACK = (coreKMLDataSet) -> new KmlDataset(coreKMLDataSet, false);

    private static final WeakRefWrapperCache<CoreKMLDataset, KmlDataset> WRAPPER_CACHE = new WeakRefWrapperCache<CoreKMLDataset, KmlDataset>(WRAPPER_CALLBACK);

    /**
     * Creates a Kml dataset from the given URL.
     *
     * @param kmlUrl URL of the KML/KMZ file
     */
    public KmlDataset(String kmlUrl) {
        // The core dataset is built and checked in a static helper because a call to this(...)
        // must be the first statement.
        this(createCoreKmlDataset(kmlUrl), true);
    }

    /**
     * Creates a Kml dataset from a root node.
     *
     * @param root root node of the Kml dataset
     */
    public KmlDataset(KmlNode root) {
        this(createCoreByKmlNode(root), true);
    }

    private static CoreKMLDataset createCoreKmlDataset(String uri) {
        // A null or empty URL throws here, before any core object exists.
        Check.throwIfNullOrEmpty(uri, "url");
        return new CoreKMLDataset(uri);

    }

    private static CoreKMLDataset createCoreByKmlNode(KmlNode root) {
        Check.throwIfNull(root, "kmlNode");
        return new CoreKMLDataset(root.getInternal());
    }

    private KmlDataset(final CoreKMLDataset coreKmlDataset, boolean cache) {
        mCoreKMLDataset = coreKmlDataset;
        // The loader must exist before the callbacks are set, so that requests made during loading
        // reach onRequestRequired.
        mLoadableInner = new LoadableImpl(this, mCoreKMLDataset, this::onRequestRequired);
        // Each callback is set exactly once per wrapper; wrappers made by the cache also set them,
        // so every core dataset has listeners routed back to a wrapper.
        mCoreKMLDataset.setKMLNetworkLinkMessageReceivedCallback(mCoreOnKMLMessageEventCallbackListener);
        mCoreKMLDataset.setKMLNodeRefreshStatusChangedCallback(mCoreOnKMLRefreshStatusChangedEventCallbackListener);
        mCoreKMLDataset.setKMLNodeBalloonVisibilityChangedCallback(mKmlNodeBalloonVisibilityChangedCallbackListener);

        // Only public constructors pass true, so a dataset the user creates is found again by
        // createFromInternal instead of being wrapped a second time.
        if (cache) {
            // cache the wrapper
            WRAPPER_CACHE.addWrapper(this, coreKmlDataset);
        }
    }

    /**
     * Gets the list of root KmlNode objects in the KML dataset.
     *
     * @return the list of root KML nodes
     */
    public final List<KmlNode> getRootNodes() {

        // The root list is built on first call and then kept; nodes added to the core dataset
        // after that call are not picked up.
        if (mKmlRootNodes == null) {
            // If this is called before loading finishes, the list may be empty and stays empty,
            // since it is cached from then on.
            mKmlRootNodes = UnmodifiableListImpl.createFromInternal(mCoreKMLDataset.getRootNodes());
        }
        return mKmlRootNodes;
    }

    /**
     * Adds a listener to know when a KML network link has received a message.
     *
     * @param listener the listener to add
     */
    public final void addKmlNetworkLinkMessageReceivedListener(KmlNetworkLinkMessageReceivedListener listener) {
        Check.throwIfNull(listener, "listener");
        mKmlNetworkLinkMessageReceivedListenerRunners.add(
                new ListenerRunner<KmlNetworkLinkMessageReceivedListener, KmlNetworkLinkMessageReceivedEvent>(listener) {
                    @Override
                    protected void onRun(KmlNetworkLinkMessageReceivedEvent event) {
                        listener.onKmlNetworkLinkMessageReceived(event);
                    }
                }
        );
    }

    /**
     * Removes the message received listener.
     *
     * @param listener the listener to remove
     * @return true when the listener has been removed, false otherwise (the listener wasn't in the list)
     */
    public final boolean removeKmlNetworkLinkMessageReceivedListener(KmlNetworkLinkMessageReceivedListener listener) {
        // Removal matches on the listener passed to the add method, not on its runner wrapper.
        return ListenerRunner.removeListener(mKmlNetworkLinkMessageReceivedListenerRunners, listener);
    }

    /**
     * Adds a listener to know when a KML node refresh status has changed.
     *
     * @param listener listener listener to add
     */
    public final void addKmlNodeRefreshStatusChangedListener(KmlNodeRefreshStatusChangedListener listener) {
        Check.throwIfNull(listener, "listener");
        mKmlNodeRefreshStatusChangedListenerRunners.add(new ListenerRunner<KmlNodeRefreshStatusChangedListener, KmlNodeRefreshStatusChangedEvent>(listener) {
            @Override
            protected void onRun(KmlNodeRefreshStatusChangedEvent event) {
                listener.onKmlNodeRefreshStatusChanged(event);
            }
        });
    }

    /**
     * Removes the node refresh listener.
     *
     * @param listener the listener to remove
     * @return true when the listener has been removed, false otherwise (the listener wasn't in the list)
     */
    public final boolean removeKmlNodeRefreshStatusChangedListener(KmlNodeRefreshStatusChangedListener listener) {
        return ListenerRunner.removeListener(mKmlNodeRefreshStatusChangedListenerRunners, listener);
    }

    /**
     * Adds a listener to know when a KML node balloon visibility has changed.
     *
     * @param listener the listener to add
     */
    public final void addKmlNodeBalloonVisibilityChangedListener(KmlNodeBalloonVisibilityChangedListener listener) {
        Check.throwIfNull(listener, "listener");
        mKmlNodeBalloonVisibilityChangedListenerRunners.add(
                new ListenerRunner<KmlNodeBalloonVisibilityChangedListener, KmlNodeBalloonVisibilityChangedEvent>(listener) {
                    @Override
                    protected void onRun(KmlNodeBalloonVisibilityChangedEvent event) {
                        listener.kmlNodeBalloonVisibilityChanged(event);
                    }
                }
        );
    }

    /**
     * Removes the balloon visibility changed listener.
     *
     * @param listener the listener to remove
     * @return true when the listener has been removed, false otherwise (the listener wasn't in the list)
     */
    public final boolean removeKmlNodeBalloonVisibilityChangedListener(KmlNodeBalloonVisibilityChangedListener listener) {
        return ListenerRunner.removeListener(mKmlNodeBalloonVisibilityChangedListenerRunners, listener);
    }

    /**
     * Gets the internal CoreKMLDataset.
     *
     * @return KmlDataset internal KmlDataset
     */
    public final CoreKMLDataset getInternal() {
        return mCoreKMLDataset;
    }

    /**
     * Create KmlDataset from internal CoreKMLDataset
     *
     * @param coreKMLDataset KmlDataset of core
     * @return KmlDataset public KmlDataset
     */
    public static KmlDataset createFromInternal(CoreKMLDataset coreKMLDataset) {
        // A null core object gives a null result and never a new wrapper.
        if (coreKMLDataset == null) return null;
        // The same core dataset always gives the same wrapper while that wrapper is still strongly
        // held, so listeners added through one reference apply to all.
        return WRAPPER_CACHE.getWrapper(coreKMLDataset);
    }

    @Override
    public final LoadStatus getLoadStatus() {
        return mLoadableInner.getLoadStatus();
    }

    @Override
    public final ArcGISRuntimeException getLoadError() {
        return mLoadableInner.getLoadError();
    }

    @Override
    public final void cancelLoad() {
        mLoadableInner.cancelLoad();
    }

    @Override
    public final void loadAsync() {
        mLoadableInner.loadAsync();
    }

    @Override
    public final void retryLoadAsync() {
        mLoadableInner.retryLoadAsync();
    }

    @Override
    public final void addDoneLoadingListener(Runnable listener) {
        mLoadableInner.addDoneLoadingListener(listener);
    }

    @Override
    public final boolean removeDoneLoadingListener(Runnable listener) {
        return mLoadableInner.removeDoneLoadingListener(listener);
    }

    @Override
    public final void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        mLoadableInner.addLoadStatusChangedListener(listener);
    }

    @Override
    public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
        return mLoadableInner.removeLoadStatusChangedListener(listener);
    }

    @Override
    public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
        return mLoadableInner.loadStatusProperty();
    }

    @Override
    public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
        return mLoadableInner.loadErrorProperty();
    }

    @Override
    public final Credential getCredential() {
        return mCredential;
    }

    @Override
    public final void setCredential(Credential credential) {
        // The stored credential is read when a request is carried out, not when it is set;
        // changing it affects later requests only.
        mCredential = credential;
    }

    @Override
    public final RequestConfiguration getRequestConfiguration() {
        return mRequestConfiguration;
    }

    @Override
    public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        mRequestConfiguration = requestConfiguration;
    }

    @Override
    public final String getUri() {
        return mCoreKMLDataset.getURI();
    }

    /**
     * The core asks for network access through this method; the request runs asynchronously and
     * its result goes back to the core.
     */
    private void onRequestRequired(CoreRequest coreRequest) {
        mRequestHandler.executeRequestAsync(coreRequest, this);
    }
}
