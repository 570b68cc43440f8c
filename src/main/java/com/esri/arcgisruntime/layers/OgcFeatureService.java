package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureService;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import java.util.Map;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Represents an OGC API service. It may require authentication with {@link RemoteResource#setCredential(Credential)
 * setCredential(Credential)} method. It can also be configured with additional
 * {@link RemoteResource#setRequestConfiguration(RequestConfiguration) header information}.
 */
public final class OgcFeatureService implements RemoteResource, Loadable {

    private RequestConfiguration mRequestConfiguration = null;
    private Credential mCredential = null;
    final private RequestHandler mRequestHandler = new RequestHandler();
    private final CoreOGCFeatureService mCoreOGCFeatureService;
    private OgcFeatureServiceInfo mOgcFeatureServiceInfo;
    private CustomParameters mCustomParameters;
    private LoadableImpl mLoadableInner;

    /**
     * Creates a {@code OgcFeatureService} from a given url.
     *
     * @param url to the {@code OgcFeatureService} server
     */
    public OgcFeatureService(String url) {
        // A null or empty url is rejected in createCore before any core object is created.
        this(createCore(url));
    }

    private OgcFeatureService(CoreOGCFeatureService core) {
        mCoreOGCFeatureService = core;
        // Loading goes through LoadableImpl, which calls onRequestRequired whenever the core
        // object needs a network request.
        mLoadableInner = new LoadableImpl(this, mCoreOGCFeatureService, this::onRequestRequired);
    }

    private static CoreOGCFeatureService createCore(String url) {
        Check.throwIfNullOrEmpty(url, "url");
        return new CoreOGCFeatureService(url);
    }

    /**
     * Returns the service information. Returns null if the {@code OgcFeatureService} hasn't been loaded.
     *
     * @return {@link OgcFeatureServiceInfo}
     */
    public final OgcFeatureServiceInfo getServiceInfo() {
        if (mOgcFeatureServiceInfo == null) {
            // Cached only once it is non-null, so calls made before loading return null and are
            // retried on the next call.
            mOgcFeatureServiceInfo = OgcFeatureServiceInfo.createFromInternal(mCoreOGCFeatureService.getServiceInfo());
        }

        return mOgcFeatureServiceInfo;
    }

    /**
     * Returns a map of additional, user defined parameters which will be appended to the requests to this
     * {@code OgcFeatureService}. Keys must not be null or empty.
     *
     * <pre>
     * OgcFeatureService featureService = new OgcFeatureService(yourUrl);
     * featureService.getCustomParameters().put(yourKey, yourCustomParameters);
     * </pre>
     *
     * @return map of custom parameters
     */
    public final Map<String, String> getCustomParameters() {
        if (mCustomParameters == null) {
            // Wrapped in CustomParameters so that null or empty keys are rejected before they
            // reach the core dictionary.
            mCustomParameters = new CustomParameters(mCoreOGCFeatureService.getCustomParameters());
        }

        return mCustomParameters;
    }

    /**
     * Builds a new wrapper and a new LoadableImpl on every call; two calls with the same core
     * object give two different wrappers.
     */
    public static OgcFeatureService createFromInternal(CoreOGCFeatureService coreOGCFeatureService) {
        return coreOGCFeatureService != null ? new OgcFeatureService(coreOGCFeatureService) : null;
    }

    public final CoreOGCFeatureService getInternal() {
        return mCoreOGCFeatureService;
    }

    /**
     * Returns null if no load error has occurred.
     */
    @Override
    public final ArcGISRuntimeException getLoadError() {
        return mLoadableInner.getLoadError();
    }

    /**
     * Returns status of loading of the object.
     *
     * @return load status
     */
    @Override
    public final LoadStatus getLoadStatus() {
        return mLoadableInner.getLoadStatus();
    }

    /**
     * Cancels loading of the object.
     */
    @Override
    public final void cancelLoad() {
        mLoadableInner.cancelLoad();
    }

    /**
     * Calling this method starts an asynchronous operation to load the metadata.
     */
    @Override
    public final void loadAsync() {
        mLoadableInner.loadAsync();
    }

    /**
     * Calling this method reissues loadAsync if the object has failed to load.
     */
    @Override
    public final void retryLoadAsync() {
        mLoadableInner.retryLoadAsync();
    }

    /**
     * Adds a listener that gets notified when the object is done loading.
     *
     * @param listener listener that gets notified when the object is done loading
     */
    @Override
    public final void addDoneLoadingListener(Runnable listener) {
        mLoadableInner.addDoneLoadingListener(listener);
    }

    /**
     * Removes a done loading listener that was added using addDoneLoadingListener(Runnable).
     *
     * @return true if the listener was removed successfully, false otherwise
     */
    @Override
    public final boolean removeDoneLoadingListener(Runnable listener) {
        return mLoadableInner.removeDoneLoadingListener(listener);
    }

    /**
     * Adds a listener to listen for changes to the LoadStatus.
     *
     * @param listener listener that gets notified when the Loadable's LoadStatus changes
     */
    @Override
    public final void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        mLoadableInner.addLoadStatusChangedListener(listener);
    }

    /**
     * Removes a listener that was previously added with
     * addLoadStatusChangedListener(LoadStatusChangedListener).
     *
     * @param listener listener that gets notified when the Loadable's LoadStatus changes
     * @return true if the listener was removed successfully, false otherwise
     */
    @Override
    public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
        return mLoadableInner.removeLoadStatusChangedListener(listener);
    }

    /**
     * Returns the JavaFX loadStatus property.
     *
     * @return load status property of the loadable object
     */
    @Override
    public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
        return mLoadableInner.loadStatusProperty();
    }

    /**
     * Returns the JavaFX loadError property. If any error occurs during the asynchronous load operation, the error gets
     * set on this property.
     *
     * @return load error property of the loadable object
     */
    @Override
    public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
        return mLoadableInner.loadErrorProperty();
    }

    /**
     * Native core calls this method when a request has to be executed for the {@code OgcFeatureService}.
     * @param request data structure holding details required to fulfill the request
     */
    private void onRequestRequired(CoreRequest request) {
        // Requests are run asynchronously and carry this service's credential and request
        // configuration.
        mRequestHandler.executeRequestAsync(request, this);
    }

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
        return mCoreOGCFeatureService.getURL();
    }

    static final class CustomParameters extends DictionaryImpl<String, String> {

        public CustomParameters(CoreDictionary internal) {
            super(internal);
        }

        @Override
        public final String put(String key, String value) {
            // The check runs before the super call, so an invalid key never reaches the core
            // dictionary.
            Check.throwIfNullOrEmpty(key, "key");
            return super.put(key, value);
        }
    }

}
