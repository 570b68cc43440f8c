package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.ClosestFacilityTaskImpl;
import com.esri.arcgisruntime.internal.util.ResourceProvider;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Performs closest facility analysis by finding a route from a set of incidents (starting locations) to a set of facilities (destinations).
 * The ClosestFacilityTask is used to return information about the best routes from several incidents. For example, a
 * ClosestFacilityTask could be used to find the closest hospital from a car accident, or for determining the closest
 * repair units to send to several traffic accidents.
 * The ClosestFacilityTask can be constructed with a URI that references an online network analysis service, or with
 * a local TransportationNetworkDataset.
 * ClosestFacilityTaskInfo provides information about the capabilities and other details of the service. You can
 * populate a ClosestFacilityParameters object with the result of createDefaultParametersAsync() and further customize
 * it for your application's needs.
 *
 * @see [ClosestFacilityParameters](ClosestFacilityParameters.html)
 * @see [ClosestFacilityResult](ClosestFacilityResult.html)
 */
public final class ClosestFacilityTask implements ApiKeyResource, RemoteResource, Loadable {

    /**
     * All behaviour is delegated to this implementation object; the public class only forwards
     * calls.
     */
    private final ClosestFacilityTaskImpl mClosestFacilityTaskImpl;

    /**
     * The constructor for a closest facility task that is not secured.
     *
     * @param url the url to the service
     */
    public ClosestFacilityTask(String url) {
        // Each constructor must set the resource provider right after creating the implementation,
        // so the three constructors repeat the same step.
        mClosestFacilityTaskImpl = new ClosestFacilityTaskImpl(url);
        // The shared resource provider is attached before any load or solve can run on this task.
        mClosestFacilityTaskImpl.setResourceProvider(ResourceProvider.INSTANCE.getInternal());
    }

    /**
     * Creates a ClosestFacilityTask for routing with the assistance of a routing service that is secured with an
     * API key.
     *
     * @param url the url to the secured routing service
     * @param apiKey the API key to be used to authorize the use of the routing service
     */
    public ClosestFacilityTask(String url, String apiKey) {
        // The impl's two-string constructor is the local geodatabase one, so the key is set after
        // the URL constructor; setApiKey can replace it later.
        mClosestFacilityTaskImpl = new ClosestFacilityTaskImpl(url);
        mClosestFacilityTaskImpl.setApiKey(apiKey);
        mClosestFacilityTaskImpl.setResourceProvider(ResourceProvider.INSTANCE.getInternal());
    }

    /**
     * Initializes a new ClosestFacilityTask with a TransportationNetworkDataset.
     *
     * @param transportationNetworkDataset the transportation network dataset for the ClosestFacilityTask
     */
    public ClosestFacilityTask(TransportationNetworkDataset transportationNetworkDataset) {
        // Builds a task over a local dataset; getTransportationNetworkDataset returns it, and
        // URL-built tasks return null there.
        mClosestFacilityTaskImpl = new ClosestFacilityTaskImpl(transportationNetworkDataset);
        mClosestFacilityTaskImpl.setResourceProvider(ResourceProvider.INSTANCE.getInternal());
    }

    /**
     * Gets information about the closest facility network analysis service.
     * This method is usually used as a convenient way to view network-specific information such as valid travel
     * modes, or a list of accumulate attributes when populating closest facility parameters.
     *
     * @return the ClosestFacilityTaskInfo of the ClosestFacilityTask
     */
    public final ClosestFacilityTaskInfo getClosestFacilityTaskInfo() {
        // The info comes from the implementation; callers should expect it only after the task has
        // loaded.
        return mClosestFacilityTaskImpl.getClosestFacilityTaskInfo();
    }

    /**
     * Asynchronously creates a default ClosestFacilityParameters.
     *
     * @return a ListenableFuture to a ClosestFacilityParameters with the default parameters as stored in the service
     */
    public final ListenableFuture<ClosestFacilityParameters> createDefaultParametersAsync() {
        return mClosestFacilityTaskImpl.createDefaultParametersAsync();
    }

