/*
 * Wraps a native service-area solver behind the public loadable, remote-resource and API-key
 * interfaces. Each public constructor checks its arguments in a static checkAndCreate, builds the
 * core task from a service URL, a network dataset, or a geodatabase path with a network name, then
 * chains to the private constructor that attaches the API-key helper and the load state. Loading,
 * retrying, cancelling and load listeners all forward to that load state, whose request callback
 * hands core requests to a request handler along with this object. Solving and default-parameter
 * creation return futures that convert the core result once the core task completes.
 */
package com.esri.arcgisruntime.internal.tasks.networkanalysis;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreResourceProvider;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaTask;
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
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaResult;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaTaskInfo;

import javafx.beans.property.ReadOnlyObjectProperty;

public final class ServiceAreaTaskImpl implements ApiKeyResource, RemoteResource, Loadable {

  /**
   * Native task that every other member reads from; it is set once in the private constructor,
   * before the helpers that depend on it are built.
   */
  private final CoreServiceAreaTask mCoreServiceAreaTask;
  private final RequestHandler mRequestHandler = new RequestHandler();
  private final ApiKeyResourceImpl mApiKeyResourceImpl;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private String mUrl;
  /**
   * Cache for getServiceAreaTaskInfo; it stays null until the first call.
   */
  private ServiceAreaTaskInfo mServiceAreaTaskInfo;
  /**
   * The dataset constructor sets this directly; otherwise it is filled from the core task on the
   * first get.
   */
  private TransportationNetworkDataset mTransportationNetworkDataset;
  private final LoadableImpl mLoadableInner;

  public ServiceAreaTaskImpl(String url) {
    // checkAndCreate is static because it must run inside this(...) before the instance exists; a
    // null or empty url throws before any core object is built.
    this(checkAndCreate(url));
    // Only the URL constructor records the URL, so getUri returns null for dataset and geodatabase
    // tasks.
    mUrl = url;
  }

  public ServiceAreaTaskImpl(TransportationNetworkDataset td) {
    // Keeps the caller's dataset object, so getTransportationNetworkDataset returns that same
    // instance instead of a new wrapper.
    this(checkAndCreate(td));
    mTransportationNetworkDataset = td;
  }

  /**
   * Constructor for local tasks.
   *
   * @param geodatabasePath a path to the local geodatabase (geodatabase must contain a transportation
   *      network dataset)
   * @param networkName a transportation network name (feature dataset name within the provided local
   *      geodatabase)
   */
  public ServiceAreaTaskImpl(String geodatabasePath, String networkName) {
    // Neither the URL nor the dataset field is set here; the dataset is wrapped from the core task
    // when it is first asked for.
    this(checkAndCreate(geodatabasePath, networkName));
  }

  private ServiceAreaTaskImpl(CoreServiceAreaTask coreServiceAreaTask) {
    mCoreServiceAreaTask = coreServiceAreaTask;
    // Both helpers receive the core task, so it must be assigned first; reversing these lines
    // would pass them null.
    mApiKeyResourceImpl = new ApiKeyResourceImpl(mCoreServiceAreaTask);
    mLoadableInner = initializeLoadable();
  }

  private static CoreServiceAreaTask checkAndCreate(String url) {
    Check.throwIfNullOrEmpty(url, "url");

    return new CoreServiceAreaTask(url);
  }

  private static CoreServiceAreaTask checkAndCreate(TransportationNetworkDataset td) {
    Check.throwIfNull(td, "dataset");

    // Passes the dataset's internal core object, not the public wrapper.
    return new CoreServiceAreaTask(td.getInternal());
  }

  private static CoreServiceAreaTask checkAndCreate(String geodatabasePath, String networkName) {
    Check.throwIfNullOrEmpty(geodatabasePath, "geodatabasePath");
    Check.throwIfNullOrEmpty(networkName, "networkName");

    return new CoreServiceAreaTask(geodatabasePath, networkName);
  }

  public final void setResourceProvider(CoreResourceProvider resourceProvider) {
    mCoreServiceAreaTask.setResourceProvider(resourceProvider);
  }

  public final ServiceAreaTaskInfo getServiceAreaTaskInfo() {
    if (mServiceAreaTaskInfo == null) {
      // Later calls return this cached wrapper without asking the core task again.
      mServiceAreaTaskInfo =
          ServiceAreaTaskInfo.createFromInternal(mCoreServiceAreaTask.getServiceAreaTaskInfo());
    }
    return mServiceAreaTaskInfo;
  }

  public final ListenableFuture<ServiceAreaParameters> createDefaultParametersAsync() {
    final CoreTask task = mCoreServiceAreaTask.createDefaultParametersAsync();
    // The anonymous subclass supplies convertElement, which turns the core task's result element
    // into public parameters when the task finishes.
    return new CoreTaskListenableFuture<ServiceAreaParameters>(task) {
      @Override
      protected ServiceAreaParameters convertElement(CoreElement coreElement) {
        return ServiceAreaParameters.createFromInternal(coreElement.getValueAsServiceAreaParameters());
      }
    };
  }

  public final ListenableFuture<ServiceAreaResult> solveServiceAreaAsync(
      ServiceAreaParameters serviceAreaParameters) {
    // A null argument is rejected before any call reaches the core task.
    Check.throwIfNull(serviceAreaParameters, "serviceAreaParameters");

    final CoreTask task = mCoreServiceAreaTask.solveServiceAreaAsync(
        serviceAreaParameters.getInternal());
    // Same pattern as createDefaultParametersAsync: the future converts the core element into a
    // public result on completion.
    return new CoreTaskListenableFuture<ServiceAreaResult>(task) {
      @Override
      protected ServiceAreaResult convertElement(CoreElement coreElement) {
        return ServiceAreaResult.createFromInternal(coreElement.getValueAsServiceAreaResult());
      }
    };
  }

  public final TransportationNetworkDataset getTransportationNetworkDataset() {
    if (mTransportationNetworkDataset == null) {
      // Reached only for URL and geodatabase tasks, whose field starts null; the wrapper is then
      // cached.
      mTransportationNetworkDataset = TransportationNetworkDataset
          .createFromInternal(mCoreServiceAreaTask.getTransportationNetworkDataset());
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
  public final void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override
  public final boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  @Override
  public final void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public final boolean removeLoadStatusChangedListener(
      LoadStatusChangedListener loadStatusChangedListener) {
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

  /**
   * Credential and request configuration are only stored in fields here; the request handler
   * receives this object with each core request.
   */
  @Override
  public final Credential getCredential() {
    return mCredential;
  }

  @Override
  public final void setCredential(Credential credential) {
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
    return mUrl;
  }

  /**
   * Callback given to the load state; it forwards each core request, together with this resource,
   * to the request handler.
   */
  private void onRequestRequired(CoreRequest coreRequest) {
    mRequestHandler.executeRequestAsync(coreRequest, this);
  }

  /**
   * Creates a LoadableImpl to be used by composition.
   */
  private LoadableImpl initializeLoadable() {
    // Called from the constructor after mCoreServiceAreaTask is set; the lambda captures this, so
    // requests raised later are routed through onRequestRequired.
    return new LoadableImpl(this, mCoreServiceAreaTask,
      (coreRequest) -> onRequestRequired(coreRequest));
  }

  @Override
  public final String getApiKey() {
    // The API key lives in the helper built around the core task, not in a field of this class.
    return mApiKeyResourceImpl.getApiKey();
  }

  @Override
  public final void setApiKey(String apiKey) {
    mApiKeyResourceImpl.setApiKey(apiKey);
  }
}
