package com.esri.arcgisruntime.ogc.wfs;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreWFSService;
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
 * A Web Feature Service. Once loaded, it gives access to general information about the service as well as
 * information about the individual layers.
 */
public final class WfsService implements RemoteResource, Loadable {
	/**
	 * The wrapper holds no service state of its own beyond caches and settings; URL, parameters
	 * and service info are read from this internal object.
	 */
	private final CoreWFSService mCoreWfsService;
	private final LoadableImpl mLoadableImpl;
	private Credential mCredential;
	private RequestConfiguration mRequestConfiguration;
	private WfsServiceInfo mWfsServiceInfo;
	/**
	 * One handler per service, so every request raised by the internal load is run with this
	 * service's credential and request configuration.
	 */
	private final RequestHandler mRequestHandler = new RequestHandler();
	private DictionaryImpl<String, String> mCustomParameters;

	/**
	 * Constructs a WFS service instance with the given URL.
	 * <p>
	 * To pass authenticated credentials with the request, use {@link WfsService#setCredential(Credential)}.
	 *
	 * @param url the URL for the Web Feature Service
	 */
	public WfsService(String url) {
		this(createCoreWfsService(url));
	}

	/**
	 * Runs before the private constructor, so a null or empty URL throws before any internal
	 * service is created.
	 */
	private static CoreWFSService createCoreWfsService(String url) {
		Check.throwIfNullOrEmpty(url, "url");
		return new CoreWFSService(url);
	}

	/**
	 * Constructs a public WFS service instance from an internal WFS service instance.
	 *
	 * @param coreWfsService the internal WFS service instance
	 */
	private WfsService(CoreWFSService coreWfsService) {
		mCoreWfsService = coreWfsService;
		// The lambda routes each request the internal load needs back to this instance; it
		// captures this before the constructor has returned.
		mLoadableImpl = new LoadableImpl(this, mCoreWfsService, request -> onRequestRequired(request));
	}

	/**
	 * Constructs a public WFS service instance from an internal WFS service instance.
	 *
	 * @param coreWfsService the internal WFS service instance
	 * @return a public WFS service instance, or null if the internal instance is null
	 */
	public static WfsService createFromInternal(CoreWFSService coreWfsService) {
		if (coreWfsService != null) {
			return new WfsService(coreWfsService);
		}
		return null;
	}

	/**
	 * Returns the information parsed from the associated GetCapabilities response.
	 *
	 * @return the general properties and layer information of the service
	 */
	public final WfsServiceInfo getServiceInfo() {
		// Cached on the first call, but only once a non-null value arrives; while the internal
		// info is still null, each call asks again, so calling before loading is not locked into
		// null.
		if (mWfsServiceInfo == null) {
			mWfsServiceInfo = WfsServiceInfo.createFromInternal(mCoreWfsService.getServiceInfo());
		}
		return mWfsServiceInfo;
	}

	/**
	 * Returns a collection of custom query parameters that will be appended to the query URL.
	 * This may be useful for specifying non-standard parameters.
	 *
	 * @return A collection of custom query parameters.
	 */
	public final Map<String, String> getCustomParameters() {
		// Wrapped once and cached, so callers share one map; the same object is returned for every
		// later call.
		if (mCustomParameters == null) {
			mCustomParameters = new DictionaryImpl<>(mCoreWfsService.getCustomParameters());
		}
		return mCustomParameters;
	}

	/**
	 * Returns the associated URI for this service.
	 *
	 * @return the URL for the service
	 */
	@Override
	public final String getUri() {
		return mCoreWfsService.getURL();
	}

	@Override
	public final LoadStatus getLoadStatus() {
		return mLoadableImpl.getLoadStatus();
	}

	@Override
	public final ArcGISRuntimeException getLoadError() {
		return mLoadableImpl.getLoadError();
	}

	@Override
	public final void cancelLoad() {
		mLoadableImpl.cancelLoad();
	}

	@Override
	public final void loadAsync() {
		mLoadableImpl.loadAsync();
	}

	@Override
	public final void retryLoadAsync() {
		mLoadableImpl.retryLoadAsync();
	}

	@Override
	public final void addDoneLoadingListener(Runnable runnable) {
		mLoadableImpl.addDoneLoadingListener(runnable);
	}

	@Override
	public final boolean removeDoneLoadingListener(Runnable runnable) {
		return mLoadableImpl.removeDoneLoadingListener(runnable);
	}

	@Override
	public final void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
		mLoadableImpl.addLoadStatusChangedListener(listener);
	}

	@Override
	public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
		return mLoadableImpl.removeLoadStatusChangedListener(listener);
	}

	@Override
	public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
		return mLoadableImpl.loadStatusProperty();
	}

	@Override
	public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
		return mLoadableImpl.loadErrorProperty();
	}

	/**
	 * Gets the credential for authentication with secured services associated with this WFS service.
	 *
	 * @return The credential for authentication with secured services associated with this WFS service.
	 */
	@Override
	public final Credential getCredential() {
		return mCredential;
	}

	/**
	 * Sets the credential for authentication with secured services associated with this WFS service.
	 *
	 * @param credential The credential for authentication with secured services associated with this WFS service.
	 */
	@Override
	public final void setCredential(Credential credential) {
		mCredential = credential;
	}

	/**
	 * Returns the customizable request configuration for HTTP network requests.
	 *
	 * @return the request configuration for HTTP network requests
	 */
	@Override
	public final RequestConfiguration getRequestConfiguration() {
		return mRequestConfiguration;
	}

	/**
	 * Sets the customizable request configuration for HTTP network requests.
	 *
	 * @param config the request configuration for HTTP network requests
	 */
	@Override
	public final void setRequestConfiguration(RequestConfiguration config) {
		mRequestConfiguration = config;
	}

	/**
	 * Runs asynchronously; the credential and configuration in effect when the handler runs are
	 * the ones applied.
	 */
	private void onRequestRequired(CoreRequest coreRequest) {
		mRequestHandler.executeRequestAsync(coreRequest, this);
	}
}
