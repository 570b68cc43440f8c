package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.handler.request.HeadersAndBytesRequest;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreHTTPOperation;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestType;
import com.esri.arcgisruntime.internal.jni.CoreServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.ArrayList;
import java.util.List;

/**
 * Synchronizes data from a network service.
 */
public final class ServiceFeatureTable extends ArcGISFeatureTable implements ApiKeyResource, RemoteResource {
  /**
   * Wrappers built by the cache are made with addToCache false, since the cache itself registers
   * the wrapper it creates.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreServiceFeatureTable, ServiceFeatureTable> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreServiceFeatureTable, ServiceFeatureTable>() {

    @Override
    public ServiceFeatureTable wrap(CoreServiceFeatureTable reference) {
      return new ServiceFeatureTable(reference, null, false);
    }
  };

  /**
   * Keeps one wrapper per internal table, so createFromInternal hands back the same object, with
   * its credential and settings, while that wrapper is still reachable.
   */
  private static final WeakRefWrapperCache<CoreServiceFeatureTable, ServiceFeatureTable> WRAPPER_CACHE = new WeakRefWrapperCache<>(
      WRAPPER_CALLBACK);

  private final CoreServiceFeatureTable mCoreServiceFeatureTable;
  private final RequestHandler mRequestHandler = new RequestHandler();
  private final List<CoreRequest> mPendingRequests = new ArrayList<>();

  private final ApiKeyResourceImpl mApiKeyResourceImpl;

  private Envelope mExtent;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private Item mItem;
  private ServiceGeodatabase mServiceGeodatabase;

  /**
   * Factory method for creating ServiceFeatureTable instances with
   * CoreServiceFeatureTable instances.
   * 
   * @param coreServiceFeatureTable the internal table to wrap
   * @return new instance of ServiceFeatureTable if coreServiceFeatureTable is
   *         not null, null if coreServiceFeatureTable is null
   */
  public static ServiceFeatureTable createFromInternal(CoreServiceFeatureTable coreServiceFeatureTable) {
    if (coreServiceFeatureTable != null) {
      // May return a wrapper made earlier by a public constructor, since those add themselves to
      // this cache.
      return WRAPPER_CACHE.getWrapper(coreServiceFeatureTable);
    } else {
      return null;
    }
  }

  /**
   * Creates a service feature table with the specified URI.
   */
  public ServiceFeatureTable(String uri) {
    this(validateAndCreateCoreTable(uri), null, true);
  }

  /**
   * Creates a child table of the specified service feature table that will
   * represent feature data according to the specified relationship information.
   */
  public ServiceFeatureTable(ServiceFeatureTable table, RelationshipInfo relationship) {
    this(validateAndCreateCoreTable(table, relationship), null, true);
  }

  /**
   * Creates a service feature table from the specified portalItem and layerId.
   * 
   * @throws IllegalArgumentException if portalItem is null
   */
  public ServiceFeatureTable(PortalItem portalItem, long layerId) {
    this(validateAndCreateCoreTable(portalItem, layerId), portalItem, true);
  }

  @Override
  public final String getUri() {
    return mCoreServiceFeatureTable.getURI();
  }

  @Override
  public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public final RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public final void setCredential(Credential credential) {
    mCredential = credential;
    // The credential is also passed to the service geodatabase, if one exists, so requests made
    // through it use the same credential.
    if (mServiceGeodatabase != null) {
      mServiceGeodatabase.setCredential(credential);
    }
  }

  @Override
  public final Credential getCredential() {
    return mCredential;
  }

  @Override
  public final String getApiKey() {
    return mApiKeyResourceImpl.getApiKey();
  }

  @Override
  public final void setApiKey(String apiKey) {
    // The key is held by the core table, so it applies to the requests the core table makes.
    mApiKeyResourceImpl.setApiKey(apiKey);
  }

  private static CoreServiceFeatureTable validateAndCreateCoreTable(String uri) {
    Check.throwIfNullOrEmpty(uri, "uri");

    return new CoreServiceFeatureTable(uri);
  }

  private static CoreServiceFeatureTable validateAndCreateCoreTable(ServiceFeatureTable serviceFeatureTable,
      RelationshipInfo relationshipInfo) {
    Check.throwIfNull(serviceFeatureTable, "table");
    Check.throwIfNull(relationshipInfo, "relationshipInfo");

    return new CoreServiceFeatureTable(serviceFeatureTable.getInternal(), relationshipInfo.getInternal());
  }

  private static CoreServiceFeatureTable validateAndCreateCoreTable(PortalItem portalItem, long layerId) {
    Check.throwIfNull(portalItem, "portalItem");
    return new CoreServiceFeatureTable(portalItem.getInternal(), layerId);
  }

