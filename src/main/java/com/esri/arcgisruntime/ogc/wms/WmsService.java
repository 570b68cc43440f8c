package com.esri.arcgisruntime.ogc.wms;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreWMSService;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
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
 * A WmsService wraps the information provided in a Web Map Service GetCapabilities response, giving access to the
 * service information, the service version and the custom parameters of the service.
 *
 * @see WmsServiceInfo
 * @see WmsLayerInfo
 * @see WmsVersion
 */
public final class WmsService implements RemoteResource, Loadable {
	/**
	 * Load state, URL, version and service info all come from this internal service; this class
	 * adds only settings and caches.
	 */
	private final CoreWMSService mCoreWmsService;
	private final LoadableImpl mLoadableImpl;
	/**
	 * Null unless set; read when requests are executed by the handler.
	 */
	private Credential mCredentials;
	private RequestConfiguration mRequestConfiguration;
	private DictionaryImpl<String, String> mCustomParameters;
	private WmsServiceInfo mWmsServiceInfo;
	/**
	 * One handler per service, so requests from the internal load carry this service's credential
	 * and configuration.
	 */
	private final RequestHandler mRequestHandler = new RequestHandler();

	/**
	 * Constructs a WMS service instance with the given URL.
	 * <p>
	 * To pass authenticated credentials with the request, use {@link WmsService#setCredential(Credential)}.
	 *
	 * @param sourceUri the URL for the Web Map Service
	 */
	public WmsService(String sourceUri) {
		this(createCoreWmsService(sourceUri));
	}

	/**
	 * Validates before the private constructor runs, so a null or empty URI throws and no internal
	 * service is made; the check reports the name "url".
	 */
	private static CoreWMSService createCoreWmsService(String sourceUri) {
		Check.throwIfNullOrEmpty(sourceUri, "url");
		return new CoreWMSService(sourceUri);
	}

	/**
	 * Constructs a public WMS service instance from the given internal instance.
	 *
	 * @param coreWmsService the internal WMS service
	 */
	private WmsService(CoreWMSService coreWmsService) {
		mCoreWmsService = coreWmsService;
		// Each request the internal load raises is routed to onRequestRequired; the lambda
		// captures this during construction.
		mLoadableImpl = new LoadableImpl(this, mCoreWmsService, request -> onRequestRequired(request));
	}

	/**
	 * Constructs a public WMS service instance from the given internal instance.
	 *
	 * @param coreWmsService the internal WMS service
	 * @return a public WMS service, or null if the internal instance is null
	 */
	public static WmsService createFromInternal(CoreWMSService coreWmsService) {
		// A null internal instance yields null rather than a wrapper around nothing.
		if (coreWmsService != null) {
			return new WmsService(coreWmsService);
		}
		return null;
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
	 * Returns the WMS service URL.
	 *
	 * @return the WMS service URL
	 */
	@Override
	public final String getUri() {
		return mCoreWmsService.getURL();
	}

	/**
	 * Gets the credential for authentication with secured services associated with this WMS service.
	 * Otherwise, this is null.
	 *
	 * @return the credential for authentication with secured services
	 */
	@Override
	public final Credential getCredential() {
		return mCredentials;
	}

	/**
	 * Sets the credential for authentication with secured services associated with this WMS service.
	 *
	 * @param credential the credential to associate with the service resource
	 */
	@Override
	public final void setCredential(Credential credential) {
		mCredentials = credential;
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
	 * @param requestConfiguration the request configuration for HTTP network requests
	 */
	@Override
	public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
		mRequestConfiguration = requestConfiguration;
	}

	/**
	 * Returns the collection of custom query parameters that will be appended to request URLs.
	 * This may be useful for specifying non-standard parameters.
	 *
	 * @return the collection of custom query parameters
	 */
	public final Map<String, String> getCustomParameters() {
		if (mCustomParameters == null) {
			// Wrapped once and cached, so edits made through any returned map go to the same
			// instance.
			mCustomParameters = new DictionaryImpl<>(mCoreWmsService.getCustomParameters());
		}
		return mCustomParameters;
	}

	/**
	 * Returns a WmsServiceInfo object describing service-wide properties and the list of WMS layers.
	 *
	 * @return a WmsServiceInfo object describing service-wide properties and the list of WMS layers
	 */
	public final WmsServiceInfo getServiceInfo() {
		if (mWmsServiceInfo == null) {
			// Cached only once non-null; before loading completes, calls keep asking the internal
			// service.
			mWmsServiceInfo = WmsServiceInfo.createFromInternal(mCoreWmsService.getServiceInfo());
		}
		return mWmsServiceInfo;
	}

	/**
	 * Returns the specific WMS standard followed by this WMS resource.
	 *
	 * @return specific WMS standard followed by this WMS resource
	 */
	public final WmsVersion getVersion() {
		// Converted on every call and not cached.
		return CoreTypeConverterUtil.convertToPublic(mCoreWmsService.getVersion());
	}

	/**
	 * Runs asynchronously with the credential and configuration current when the handler executes.
	 */
	private void onRequestRequired(CoreRequest coreRequest) {
		mRequestHandler.executeRequestAsync(coreRequest, this);
	}
}
