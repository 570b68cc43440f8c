package com.esri.arcgisruntime.internal.tasks.networkanalysis;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityTask;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreResourceProvider;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityResult;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityTaskInfo;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * The closest facility task provides access to the route solving capability of the network layer resource. A
 * {@link ClosestFacilityTask} object is referenced at the 0 index of the Network Analyst layer by a closest facility
 * task URL.
 */
public final class ClosestFacilityTaskImpl implements ApiKeyResource, RemoteResource, Loadable {

  private final CoreClosestFacilityTask mCoreClosestFacilityTask;
  private final ApiKeyResourceImpl mAPIKeyResourceImpl;
  private final RequestHandler mRequestHandler = new RequestHandler();
  private final LoadableImpl mLoadableInner;
  private RequestConfiguration mRequestConfiguration;
  private Credential mCredentials;
  private String mUrl;
  private ClosestFacilityTaskInfo mClosestFacilityTaskInfo;
  private TransportationNetworkDataset mTransportationNetworkDataset;

  /**
   * Creates an instance of ClosestFacilityTaskImpl when given a web URL.
   *
   * @param url a URL locating the network analyst layer
   */
  public ClosestFacilityTaskImpl(String url) {
    // The url is checked and the core task built before this runs, so a null or empty url throws
    // before any field is set; mUrl is assigned after delegation because this() must come first,
    // and it is only set on this path, so getUri() returns null for geodatabase and dataset tasks.
    this(checkAndCreate(url));
    mUrl = url;
  }

  /**
   * Creates an instance of ClosestFacilityTaskImpl when given a local geodatabase path and a network name.
   *
   * @param geodatabasePath a path to a local transportation network dataset geodatabase
   * @param networkName     a network name in the geodatabase to use
   */
  public ClosestFacilityTaskImpl(String geodatabasePath, String networkName) {
    // No url or dataset is recorded here, so getUri() stays null and
    // getTransportationNetworkDataset() builds its wrapper lazily from the core task.
    this(checkAndCreate(geodatabasePath, networkName));
  }

  /**
   * Creates an instance of ClosestFacilityTaskImpl when using a {@link TransportationNetworkDataset}.
   *
   * @param dataset a transportation network dataset
   */
  public ClosestFacilityTaskImpl(TransportationNetworkDataset dataset) {
    this(checkAndCreate(dataset));
    // Keeping the caller's dataset means getTransportationNetworkDataset() returns this same
    // object instead of wrapping the core dataset again.
    mTransportationNetworkDataset = dataset;
  }

  /**
   * All public constructors funnel through here so the core task is assigned before the API key
   * helper and the loadable wrapper are built from it; both read mCoreClosestFacilityTask, so this
   * order must hold.
   */
  private ClosestFacilityTaskImpl(CoreClosestFacilityTask coreClosestFacilityTask) {
    mCoreClosestFacilityTask = coreClosestFacilityTask;
    mAPIKeyResourceImpl = new ApiKeyResourceImpl(mCoreClosestFacilityTask);
    // initializeLoadable() passes this object as the request owner, so credentials and request
    // configuration set later are what outgoing load requests see.
    mLoadableInner = initializeLoadable();
  }

  // Checks and creates an internal closest facility task
  private static CoreClosestFacilityTask checkAndCreate(String url) {
    // Null and empty are both rejected here, before any core task exists.
    Check.throwIfNullOrEmpty(url, "url");
    return new CoreClosestFacilityTask(url);
  }

  // Checks geodatabase path, and network name
  private static CoreClosestFacilityTask checkAndCreate(String geodatabasePath, String networkName) {
    Check.throwIfNullOrEmpty(geodatabasePath, "geodatabasePath");
    Check.throwIfNullOrEmpty(networkName, "networkName");
    return new CoreClosestFacilityTask(geodatabasePath, networkName);
  }

  // Checks a transportation network dataset
  private static CoreClosestFacilityTask checkAndCreate(TransportationNetworkDataset dataset) {
    Check.throwIfNull(dataset, "dataset");
    // The core task is built from the dataset's internal object, so the wrapper and the task share
    // one underlying dataset.
    return new CoreClosestFacilityTask(dataset.getInternal());
  }