  /**
   * Public constructors pass addToCache true so that later createFromInternal calls on the same
   * internal table return this object.
   */
  ServiceFeatureTable(CoreServiceFeatureTable coreServiceFeatureTable, PortalItem portalItem, boolean addToCache) {
    super(coreServiceFeatureTable);
    mCoreServiceFeatureTable = coreServiceFeatureTable;
    // A given portal item is kept as it is; otherwise the item is read from the internal table and
    // may be null.
    if (portalItem == null) {
      // initialize the item from the core table
      mItem = CoreTypeConverterUtil.convertToPublic(mCoreServiceFeatureTable.getItem());
    } else {
      mItem = portalItem;
    }
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, coreServiceFeatureTable);
    }
    // Runs after the field assignments above; getServiceGeodatabase reads mCoreServiceFeatureTable
    // and mCredential, and mCredential is still null at this point.
    mApiKeyResourceImpl = new ApiKeyResourceImpl(coreServiceFeatureTable);
    // this will initialize the service geodatabase field
    getServiceGeodatabase();
  }

  /**
   * Creates a service feature table associated with the specified portal item.
   *
   * @throws IllegalArgumentException if portalItem is null
   */
  public ServiceFeatureTable(PortalItem portalItem) {
    this(createCore(portalItem), portalItem, true);
  }

  private static CoreServiceFeatureTable createCore(PortalItem portalItem) {
    Check.throwIfNull(portalItem, "portalItem");
    return new CoreServiceFeatureTable(portalItem.getInternal());
  }

  /**
   * Gets the CoreServiceFeatureTable wrapped by this ServiceFeatureTable.
   */
  @Override
  public final CoreServiceFeatureTable getInternal() {
    return mCoreServiceFeatureTable;
  }

  /**
   * Gets the buffer factor to be used to expand envelopes in map or scene view
   * when populating particular caches of
   * {@link FeatureRequestMode#ON_INTERACTION_CACHE} or
   * {@link FeatureRequestMode#MANUAL_CACHE} request modes.
   * 
   * @see #getFeatureRequestMode()
   * @see FeatureRequestMode#ON_INTERACTION_CACHE
   * @see FeatureRequestMode#MANUAL_CACHE
   */
  public final double getBufferFactor() {
    return mCoreServiceFeatureTable.getBufferFactor();
  }

  /**
   * Sets the buffer factor to be used to expand envelopes in map or scene view
   * when populating particular caches of
   * {@link FeatureRequestMode#ON_INTERACTION_CACHE} or
   * {@link FeatureRequestMode#MANUAL_CACHE} request modes.
   * 
   * @see #getFeatureRequestMode()
   * @see FeatureRequestMode#ON_INTERACTION_CACHE
   * @see FeatureRequestMode#MANUAL_CACHE
   */
  public final void setBufferFactor(double factor) {
    mCoreServiceFeatureTable.setBufferFactor(factor);
  }

  @Override
  public final Envelope getExtent() {
    // The extent is read once and cached; later changes to the internal extent are not reflected.
    if (mExtent == null) {
      mExtent = Envelope.createFromInternal(mCoreServiceFeatureTable.getExtent());
    }
    return mExtent;
  }

  /**
   * Gets the current feature request mode. This can be
   * {@link FeatureRequestMode#MANUAL_CACHE},
   * {@link FeatureRequestMode#ON_INTERACTION_CACHE}, or
   * {@link FeatureRequestMode#ON_INTERACTION_NO_CACHE}.
   */
  public final FeatureRequestMode getFeatureRequestMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreServiceFeatureTable.getFeatureRequestMode());
  }

  /**
   * Sets the current feature request mode. This can be
   * {@link FeatureRequestMode#MANUAL_CACHE},
   * {@link FeatureRequestMode#ON_INTERACTION_CACHE}, or
   * {@link FeatureRequestMode#ON_INTERACTION_NO_CACHE}.
   *
   * 
   * @param featureRequestMode next feature request mode
   * @throws IllegalArgumentException if featureRequestMode is null
   * 
   * @see #getFeatureRequestMode()
   * @see FeatureRequestMode#MANUAL_CACHE
   * @see FeatureRequestMode#ON_INTERACTION_CACHE
   * @see FeatureRequestMode#ON_INTERACTION_NO_CACHE
   */
  public final void setFeatureRequestMode(FeatureRequestMode featureRequestMode) {
    // Checked here because the converter below receives the value directly.
    if (featureRequestMode == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "featureRequestMode"));
    }
    mCoreServiceFeatureTable.setFeatureRequestMode(CoreTypeConverterUtil.convertToInternal(featureRequestMode));
  }

  public final ListenableFuture<List<FeatureEditResult>> applyEditsAsync() {
    return new CoreTaskListenableFuture<List<FeatureEditResult>>(mCoreServiceFeatureTable.applyEdits()) {

      @Override
      protected List<FeatureEditResult> convertElement(CoreElement element) {
        return UnmodifiableListImpl.<FeatureEditResult>createFromInternal(element.getValueAsArray());
      }
    };
  }

  public final void clearCache(boolean hydrated) {
    mCoreServiceFeatureTable.clearCache(hydrated);
  }

  public final ListenableFuture<FeatureQueryResult> populateFromServiceAsync(QueryParameters query, boolean clearCache,
      Iterable<String> outFields) {
    if (query == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "query"));
    }
    // Populating is only allowed in manual cache mode; any other mode gives an
    // IllegalStateException before any request is made.
    if (getFeatureRequestMode() != FeatureRequestMode.MANUAL_CACHE) {
      throw new IllegalStateException("populateFromServiceAsync should be called only in MANUAL_CACHE mode.");
    }
    // A null outFields is passed on to the converter unchanged.
    CoreVector coreVector = CoreCollectionTypeConverterUtil.convertToInternal(outFields, String.class);

    return new CoreTaskListenableFuture<FeatureQueryResult>(
        mCoreServiceFeatureTable.populateFromService(query.getInternal(), clearCache, coreVector)) {
      @Override
      protected FeatureQueryResult convertElement(CoreElement element) {
        return FeatureQueryResult.createFromInternal(element.getValueAsFeatureQueryResult());
      }
    };
  }

  @Override
  public final ListenableFuture<FeatureQueryResult> queryFeaturesAsync(QueryParameters queryParameters) {
    return super.queryFeaturesAsync(queryParameters);
  }

  /**
   * Both arguments are checked for null before any work reaches the internal table.
   */
  public final ListenableFuture<FeatureQueryResult> queryFeaturesAsync(QueryParameters queryParameters,
      QueryFeatureFields queryFields) {
    Check.throwIfNull(queryParameters, "queryParameters");
    Check.throwIfNull(queryFields, "queryFields");
    return new CoreTaskListenableFuture<FeatureQueryResult>(
        mCoreServiceFeatureTable.queryFeaturesWithFieldOptions(queryParameters.getInternal(),
            CoreTypeConverterUtil.convertToInternal(queryFields))) {
      @Override
      protected FeatureQueryResult convertElement(CoreElement element) {
        return FeatureQueryResult.createFromInternal(element.getValueAsFeatureQueryResult());
      }
    };
  }

  /**
   * All three arguments are checked for null before the internal query starts.
   */
  public final ListenableFuture<List<RelatedFeatureQueryResult>> queryRelatedFeaturesAsync(ArcGISFeature feature,
      RelatedQueryParameters relatedQueryParameters, QueryFeatureFields queryFields) {
    Check.throwIfNull(feature, "feature");
    Check.throwIfNull(relatedQueryParameters, "relatedQueryParameters");
    Check.throwIfNull(queryFields, "queryFields");
    return new CoreTaskListenableFuture<List<RelatedFeatureQueryResult>>(
        mCoreServiceFeatureTable.queryRelatedFeaturesWithFieldOptions(feature.getInternal(),
            relatedQueryParameters.getInternal(), CoreTypeConverterUtil.convertToInternal(queryFields))) {
      @Override
      protected List<RelatedFeatureQueryResult> convertElement(CoreElement element) {
        return UnmodifiableListImpl.<RelatedFeatureQueryResult>createFromInternal(element.getValueAsArray());
      }
    };
  }

  public final void setDefinitionExpression(String definitionExpression) {
    mCoreServiceFeatureTable.setDefinitionExpression(definitionExpression);
  }

  public final String getDefinitionExpression() {
    return mCoreServiceFeatureTable.getDefinitionExpression();
  }

  public final String getGeodatabaseVersion() {
    return mCoreServiceFeatureTable.getGeodatabaseVersion();
  }

  public final void setGeodatabaseVersion(String version) {
    mCoreServiceFeatureTable.setGeodatabaseVersion(version);
  }

  public final Item getItem() {
    // Only null when the constructor found no item on the internal table, so the read is tried
    // again here.
    if (mItem == null) {
      mItem = CoreTypeConverterUtil.convertToPublic(mCoreServiceFeatureTable.getItem());
    }
    return mItem;
  }

  public final ListenableFuture<Void> undoLocalEditsAsync() {
    return new CoreTaskListenableFuture<Void>(mCoreServiceFeatureTable.undoLocalEdits()) {

      @Override
      protected Void convertElement(CoreElement element) {
        return null;
      }
    };
  }

  /**
   * Loads or refreshes the given features. Once the operation is done, each
   * feature object is refreshed.
   * 
   * @param features the features to load or refresh
   * @return a ListenableFuture that completes when the features have been
   *         loaded or refreshed
   * @throws IllegalArgumentException if given features is null
   */
  public final ListenableFuture<Void> loadOrRefreshFeaturesAsync(Iterable<Feature> features) {
    Check.throwIfNull(features, "features");

    CoreVector coreFeatures = CoreCollectionTypeConverterUtil.convertToInternal(features, Feature.class);

    CoreTaskListenableFuture<Void> future = new CoreTaskListenableFuture<Void>(
        mCoreServiceFeatureTable.loadOrRefreshFeatures(coreFeatures)) {

      @Override
      protected Void convertElement(CoreElement element) {
        return null;
      }
    };
    // Runs once the load finishes and refreshes each passed wrapper, so callers see the new
    // values. The same iterable is walked a second time, so it must yield the same features again.
    future.setDoneListenerInternal(new Runnable() {

      @Override
      public void run() {
        // refresh all the feature objects
        for (Feature feature : features) {
          feature.refresh();
        }
      }

    });

    return future;
  }

  /**
   * Gets the service geodatabase of this table, or {@code null} if there is
   * none.
   */
  public final ServiceGeodatabase getServiceGeodatabase() {
    // A table without a service geodatabase keeps null here, so the internal table is asked again
    // on every call.
    if (mServiceGeodatabase == null) {
      mServiceGeodatabase = ServiceGeodatabase.createFromInternal(mCoreServiceFeatureTable.getServiceGeodatabase());
      // if the service geodatabase is not null, set the credentials on it if
      // it's available
      if (mServiceGeodatabase != null && mCredential != null) {
        mServiceGeodatabase.setCredential(mCredential);
      }
    }
    return mServiceGeodatabase;
  }

  /**
   * Enumeration of feature request mode.
   */
  public enum FeatureRequestMode {

    /**
     * Undefined feature request mode
     */
    UNDEFINED,

    /**
     * Manual cache request mode.
     * <p>
     * The cache is populated by calling
     * {@link ServiceFeatureTable#populateFromServiceAsync(QueryParameters, boolean, Iterable)}.
     */
    MANUAL_CACHE,

    /**
     * On interaction cache request mode.
     * <p>
     * Features will be cached after they have been requested.
     */
    ON_INTERACTION_CACHE,

    /**
     * On interaction no cache request mode.
     * <p>
     * Features will not be cached.
     */
    ON_INTERACTION_NO_CACHE
  }

  /**
   * Enumeration used to generate a ListenableFuture for
   * {@link ServiceFeatureTable#queryFeaturesAsync
   * queryFeaturesAsync(QueryParameters, QueryFeatureFields)}.
   */
  public enum QueryFeatureFields {

    /**
     * Query returns feature IDs only.
     */
    IDS_ONLY,

    /**
     * Query returns only the engine required fields.
     */
    MINIMUM,

    /**
     * Query returns all the fields of the feature.
     */
    LOAD_ALL
  }

  @Override
  protected final void onRequestRequired(CoreRequest coreRequest) {
    CoreHTTPOperation method = coreRequest.getHTTPOperation();
    // Multipart posts, raw posts and file requests go to the request handler; all other requests
    // are sent as a header-and-bytes request.
    if (method == CoreHTTPOperation.MULTIPARTPOST || method == CoreHTTPOperation.RAWPOST
        || coreRequest.getObjectType() == CoreRequestType.FILEREQUEST) {
      mRequestHandler.executeRequestAsyncIncludeTokenWhenUnsecured(coreRequest, this);
    } else {
      ListenableFuture executeFuture = null;
      try {
        HeadersAndBytesRequest request = new HeadersAndBytesRequest(coreRequest, this, coreRequest.getURI(),
            CoreCollectionTypeConverterUtil.convertToPublic(coreRequest.getParameters()),
            coreRequest.getHTTPOperation() == CoreHTTPOperation.POST);
        // A token is also sent to endpoints that do not report themselves as secured.
        request.setUseAuthTypeTokenWhenUnsecured(true);
        ListenableFuture future = request.executeAsync();
        HeadersAndBytesRequest.addResponseHandler(future, coreRequest);
        executeFuture = future;
      } catch (Exception e) {
        // Any failure while building or sending the request is passed back to the internal request
        // as an error response with status -1, so it does not wait forever.
        coreRequest.handleResponseWithResponse(null, "", "", RequestableUtil.HTTP_CODE_REQUEST_FAILED_NONRECOVERABLE, e, null);
        return;
      }
      // Always true here, because the catch block returns; the completed request is tracked
      // through mPendingRequests until it finishes.
      if (executeFuture != null) {
        RequestableUtil.handleRequestCompletion(coreRequest, executeFuture, mPendingRequests);
      }
    }
  }
}
