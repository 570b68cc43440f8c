package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.ServiceAreaTaskImpl;
import com.esri.arcgisruntime.internal.util.ResourceProvider;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A service area task is used against a transportation network configured with a service area
 * solver.  This network analytic task provides transportation network capabilities that answer:
 * <ol>
 * <li>What is reachable from this locality for a given amount of time</li>
 * <li>What is reachable from this locality for a given driving distance</li>
 * <li>What is reachable from this locality for a given walking time</li>
 * <li>What is reachable from this locality for a given driving time on traffic</li>
 * <li>What is reachable from this locality for a given walking time on dirt paths, etc.</li>
 * </ol>
 * <p>
 * Construct a {@link ServiceAreaTask} with the URL of the ArcGIS Server REST API endpoint of a
 * service area task, or with a {@link TransportationNetworkDataset}.
 * <p>
 * Example: <br>
 * {@code ServiceAreaTask serviceAreaTask = new ServiceAreaTask(URL);
 * ListenableFuture<ServiceAreaParameters> parameters = serviceAreaTask.createDefaultParametersAsync();
 * // wait for createDefaultParametersAsync() to resolve
 * serviceAreaParameters = parameters.get();
 *
 * // set the default break values to 1 and 3 minutes
 * serviceAreaParameters.getDefaultImpedanceCutoffs().clear();
 * serviceAreaParameters.getDefaultImpedanceCutoffs().add(1.0);
 * serviceAreaParameters.getDefaultImpedanceCutoffs().add(3.0);
 *
 * // set the facilities
 * serviceAreaParameters.setFacilities(Arrays.asList(new ServiceAreaFacility(point1), new ServiceAreaFacility(point2)));
 *
 * // solve the service area
 * ListenableFuture<ServiceAreaResult> serviceAreaResult = serviceAreaTask.solveServiceAreaAsync(serviceAreaParameters);</p>
 */
public final class ServiceAreaTask implements ApiKeyResource, RemoteResource, Loadable {

  // the ServiceAreaTask implementation being delegated work to
  private final ServiceAreaTaskImpl mServiceAreaTaskImpl;

  /**
   * Constructs a service area task with a path to the server.
   *
   * @param url path to the server, such as
   * "https://sampleserver6.arcgisonline.com/arcgis/rest/services/NetworkAnalysis/SanDiego/NAServer/ServiceArea/solveServiceArea"
   */
  public ServiceAreaTask(String url) {
    // Every constructor also sets the shared resource provider on the implementation, so a task
    // built by any of the three constructors is set up the same way.
    mServiceAreaTaskImpl = new ServiceAreaTaskImpl(url);
    mServiceAreaTaskImpl.setResourceProvider(ResourceProvider.INSTANCE.getInternal());
  }

  /**
   * Constructs a service area task with the transportation network dataset provided.
   *
   * @param transportationNetworkDataset the transportation network dataset used for the service area solve.
   */
  public ServiceAreaTask(TransportationNetworkDataset transportationNetworkDataset) {
    // The task solves locally against the given dataset instead of a service URL.
    mServiceAreaTaskImpl = new ServiceAreaTaskImpl(transportationNetworkDataset);
    mServiceAreaTaskImpl.setResourceProvider(ResourceProvider.INSTANCE.getInternal());
  }

  /**
   * Constructs a service area task with the URL path to the server and the logical service area
   * solver name provided.
   */
  public ServiceAreaTask(String url,
      String logicalServiceAreaSolverName) {
    // The solver name selects which service area solver to use on the service at the given URL.
    mServiceAreaTaskImpl = new ServiceAreaTaskImpl(url,
        logicalServiceAreaSolverName);
    mServiceAreaTaskImpl.setResourceProvider(ResourceProvider.INSTANCE.getInternal());
  }

  /**
   * Gets information about the server's service area task.
   *
   * @return The ServiceAreaTaskInfo for the ServiceAreaTask.
   */
  public final ServiceAreaTaskInfo getServiceAreaTaskInfo() {
    // Filled in by the implementation; expect it to be available only after the task has loaded.
    return mServiceAreaTaskImpl.getServiceAreaTaskInfo();
  }

  /**
   * Creates the default parameters for service area analysis.
   * <p>
   * The returned parameters contain default values for the service area task. You should modify it,
   * see {@link ServiceAreaParameters} for details on parameter settings.
   *
   * @return the default parameters used for this task that can be modified.
   */
  public final ListenableFuture<ServiceAreaParameters> createDefaultParametersAsync() {
    // The parameters come back asynchronously; they are read from the task's configuration, so
    // settings should be changed on the returned object before solving.
    return mServiceAreaTaskImpl.createDefaultParametersAsync();
  }

  /**
   * Solves for the service area around all of the facilities from the given service area
   * parameters.
   *
   * @param parameters the parameters to solve for the service area around all of the facilities
   * @return the result of the service area solve operation that can be displayed to the user or
   * post analyzed
   */
  public final ListenableFuture<ServiceAreaResult> solveServiceAreaAsync(ServiceAreaParameters parameters) {
    // Solves using the parameters as they stand when the call is made; facilities must be set
    // beforehand.
    return mServiceAreaTaskImpl.solveServiceAreaAsync(parameters);
  }

  /**
   * Gets the transportation network dataset.
   *
   * @return the transportation network dataset
   */
  public final TransportationNetworkDataset getTransportationNetworkDataset() {
    return mServiceAreaTaskImpl.getTransportationNetworkDataset();
  }

  /**
   * All load, credential, request and key operations below are delegated to the implementation
   * without adding any behaviour.
   */
  @Override
  public final ArcGISRuntimeException getLoadError() {
    return mServiceAreaTaskImpl.getLoadError();
  }

  @Override
  public final LoadStatus getLoadStatus() {
    return mServiceAreaTaskImpl.getLoadStatus();
  }

  @Override
  public final void loadAsync() {
    mServiceAreaTaskImpl.loadAsync();
  }

  @Override
  public final void retryLoadAsync() {
    mServiceAreaTaskImpl.retryLoadAsync();
  }

  @Override
  public final void cancelLoad() {
    mServiceAreaTaskImpl.cancelLoad();
  }

  @Override
  public final void addDoneLoadingListener(Runnable runnable) {
    mServiceAreaTaskImpl.addDoneLoadingListener(runnable);
  }

  @Override
  public final boolean removeDoneLoadingListener(Runnable runnable) {
    return mServiceAreaTaskImpl.removeDoneLoadingListener(runnable);
  }

  @Override
  public final void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mServiceAreaTaskImpl.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mServiceAreaTaskImpl.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mServiceAreaTaskImpl.loadStatusProperty();
  }

  @Override
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mServiceAreaTaskImpl.loadErrorProperty();
  }

  @Override
  public final Credential getCredential() {
    return mServiceAreaTaskImpl.getCredential();
  }

  @Override
  public final void setCredential(Credential credential) {
    mServiceAreaTaskImpl.setCredential(credential);
  }

  @Override
  public final RequestConfiguration getRequestConfiguration() {
    return mServiceAreaTaskImpl.getRequestConfiguration();
  }

  @Override
  public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mServiceAreaTaskImpl.setRequestConfiguration(requestConfiguration);
  }

  @Override
  public final String getUri() {
    return mServiceAreaTaskImpl.getUri();
  }

  @Override
  public final String getApiKey() {
    return mServiceAreaTaskImpl.getApiKey();
  }

  @Override
  public final void setApiKey(String apiKey) {
    mServiceAreaTaskImpl.setApiKey(apiKey);
  }
}
