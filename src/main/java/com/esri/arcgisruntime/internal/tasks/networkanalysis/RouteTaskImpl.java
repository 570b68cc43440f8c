package com.esri.arcgisruntime.internal.tasks.networkanalysis;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.FeatureCollection;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreResourceProvider;
import com.esri.arcgisruntime.internal.jni.CoreRouteTask;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteResult;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteTaskInfo;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * The route task provides access to the route solving capability of the network layer resource. A
 * {@link RouteTaskImpl} object is referenced at the (zero) 0 index of the Network Analyst layer by a route task
 * URL. {@link TransportationNetworkDataset Transportation network dataset} can be accessed using
 * {@link RouteTaskImpl#getTransportationNetworkDataset()} for an offline service.
 */
public final class RouteTaskImpl implements ApiKeyResource, RemoteResource, Loadable {

  private final CoreRouteTask mCoreRouteTask;
  private final LoadableImpl mLoadableInner;
  private RequestConfiguration mRequestConfiguration;
  private Credential mCredentials;
  private String mUrl;
  private RouteTaskInfo mRouteTaskInfo;
  private TransportationNetworkDataset mTransportationNetworkDataset;

  private final ApiKeyResourceImpl mApiKeyResourceImpl;
  private final RequestHandler mRequestHandler = new RequestHandler();

  /**
   * Creates a route task when given a web url.
   *
   * @param url a URL locating the network layer of the route service.
   */
  public RouteTaskImpl(String url) {
    // The url is validated and the core task created before delegation; mUrl is set only for
    // url-based tasks, so getUri() returns null for local geodatabase and dataset tasks.
    this(checkAndCreate(url));
    mUrl = url;
  }

  /**
   * Creates a route task when given a local geodatabase and network name.
   *
   * @param databasePath a path to a local transportation network dataset geodatabase
   * @param networkName  a network name in the geodatabase to use
   */
  public RouteTaskImpl(String databasePath, String networkName) {
    this(checkAndCreate(databasePath, networkName));
  }

  /**
   * Creates a route task when using local {@link TransportationNetworkDataset transportation network
   * dataset}.
   *
   * @param transportationNetworkDataset a transportation network dataset
   */
  public RouteTaskImpl(TransportationNetworkDataset transportationNetworkDataset) {
    // Unlike the closest facility task, the dataset passed in is not kept, so
    // getTransportationNetworkDataset() wraps the core dataset on first call and may return a
    // different object than the one passed here.
    this(checkAndCreate(transportationNetworkDataset));
  }

  /**
   * The core task is assigned first because both the loadable wrapper and the API key helper are
   * built from it.
   */
  private RouteTaskImpl(CoreRouteTask coreRouteTask) {
    mCoreRouteTask = coreRouteTask;
    // getLoadable() reads mCoreRouteTask, so it must run after that field is set; the request
    // handler it eventually uses is initialized at declaration.
    mLoadableInner = getLoadable();
    mApiKeyResourceImpl = new ApiKeyResourceImpl(coreRouteTask);
  }

  // Checks and creates an internal route task
  private static CoreRouteTask checkAndCreate(String url) {
    Check.throwIfNullOrEmpty(url, "url");
    return new CoreRouteTask(url);

  }

  // Checks geodatabase path, and network name
  private static CoreRouteTask checkAndCreate(String databasePath, String networkName) {
    Check.throwIfNullOrEmpty(databasePath, "databasePath");
    Check.throwIfNullOrEmpty(networkName, "networkName");
    return new CoreRouteTask(databasePath, networkName);
  }

  // Checks a transportation network dataset
  private static CoreRouteTask checkAndCreate(TransportationNetworkDataset transportationNetworkDataset) {
    // The reported argument name is "dataset", not the parameter name.
    Check.throwIfNull(transportationNetworkDataset, "dataset");
    return new CoreRouteTask(transportationNetworkDataset.getInternal());
  }

  public final void setResourceProvider(CoreResourceProvider coreResourceProvider) {
    mCoreRouteTask.setResourceProvider(coreResourceProvider);
  }

  /**
   * Requests default route {@linkplain RouteParameters parameters}. The default parameters object
   * contains the default settings for the route. They can then be changed
   * with respect to specific requirements before calling solve.
   *
   * @return a {@link ListenableFuture} that resolves to the default route parameters
   */

  public final ListenableFuture<RouteParameters> createDefaultParametersAsync() {
    CoreTask task = mCoreRouteTask.createDefaultParametersAsync();
    return new CoreTaskListenableFuture<RouteParameters>(task) {
      @Override
      protected RouteParameters convertElement(CoreElement element) {
        return RouteParameters.createFromInternal(element.getValueAsRouteParameters());
      }
    };
  }

  /**
   * Returns route {@linkplain RouteParameters parameters} created from the given
   * {@linkplain FeatureCollection feature collection}.
   *
   * @param defaultStops a {@code FeatureCollection} containing route stops
   * @return a {@link ListenableFuture} that resolves to the route parameters
   */
  public final ListenableFuture<RouteParameters> createParametersAsync(FeatureCollection defaultStops) {
    // The error names "featureCollection" although the parameter is defaultStops.
    Check.throwIfNull(defaultStops, "featureCollection");
    CoreTask task = mCoreRouteTask.createParametersAsync(defaultStops.getInternal());
    return new CoreTaskListenableFuture<RouteParameters>(task) {
      @Override
      protected RouteParameters convertElement(CoreElement element) {
        return RouteParameters.createFromInternal(element.getValueAsRouteParameters());
      }
    };
  }

  /**
   * Returns route {@linkplain RouteParameters parameters} created from the specified {@link PortalItem}.
   *
   * @param portalItem a {@link PortalItem} containing a {@code FeatureCollection} containing route stops
   * @return a {@link ListenableFuture} that resolves to the route parameters
   */
  public final ListenableFuture<RouteParameters> createParametersAsync(PortalItem portalItem) {
    Check.throwIfNull(portalItem, "portalItem");
    // The portal item goes to a separate core entry point from the feature collection overload;
    // both resolve to route parameters the same way.
    CoreTask task = mCoreRouteTask.createParametersWithPortalItemAsync(portalItem.getInternal());
    return new CoreTaskListenableFuture<RouteParameters>(task) {
      @Override
      protected RouteParameters convertElement(CoreElement element) {
        return RouteParameters.createFromInternal(element.getValueAsRouteParameters());
      }
    };
  }

  /**
   * Returns a route result when given a {@linkplain FeatureCollection feature collection} containing route data
   * loaded from the specified {@link PortalItem}.
   *
   * @param portalItem a {@link PortalItem} containing a {@code FeatureCollection} containing route data
   * @return a {@link ListenableFuture} that resolves to route result
   */
  public static ListenableFuture<RouteResult> createRouteResultAsync(PortalItem portalItem) {
    // Static: no task instance, connection or load state is needed to rebuild a route result from
    // a portal item.
    Check.throwIfNull(portalItem, "portalItem");
    CoreTask routeResult = CoreRouteTask.createRouteResultAsync(portalItem.getInternal());
    return new CoreTaskListenableFuture<RouteResult>(routeResult) {
      @Override
      protected RouteResult convertElement(CoreElement element) {
        return RouteResult.createFromInternal(element.getValueAsRouteResult());
      }
    };
  }

  /**
   * Returns a route result when given a {@linkplain FeatureCollection feature collection} containing route data.
   *
   * @param featureCollection a {@code FeatureCollection} containing route data
   * @return a {@link ListenableFuture} that resolves to route result
   */
  public static ListenableFuture<RouteResult> createRouteResultAsync(FeatureCollection featureCollection){
    Check.throwIfNull(featureCollection, "featureCollection");
    // Static like the portal item overload; the result comes only from the feature collection's
    // contents.
    CoreTask routeResult = CoreRouteTask.createRouteResultWithFeatureCollectionAsync(featureCollection.getInternal());
    return new CoreTaskListenableFuture<RouteResult>(routeResult) {
      @Override
      protected RouteResult convertElement(CoreElement element) {
        return RouteResult.createFromInternal(element.getValueAsRouteResult());
      }
    };
  }
  
  /**
   * Returns the route task information record at the url of the task.
   *
   * @return a parameter that specifies the information and capabilities of the network service
   */
  public final RouteTaskInfo getRouteTaskInfo() {
    // Built once from the core task and cached, so later changes in core state after first access
    // are not reflected.
    if (mRouteTaskInfo == null) {
      mRouteTaskInfo = RouteTaskInfo.createFromInternal(mCoreRouteTask.getRouteTaskInfo());
    }
    return mRouteTaskInfo;
  }

  /**
   * Returns the {@link TransportationNetworkDataset transportation network dataset} that is used by this
   * {@link RouteTaskImpl route task}.
   *
   * @return a transportation network dataset
   */
  public final TransportationNetworkDataset getTransportationNetworkDataset() {
    // Lazily wrapped from the core task and cached; every constructor leaves this null until the
    // first call.
    if (mTransportationNetworkDataset == null) {
      mTransportationNetworkDataset = TransportationNetworkDataset
          .createFromInternal(mCoreRouteTask.getTransportationNetworkDataset());
    }
    return mTransportationNetworkDataset;
  }

  /**
   * Solves a route with the given parameters.
   *
   * @param routeParameters a set of routes on a network
   * @return a {@link ListenableFuture} that resolves to the result of the operation
   */
  public final ListenableFuture<RouteResult> solveRouteAsync(RouteParameters routeParameters) {
    // routeParameters is not null-checked here; a null argument fails on getInternal() with a
    // NullPointerException before any core work starts.
    CoreTask task = mCoreRouteTask.solveRouteAsync(routeParameters.getInternal());
    return new CoreTaskListenableFuture<RouteResult>(task) {
      @Override
      protected RouteResult convertElement(CoreElement element) {
        // A null element yields a null result instead of failing in the conversion.
        if (element == null) {
          return null;
        }
        return RouteResult.createFromInternal(element.getValueAsRouteResult());
      }
    };
  }

  @Override
  public final ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public final LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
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
  public final void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  @Override
  public final void addDoneLoadingListener(Runnable statusChangedListener) {
    mLoadableInner.addDoneLoadingListener(statusChangedListener);
  }

  @Override
  public final boolean removeDoneLoadingListener(Runnable statusChangedListener) {
    return mLoadableInner.removeDoneLoadingListener(statusChangedListener);
  }

  @Override
  public final void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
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
    return mCredentials;
  }

  @Override
  public final void setCredential(Credential credential) {
    mCredentials = credential;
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
    return mUrl;
  }

  @Override
  public final String getApiKey() {
    return mApiKeyResourceImpl.getApiKey();
  }

  @Override
  public final void setApiKey(String apiKey) {
    mApiKeyResourceImpl.setApiKey(apiKey);
  }

  // called when the loadable requires a request to be executed
  private void onRequestRequired(CoreRequest request) {
    mRequestHandler.executeRequestAsync(request, this);
  }

  /**
   * Exposes the core task so other internal classes can pass it to native code; callers share this
   * instance with the wrapper.
   */
  public final CoreRouteTask getInternal() {
    return mCoreRouteTask;
  }

  // initializes a loadable object
  private LoadableImpl getLoadable() {
    return new LoadableImpl(this, mCoreRouteTask, request -> onRequestRequired(request));
  }
}