    /**
     * Asynchronously solves a closest facility task with the given ClosestFacilityParameters.
     *
     * @param parameters The ClosestFacilityParameters defining the task to solve
     * @return a ListenableFuture to the result of solving a closest facility task using the specified parameters
     */
    public final ListenableFuture<ClosestFacilityResult> solveClosestFacilityAsync(
            final ClosestFacilityParameters parameters) {
        // The parameters go to the implementation unchecked; any validation happens there or in
        // the returned future.
        return mClosestFacilityTaskImpl.solveClosestFacilityAsync(parameters);
    }

    /**
     * Gets the local transportation network dataset being used by this ClosestFacilityTask.
     *
     * @return the local TransportationNetworkDataset if the task was locally constructed, null otherwise
     */
    public final TransportationNetworkDataset getTransportationNetworkDataset() {
        return mClosestFacilityTaskImpl.getTransportationNetworkDataset();
    }

    // load-related members

    @Override
    public final ArcGISRuntimeException getLoadError() {
        return mClosestFacilityTaskImpl.getLoadError();
    }

    @Override
    public final LoadStatus getLoadStatus() {
        return mClosestFacilityTaskImpl.getLoadStatus();
    }

    @Override
    public final void loadAsync() {
        // Loading, retrying and cancelling all go through the implementation, which holds the load
        // state reported by the status getters and properties.
        mClosestFacilityTaskImpl.loadAsync();
    }

    @Override
    public final void retryLoadAsync() {
        mClosestFacilityTaskImpl.retryLoadAsync();
    }

    @Override
    public final void cancelLoad() {
        mClosestFacilityTaskImpl.cancelLoad();
    }

    @Override
    public final void addDoneLoadingListener(Runnable listener) {
        // Listeners are registered on the implementation, so they fire for load events of this
        // task.
        mClosestFacilityTaskImpl.addDoneLoadingListener(listener);
    }

    @Override
    public final boolean removeDoneLoadingListener(Runnable listener) {
        return mClosestFacilityTaskImpl.removeDoneLoadingListener(listener);
    }

    @Override
    public final void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        mClosestFacilityTaskImpl.addLoadStatusChangedListener(listener);
    }

    @Override
    public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
        return mClosestFacilityTaskImpl.removeLoadStatusChangedListener(listener);
    }

    @Override
    public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
        // This JavaFX property reflects the same load status as getLoadStatus.
        return mClosestFacilityTaskImpl.loadStatusProperty();
    }

    @Override
    public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
        return mClosestFacilityTaskImpl.loadErrorProperty();
    }

    // RemoteResource implementation

    @Override
    public final Credential getCredential() {
        return mClosestFacilityTaskImpl.getCredential();
    }

    @Override
    public final void setCredential(Credential credential) {
        // The credential is stored on the implementation and applies to the requests it makes.
        mClosestFacilityTaskImpl.setCredential(credential);
    }

    @Override
    public final RequestConfiguration getRequestConfiguration() {
        return mClosestFacilityTaskImpl.getRequestConfiguration();
    }

    @Override
    public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        mClosestFacilityTaskImpl.setRequestConfiguration(requestConfiguration);
    }

    @Override
    public final String getUri() {
        return mClosestFacilityTaskImpl.getUri();
    }

    // ApiKeyResource implementation

    /**
     * Gets the API key used to authorize usage of the closest facility task.
     *
     * @return the API key to be used to authorize the use of the routing service
     */
    @Override
    public final String getApiKey() {
        return mClosestFacilityTaskImpl.getApiKey();
    }

    /**
     * Sets the API key to authorize the use of this routing service.
     *
     * @param apiKey the API key to set
     */
    @Override
    public final void setApiKey(String apiKey) {
        // Replaces the key given to the constructor, if any.
        mClosestFacilityTaskImpl.setApiKey(apiKey);
    }
}
