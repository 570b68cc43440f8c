/*
 * Wraps a core OGC feature collection table as a FeatureTable and RemoteResource. The public
 * constructors validate their input, build the core table and register the new wrapper in
 * WRAPPER_CACHE, so createFromInternal can look it up later by its core object. Network requests
 * raised by the core arrive in onRequestRequired and are passed, together with this table, to a
 * RequestHandler. populateFromServiceAsync converts its arguments to core types and wraps the core
 * task in a future that casts the result element to FeatureQueryResult.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureCollectionTable;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.layers.OgcFeatureCollectionInfo;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;

/**
 * A FeatureTable stored in a collection of OGC API - Features endpoint. A feature of this table corresponds to an item
 * in the collection.
 */
public final class OgcFeatureCollectionTable extends FeatureTable implements RemoteResource {

	/**
	 * Callback given to the cache to build a wrapper from a core table. It passes false so the
	 * private constructor does not call addWrapper for these wrappers.
	 */
	private static final WeakRefWrapperCache.CreateWrapperCallback<CoreOGCFeatureCollectionTable, OgcFeatureCollectionTable> WRAPPER_CALLBACK = table -> new OgcFeatureCollectionTable(
			table, false);
	private static final WeakRefWrapperCache<CoreOGCFeatureCollectionTable, OgcFeatureCollectionTable> WRAPPER_CACHE = new WeakRefWrapperCache<>(
			WRAPPER_CALLBACK);

	private final CoreOGCFeatureCollectionTable mCoreOGCFeatureCollectionTable;

	private final RequestHandler mRequestHandler = new RequestHandler();

	/**
	 * Starts null and only setCredential changes it; nothing in this class passes it to the core
	 * table.
	 */
	private Credential mCredential = null;

	private RequestConfiguration mRequestConfiguration = null;

	public OgcFeatureCollectionTable(OgcFeatureCollectionInfo ogcFeatureCollectionInfo) {
		this(createCore(ogcFeatureCollectionInfo), true);
	}

	public OgcFeatureCollectionTable(String url, String collectionId) {
		this(createCore(url, collectionId), true);
	}

	private static CoreOGCFeatureCollectionTable createCore(OgcFeatureCollectionInfo ogcFeatureCollectionInfo) {
		Check.throwIfNull(ogcFeatureCollectionInfo, "ogcFeatureCollectionInfo");
		return new CoreOGCFeatureCollectionTable(ogcFeatureCollectionInfo.getInternal());
	}

	private static CoreOGCFeatureCollectionTable createCore(String url, String collectionId) {
		// Both url and collectionId are checked before any core object exists, so a null or empty
		// value throws without building a core table.
		Check.throwIfNullOrEmpty(url, "url");
		Check.throwIfNullOrEmpty(collectionId, "collectionId");
		return new CoreOGCFeatureCollectionTable(url, collectionId);
	}

	private OgcFeatureCollectionTable(CoreOGCFeatureCollectionTable coreOGCFeatureCollectionTable, boolean cache) {
		super(coreOGCFeatureCollectionTable);
		mCoreOGCFeatureCollectionTable = coreOGCFeatureCollectionTable;
		// Only the public constructors pass true; wrappers built through the cache callback pass
		// false.
		if (cache) {
			WRAPPER_CACHE.addWrapper(this, mCoreOGCFeatureCollectionTable);
		}
	}

	/**
	 * Sets the feature request mode for this feature table.
	 *
	 * @param featureRequestMode The feature request mode.
	 */
	public void setFeatureRequestMode(ServiceFeatureTable.FeatureRequestMode featureRequestMode) {
		Check.throwIfNull(featureRequestMode, "featureRequestMode");
		mCoreOGCFeatureCollectionTable.setFeatureRequestMode(CoreTypeConverterUtil.convertToInternal(featureRequestMode));
	}

	/**
	 * Gets the feature request mode for this feature table. This request mode is used when requesting data from the
	 * server, and specifies the service-request behavior.
	 *
	 * @return The feature request mode.
	 */
	public ServiceFeatureTable.FeatureRequestMode getFeatureRequestMode() {
		return CoreTypeConverterUtil.convertToPublic(mCoreOGCFeatureCollectionTable.getFeatureRequestMode());
	}

	public ListenableFuture<FeatureQueryResult> populateFromServiceAsync(QueryParameters queryParameters,
			boolean clearCache, List<String> outFields) {

		Check.throwIfNull(queryParameters, "queryParameters");
		// queryParameters must be non-null. outFields is converted to a core vector of strings
		// before the call, and clearCache is passed through unchanged.
		CoreVector coreOutFields = CoreCollectionTypeConverterUtil.convertToInternal(outFields, String.class);

		return new CoreTaskListenableFuture<FeatureQueryResult>(
				mCoreOGCFeatureCollectionTable.populateFromService(queryParameters.getInternal(), clearCache, coreOutFields)) {

			@Override
			protected FeatureQueryResult convertElement(CoreElement coreElement) {
				// The core result element is converted to a public object and then cast, so a
				// result of any other type would raise ClassCastException.
				return (FeatureQueryResult) CoreCollectionTypeConverterUtil.convertToPublic(coreElement);
			}
		};
	}

	/**
	 * {@inheritDoc}
	 *
	 * @hide
	 */
	@Override
	public CoreOGCFeatureCollectionTable getInternal() {
		return mCoreOGCFeatureCollectionTable;
	}

	static public OgcFeatureCollectionTable createFromInternal(
			CoreOGCFeatureCollectionTable coreOGCFeatureCollectionTable) {
		// A null core table yields null; otherwise the wrapper is obtained from WRAPPER_CACHE,
		// keyed by the core table.
		return coreOGCFeatureCollectionTable == null ? null
				: WRAPPER_CACHE.getWrapper(coreOGCFeatureCollectionTable);
	}

	@Override
	protected void onRequestRequired(CoreRequest request) {
		// Hands this table to the handler along with the core request, giving the handler access
		// to its getCredential and getRequestConfiguration.
		mRequestHandler.executeRequestAsync(request, this);
	}

	@Override
	public Credential getCredential() {
		return mCredential;
	}

	@Override
	public void setCredential(Credential credential) {
		mCredential = credential;
	}

	@Override
	public RequestConfiguration getRequestConfiguration() {
		return mRequestConfiguration;
	}

	@Override
	public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
		mRequestConfiguration = requestConfiguration;
	}

	@Override
	public String getUri() {
		// The URI is read from the core table on each call rather than stored here.
		return mCoreOGCFeatureCollectionTable.getURL();
	}
}