  public final void setResourceProvider(CoreResourceProvider coreResourceProvider) {
    mCoreClosestFacilityTask.setResourceProvider(coreResourceProvider);
  }

  /**
   * Gets an instance of the closest facility task information at the url of the task.
   *
   * @return a parameter that specifies the information and capabilities of the network service
   */
  public final ClosestFacilityTaskInfo getClosestFacilityTaskInfo() {
    // Built once from the core task and cached; later calls return the same object, so it reflects
    // the core state at first access.
    if (mClosestFacilityTaskInfo == null) {
      mClosestFacilityTaskInfo = ClosestFacilityTaskInfo
          .createFromInternal(mCoreClosestFacilityTask.getClosestFacilityTaskInfo());
    }
    return mClosestFacilityTaskInfo;
  }

  /**
   * Retrieves default closest facility task parameters.
   *
   * @return a listenable future which will be queued when the operation is complete, and will return a
   * {@linkplain ClosestFacilityParameters Parameter object} for when solve operations are performed on the task.
   */
  public final ListenableFuture<ClosestFacilityParameters> createDefaultParametersAsync() {
    CoreTask task = mCoreClosestFacilityTask.createDefaultParametersAsync();
    return new CoreTaskListenableFuture<ClosestFacilityParameters>(task) {
      @Override
      protected ClosestFacilityParameters convertElement(CoreElement element) {
        // The core result is unwrapped only when the task completes; the conversion runs on the
        // element the core task delivers.
        return ClosestFacilityParameters.createFromInternal(element.getValueAsClosestFacilityParameters());
      }
    };
  }

  /**
   * Solves the closest facility problem described by the {@link ClosestFacilityParameters parameters}.
   *
   * @param closestFacilityParameters a parameter that describes characteristics that are to be considered, such as
   *                                  whether the solver should find a driving or walking route
   * @return an object that represents the status and result of an asynchronous task operation
   */
  public final ListenableFuture<ClosestFacilityResult> solveClosestFacilityAsync(
      ClosestFacilityParameters closestFacilityParameters) {
    // Checked up front so a null argument throws at the call rather than failing inside the core
    // task.
    Check.throwIfNull(closestFacilityParameters, "closestFacilityParameters");
    CoreTask coreTask = mCoreClosestFacilityTask
        .solveClosestFacilityAsync(closestFacilityParameters.getInternal());
    return new CoreTaskListenableFuture<ClosestFacilityResult>(coreTask) {
      @Override
      protected ClosestFacilityResult convertElement(CoreElement element) {
        return ClosestFacilityResult.createFromInternal(element.getValueAsClosestFacilityResult());
      }
    };
  }

  /**
   * Returns the {@link TransportationNetworkDataset Transportation network dataset}.
   *
   * @return the transportation network dataset
   */
  public final TransportationNetworkDataset getTransportationNetworkDataset() {
    // Lazily wrapped and cached; for the dataset constructor it is already set to the caller's
    // object.
    if (mTransportationNetworkDataset == null) {
      mTransportationNetworkDataset = TransportationNetworkDataset
          .createFromInternal(mCoreClosestFacilityTask.getTransportationNetworkDataset());
    }
    return mTransportationNetworkDataset;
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

  // called when the loadable requires a request to be executed
  private void onRequestRequired(CoreRequest request) {
    mRequestHandler.executeRequestAsync(request, this);
  }

  // initializes a loadable object
  private LoadableImpl initializeLoadable() {
    // The lambda defers to onRequestRequired, which reads mRequestHandler; that field is
    // initialized at declaration, so it is ready when the constructor calls this.
    return new LoadableImpl(this, mCoreClosestFacilityTask, request -> onRequestRequired(request));
  }

  @Override
  public final String getApiKey() {
    return mAPIKeyResourceImpl.getApiKey();
  }

  @Override
  public final void setApiKey(String apiKey) {
    mAPIKeyResourceImpl.setApiKey(apiKey);
  }

}
