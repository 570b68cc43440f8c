package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.FeatureCollection;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.internal.jni.CoreRouteTask;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RouteTaskImpl;
import com.esri.arcgisruntime.internal.util.ResourceProvider;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A Network Analysis task that solves for routes, either using a route service or a local
 * {@linkplain TransportationNetworkDataset}.
 * <p>
 *     All parameters for this task are defined in the {@linkplain RouteParameters} class. Attributes of the selected
 *     network that are used by the parameters can be retrieved through {@link #getRouteTaskInfo()}. In particular,
 *     {@link RouteTaskInfo#getCostAttributes()}, {@link RouteTaskInfo#getAccumulateAttributeNames()} and
 *     {@link RouteTaskInfo#getRestrictionAttributes()} return the attributes that can be used as impedance, accumulate
 *     attribute or restriction attributes, respectively, while {@link RouteTaskInfo#getTravelModes()} returns the
 *     preset travel modes of the network.
 * </p>
 * <p>
 *     Usage of the RouteTask:
 *
 *     <ol>
 *         <li>Instantiate a RouteTask with a route service URL or a local TransportationNetworkDataset and load it
 *         with {@link #loadAsync()}.</li>
 *         <li>Once the RouteTask is loaded, create parameters with {@link #createDefaultParametersAsync()} or one of the
 *         createParametersAsync methods.</li>
 *         <li>Obtain the route result by calling {@link #solveRouteAsync}.</li>
 *     </ol>
 * </p>
 */
public final class RouteTask implements ApiKeyResource, RemoteResource, Loadable {

  /**
   * Every public member delegates to this object, so all loading state, credentials, request
   * configuration and the API key live here and not in RouteTask itself.
   */
  private RouteTaskImpl mRouteTaskImpl;

  /**
   * Creates an instance of the RouteTask with the provided route service URL.
   *
   * @param url the url of your remote RouteTask
   */
  public RouteTask(String url) {
    // The resource provider is set right after construction in every constructor; a new
    // constructor must repeat this step or the impl is left without one.
    mRouteTaskImpl = new RouteTaskImpl(url);
    mRouteTaskImpl.setResourceProvider(ResourceProvider.INSTANCE.getInternal());
  }

  /**
   * Creates an instance of the RouteTask with the provided route service URL and an API key for ArcGIS location-based
   * services.
   *
   * @param url    the url of your remote RouteTask
   * @param apiKey a string containing an API key
   */
  public RouteTask(String url, String apiKey) {
    // The impl's two-string constructor is the local geodatabase one, so the key is set after the
    // URL constructor.
    mRouteTaskImpl = new RouteTaskImpl(url);
    mRouteTaskImpl.setApiKey(apiKey);
    mRouteTaskImpl.setResourceProvider(ResourceProvider.INSTANCE.getInternal());
  }

  /**
   * Instantiates a RouteTask with a local {@linkplain TransportationNetworkDataset}.
   *
   * @param network TransportationNetworkDataset to use locally.
   */
  public RouteTask(TransportationNetworkDataset network) {
    // A dataset-backed task has no service URL; getTransportationNetworkDataset returns this
    // dataset, and for URL-backed tasks it can return null.
    mRouteTaskImpl = new RouteTaskImpl(network);
    mRouteTaskImpl.setResourceProvider(ResourceProvider.INSTANCE.getInternal());
  }

  /**
   * Retrieves a default set of parameters for this route task.
   *
   * @return a future that resolves to default route parameters
   */
  public final ListenableFuture<RouteParameters> createDefaultParametersAsync() {
    // Per the class-level usage steps, parameter creation belongs after loadAsync has finished;
    // this method only forwards the call.
    return mRouteTaskImpl.createDefaultParametersAsync();
  }

  /**
   * Creates parameters based on a feature collection including all the values and content of the feature collection.
   *
   * @param features containing the necessary values for RouteParameters
   * @return a future that resolves to route parameters
   */
  public final ListenableFuture<RouteParameters> createParametersAsync(FeatureCollection features) {
    return mRouteTaskImpl.createParametersAsync(features);
  }

  /**
   * Creates parameters based on a portal item including all the values and content of the portal item.
   *
   * @param portalItem containing the necessary values for RouteParameters
   * @return a future that resolves to route parameters
   */
  public final ListenableFuture<RouteParameters> createParametersAsync(PortalItem portalItem) {
    return mRouteTaskImpl.createParametersAsync(portalItem);
  }

  /**
   * Gets information about a remote RouteTask.
   */
  public final RouteTaskInfo getRouteTaskInfo() {
    // Forwarded without waiting for loading, so the value reflects whatever the impl holds at the
    // time of the call.
    return mRouteTaskImpl.getRouteTaskInfo();
  }

  /**
   * Gets the local TransportationNetworkDataset that can be used with a RouteTask.
   *
   * @return TransportationNetworkDataset or {@code null}.
   */
  public final TransportationNetworkDataset getTransportationNetworkDataset() {
    return mRouteTaskImpl.getTransportationNetworkDataset();
  }

  /**
   * Asynchronously performs a routing operation to get directions from origin to destination.
   *
   * @param parameters the RouteParameters to use to solve the route
   * @return a future that resolves to route results
   * @see RouteParameters
   */
  public final ListenableFuture<RouteResult> solveRouteAsync(RouteParameters parameters) {
    // The same RouteParameters object is passed straight through; this wrapper makes no copy and
    // performs no validation.
    return mRouteTaskImpl.solveRouteAsync(parameters);
  }

  /**
   * A convenience method that will fetch route results from a portal item.
   *
   * @param portalItem the portal item with route results
   * @return a future that resolves to route results
   */
  public static ListenableFuture<RouteResult> createRouteResultAsync(PortalItem portalItem) {
    // Static, so no RouteTask instance or load is needed to read stored route results from a
    // portal item.
    return RouteTaskImpl.createRouteResultAsync(portalItem);
  }

  /**
   * A convenience method that will fetch route results from a feature collection.
   *
   * @param featureCollection the feature collection with route results
   * @return a future that resolves to route results
   */
  public static ListenableFuture<RouteResult> createRouteResultAsync(FeatureCollection featureCollection) {
    // Static counterpart for a feature collection; it also works without an instance.
    return RouteTaskImpl.createRouteResultAsync(featureCollection);
  }

  /**
   * Returns the API Key used when accessing the API.
   *
   * @return a string containing an API key
   */
  @Override
  public final String getApiKey() {
    return mRouteTaskImpl.getApiKey();
  }

  /**
   * Sets an API key for the RouteTask to connect to ArcGIS location-based services.
   *
   * @param apiKey the API key used by the RouteTask.
   */
  @Override
  public final void setApiKey(String apiKey) {
    // Changing the key here replaces any key given to the two-argument constructor, since both end
    // up in the same impl.
    mRouteTaskImpl.setApiKey(apiKey);
  }

  /**
   * The load methods below are pure forwards, so load status, errors and listeners all reflect the
   * single impl.
   */
  @Override
  public final ArcGISRuntimeException getLoadError() {
    return mRouteTaskImpl.getLoadError();
  }

  @Override
  public final LoadStatus getLoadStatus() {
    return mRouteTaskImpl.getLoadStatus();
  }

  @Override
  public final void loadAsync() {
    mRouteTaskImpl.loadAsync();
  }

  /**
   * Forwarded unchanged; any retry rules are those of the impl's loading, not decided by this
   * class.
   */
  @Override
  public final void retryLoadAsync() {
    mRouteTaskImpl.retryLoadAsync();
  }

  @Override
  public final void cancelLoad() {
    mRouteTaskImpl.cancelLoad();
  }

  /**
   * Listeners are registered on the impl, so removal must pass the same listener instance to
   * removeDoneLoadingListener.
   */
  @Override
  public final void addDoneLoadingListener(Runnable listener) {
    mRouteTaskImpl.addDoneLoadingListener(listener);
  }

  @Override
  public final boolean removeDoneLoadingListener(Runnable listener) {
    return mRouteTaskImpl.removeDoneLoadingListener(listener);
  }

  @Override
  public final void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mRouteTaskImpl.addLoadStatusChangedListener(listener);
  }

  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mRouteTaskImpl.removeLoadStatusChangedListener(listener);
  }

  /**
   * The JavaFX property comes from the impl, so bindings observe the impl's state directly.
   */
  @Override
  public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mRouteTaskImpl.loadStatusProperty();
  }

  @Override
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mRouteTaskImpl.loadErrorProperty();
  }

  /**
   * Credential and request configuration are held by the impl and apply to the requests it makes.
   */
  @Override
  public final Credential getCredential() {
    return mRouteTaskImpl.getCredential();
  }

  /**
   * Sets the credential with which to authenticate with the service.
   */
  @Override
  public final void setCredential(Credential credential) {
    mRouteTaskImpl.setCredential(credential);
  }

  @Override
  public final RequestConfiguration getRequestConfiguration() {
    return mRouteTaskImpl.getRequestConfiguration();
  }

  /**
   * Sets request configuration parameters to be used by RouteTask when it makes requests to the network service.
   */
  @Override
  public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRouteTaskImpl.setRequestConfiguration(requestConfiguration);
  }

  @Override
  public final String getUri() {
    return mRouteTaskImpl.getUri();
  }

  /**
   * Exposes the native task held by the impl for use by internal code.
   */
  public final CoreRouteTask getInternal() {
    return mRouteTaskImpl.getInternal();
  }

}
