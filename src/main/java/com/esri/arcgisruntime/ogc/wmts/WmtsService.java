package com.esri.arcgisruntime.ogc.wmts;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreWMTSService;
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
 * A WmtsService wraps the information provided in a Web Map Tile Service GetCapabilities response, giving access to
 * the service information and the custom parameters of the service.
 *
 * @see WmtsServiceInfo
 * @see WmtsLayerInfo
 */
public final class WmtsService implements RemoteResource, Loadable {
	private final CoreWMTSService mCoreWmtsService;
	private final LoadableImpl mLoadableImpl;
	private Credential mCredential;
	private RequestConfiguration mRequestConfiguration;
	private DictionaryImpl<String, String> mCustomParameters;
	private WmtsServiceInfo mWmtsServiceInfo;
	/**
	 * One handler per service, so requests from the internal load carry this service's credential
	 * and configuration.
	 */
	private final RequestHandler mRequestHandler = new RequestHandler();

	/**
	 * Constructs a WMTS service instance with the given URL.
	 *
	 * @param sourceUri the URL for the Web Map Tile Service
	 */
	public WmtsService(String sourceUri) {
		// The URL check sits in a static helper because the delegating this(...) call must come
		// first; it rejects a null or empty URL before any native object exists.
		this(createCoreWmtsService(sourceUri));
	}

	private static CoreWMTSService createCoreWmtsService(String sourceUri) {
		Check.throwIfNullOrEmpty(sourceUri, "url");
		return new CoreWMTSService(sourceUri);
	}

	/**
	 * Both creation paths share this constructor, and every native request raised while loading is
	 * routed to onRequestRequired.
	 */
	private WmtsService(CoreWMTSService coreWmtsService) {
		mCoreWmtsService = coreWmtsService;
		mLoadableImpl = new LoadableImpl(this, mCoreWmtsService, request -> onRequestRequired(request));
	}

	/**
	 * Constructs a public WMTS service instance from the given internal instance.
	 *
	 * @param coreWmtsService the internal WMTS service
	 * @return a public WMTS service, or null if the internal instance is null
	 */
	public static WmtsService createFromInternal(CoreWMTSService coreWmtsService) {
		// A null native service yields null rather than a wrapper around nothing.
		return coreWmtsService != null ? new WmtsService(coreWmtsService) : null;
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
	 * Returns the WMTS service URL.
	 *
	 * @return the WMTS service URL
	 */
	@Override
	public final String getUri() {
		// Read from the native service on each call, so it always matches the URL the native
		// object holds.
		return mCoreWmtsService.getURL();
	}

	@Override
	public final Credential getCredential() {
		return mCredential;
	}

	@Override
	public final void setCredential(Credential credential) {
		// Only stored here; each native request passes this service to the handler, so later
		// requests see the new value.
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

	/**
	 * Returns the collection of custom query parameters that will be appended to request URLs.
	 *
	 * @return the collection of custom query parameters
	 */
	public final Map<String, String> getCustomParameters() {
		// The map is wrapped on the first call, and later calls return the same instance.
		if (mCustomParameters == null) {
			mCustomParameters = new DictionaryImpl<>(mCoreWmtsService.getCustomParameters());
		}
		return mCustomParameters;
	}

	/**
	 * Returns a WmtsServiceInfo object describing service-wide properties, the layers and the tile matrix sets.
	 *
	 * @return a WmtsServiceInfo object, or null if the service is not loaded
	 */
	public final WmtsServiceInfo getServiceInfo() {
		// A null result is not cached, so a call made before loading finishes does not stop later
		// calls from returning the info once it exists.
		if (mWmtsServiceInfo == null) {
			mWmtsServiceInfo = WmtsServiceInfo.createFromInternal(mCoreWmtsService.getServiceInfo());
		}
		return mWmtsServiceInfo;
	}

	private void onRequestRequired(CoreRequest coreRequest) {
		// This runs asynchronously, so the callback returns before the request completes.
		mRequestHandler.executeRequestAsync(coreRequest, this);
	}
}
