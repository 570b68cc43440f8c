package com.esri.arcgisruntime.ogc.wfs;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.jni.CoreWFSFeatureTable;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

/**
 * Enables you to work with Web Feature Services (WFS).
 */
public final class WfsFeatureTable extends FeatureTable implements RemoteResource {

    private final CoreWFSFeatureTable mCoreWFSFeatureTable;

    private WfsLayerInfo mWfsLayerInfo;
    private SpatialReference mPreferredSpatialReference;
    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;

    private final RequestHandler mRequestHandler = new RequestHandler();

    /**
     * Wrappers made by the cache pass false, because the cache itself records them.
     */
    private static final CreateWrapperCallback<CoreWFSFeatureTable, WfsFeatureTable> WRAPPER_CALLBACK = coreTable -> new WfsFeatureTable(
            coreTable, false);

    /**
     * Weak references keep one wrapper per core table without holding that wrapper alive.
     */
    private static final WeakRefWrapperCache<CoreWFSFeatureTable, WfsFeatureTable> WRAPPER_CACHE = new WeakRefWrapperCache<>(
            WRAPPER_CALLBACK);

    /**
     * addToCache is true for tables built through the public constructors so that
     * createFromInternal later returns this same instance. The cache callback passes false to
     * avoid adding the same wrapper twice.
     */
    private WfsFeatureTable(CoreWFSFeatureTable coreWFSFeatureTable, boolean addToCache) {

        super(coreWFSFeatureTable);
        mCoreWFSFeatureTable = coreWFSFeatureTable;

        if (addToCache) {
            WRAPPER_CACHE.addWrapper(this, coreWFSFeatureTable);
        }
    }

    /**
     * Wraps a core object in a public instance. The same object will always be returned for the same core object.
     *
     * @param coreWFSFeatureTable to wrap
     * @return WfsFeatureTable created from the core object
     */
    public static WfsFeatureTable createFromInternal(CoreWFSFeatureTable coreWFSFeatureTable) {
        // Null in gives null out; otherwise the cached wrapper is returned, or a new one is
        // created and cached.
        if (coreWFSFeatureTable != null) {
            return WRAPPER_CACHE.getWrapper(coreWFSFeatureTable);
        }
        return null;
    }

    @Override
    public CoreWFSFeatureTable getInternal() {
        return mCoreWFSFeatureTable;
    }

    /**
     * Creates a WfsFeatureTable from a URL string pointing to a WFS server. Also provides a name for the layer being
     * accessed.
     *
     * @param serviceUrl url of the WFS server
     * @param layerName name of the Layer being accessed
     * @throws IllegalArgumentException if serviceUrl or layerName are null or empty
     */
    public WfsFeatureTable(String serviceUrl, String layerName) {
        // The arguments are validated in the static helper because checks cannot run before a
        // this(...) call.
        this(createCoreWfsFeatureTable(serviceUrl, layerName), true);
    }

    private static com.esri.arcgisruntime.internal.jni.CoreWFSFeatureTable createCoreWfsFeatureTable(String serviceUrl,
            String layerName) {
        // Empty strings are rejected as well as null. The labels "url" and "tableName" differ from
        // the parameter names.
        Check.throwIfNullOrEmpty(serviceUrl, "url");
        Check.throwIfNullOrEmpty(layerName, "tableName");
        return new CoreWFSFeatureTable(serviceUrl, layerName);
    }

    /**
     * Creates a WfsFeatureTable from a WfsLayerInfo object.
     *
     * @param wfsLayerInfo object that provides metadata and a URL to access the table.
     * @throws IllegalArgumentException if wfsLayerInfo is null
     */
    public WfsFeatureTable(WfsLayerInfo wfsLayerInfo) {
        this(createCoreWfsFeatureTable(wfsLayerInfo), true);
        // The caller's WfsLayerInfo is kept, so getLayerInfo returns this instance instead of
        // wrapping the core copy.
        mWfsLayerInfo = wfsLayerInfo;
    }

    private static CoreWFSFeatureTable createCoreWfsFeatureTable(WfsLayerInfo wfsLayerInfo) {
        Check.throwIfNull(wfsLayerInfo, "wfsLayerInfo");
        return new CoreWFSFeatureTable(wfsLayerInfo.getInternal());
    }

    /**
     * Gets the feature request mode of the table.
     *
     * @return the {@link ServiceFeatureTable.FeatureRequestMode FeatureRequestMode}
     */
    public ServiceFeatureTable.FeatureRequestMode getFeatureRequestMode() {
        return CoreTypeConverterUtil.convertToPublic(mCoreWFSFeatureTable.getFeatureRequestMode());
    }

    /**
     * Sets the {@link ServiceFeatureTable.FeatureRequestMode FeatureRequestMode}
     *
     * @param featureRequestMode the {@link ServiceFeatureTable.FeatureRequestMode FeatureRequestMode} to be applied
     * @throws IllegalArgumentException if featureRequestMode is null
     */
    public void setFeatureRequestMode(ServiceFeatureTable.FeatureRequestMode featureRequestMode) {
        Check.throwIfNull(featureRequestMode, "featureRequestMode");
        mCoreWFSFeatureTable.setFeatureRequestMode(CoreTypeConverterUtil.convertToInternal(featureRequestMode));
    }

    /**
     * Gets the WfsLayerInfo.
     * 
     * @return the WfsLayerInfo for the table
     */
    public WfsLayerInfo getLayerInfo() {
        // Lazily wraps the core layer info on first use and caches it. If the core returns null,
        // the field stays null and the lookup repeats on the next call.
        if (mWfsLayerInfo == null) {
            mWfsLayerInfo = WfsLayerInfo.createFromInternal(mCoreWFSFeatureTable.getLayerInfo());
        }
        return mWfsLayerInfo;
    }

    /**
     * Gets the preferred spatial reference of the table.
     *
     * @return the preferred spatial reference.
     */
    public SpatialReference getPreferredSpatialReference() {
        // Cached after the first read. If the core returns null, the read is repeated on later
        // calls.
        if (mPreferredSpatialReference == null) {
            mPreferredSpatialReference = SpatialReference
                    .createFromInternal(mCoreWFSFeatureTable.getPreferredSpatialReference());
        }
        return mPreferredSpatialReference;
    }

    /**
     * Sets the preferred spatial reference of the table.
     *
     * @param spatialReference to be set
     * @throws IllegalArgumentException if spatialReference is null
     */
    public void setPreferredSpatialReference(SpatialReference spatialReference) {
        Check.throwIfNull(spatialReference, "spatialReference");
        // The cache is updated together with the core value so the getter returns the object that
        // was set.
        mPreferredSpatialReference = spatialReference;
        mCoreWFSFeatureTable.setPreferredSpatialReference(spatialReference.getInternal());
    }

    /**
     * Gets the order of coordinates within geometry shapes that are returned by the server.
     *
     * @return the axis order
     */
    public OgcAxisOrder getAxisOrder() {
        return CoreTypeConverterUtil.convertToPublic(mCoreWFSFeatureTable.getAxisOrder());
    }

    /**
     * Specifies the order of coordinates within geometry shapes that are returned by the server.
     *
     * @param ogcAxisOrder to be set
     * @throws IllegalArgumentException if ogcAxisOrder is null
     */
    public void setAxisOrder(OgcAxisOrder ogcAxisOrder) {
        Check.throwIfNull(ogcAxisOrder, "axisOrder");
        mCoreWFSFeatureTable.setAxisOrder(CoreTypeConverterUtil.convertToInternal(ogcAxisOrder));
    }

    /**
     * Gets the order of coordinates used for filter geometries.
     *
     * @return the filter axis order
     */
    public OgcAxisOrder getFilterAxisOrder() {
        return CoreTypeConverterUtil.convertToPublic(mCoreWFSFeatureTable.getFilterAxisOrder());
    }

    /**
     * Specifies the order of coordinates used for filter geometries.
     *
     * @param ogcAxisOrder to be set
     * @throws IllegalArgumentException if ogcAxisOrder is null
     */
    public void setFilterAxisOrder(OgcAxisOrder ogcAxisOrder) {
        Check.throwIfNull(ogcAxisOrder, "filterAxisOrder");
        mCoreWFSFeatureTable.setFilterAxisOrder(CoreTypeConverterUtil.convertToInternal(ogcAxisOrder));
    }

    /**
     * Gets the service URI.
     *
     * @return the service URI
     */
    @Override public String getUri() {
        return mCoreWFSFeatureTable.getURL();
    }

    /**
     * Asynchronously populates this table with values from an online WFS service.<br>
     * The table is populated with features that match the given query parameters.
     *
     * @param queryParameters used to filter the loaded features
     * @param clearCache if set to true, clears the cache before the query is executed
     * @param fieldsToLoad field names to be loaded
     * @return a future that provides the query result, when complete.
     * @throws IllegalArgumentException if queryParameters is null
     */
    public ListenableFuture<FeatureQueryResult> populateFromServiceAsync(QueryParameters queryParameters,
            boolean clearCache, Iterable<String> fieldsToLoad) {

        Check.throwIfNull(queryParameters, "query");

        // fieldsToLoad is converted into a core string vector before the task is started.
        final CoreVector vectorOfStrings = CoreCollectionTypeConverterUtil.convertToInternal(fieldsToLoad, String.class);

        // The future converts the core result into a public FeatureQueryResult when the task
        // completes.
        return new CoreTaskListenableFuture<FeatureQueryResult>(
                mCoreWFSFeatureTable.populateFromService(queryParameters.getInternal(), clearCache, vectorOfStrings)) {
            @Override
            protected FeatureQueryResult convertElement(CoreElement coreElement) {
                return FeatureQueryResult.createFromInternal(coreElement.getValueAsFeatureQueryResult());
            }
        };

    }

    /**
     * Asynchronously populates this table with values from an online WFS service. <br>
     * The table is populated with features that match the given XML request.
     *
     * @param query xml query request, in the WFS standard
     * @param clearCache if set to true, clears the cache before the query is executed
     * @return a future that provides the query result, when complete.
     * @throws IllegalArgumentException if query is null or empty
     */
    public ListenableFuture<FeatureQueryResult> populateFromServiceAsync(String query, boolean clearCache) {
        // The XML must be non-empty; no other check is made on its contents here.
        Check.throwIfNullOrEmpty(query, "xmlRequest");

        return new CoreTaskListenableFuture<FeatureQueryResult>(
                mCoreWFSFeatureTable.populateFromServiceWithXML(query, clearCache)) {
            @Override
            protected FeatureQueryResult convertElement(CoreElement coreElement) {
                return FeatureQueryResult.createFromInternal(coreElement.getValueAsFeatureQueryResult());
            }
        };
    }

    /**
     * Gets the credential being used by the table.
     *
     * @return the credential
     */
    @Override
    public Credential getCredential() {
        return mCredential;
    }

    /**
     * Set the credential for accessing the table.
     *
     * @param credential {@link Credential}
     */
    @Override
    public void setCredential(Credential credential) {
        // Stored only on this wrapper; nothing in this class passes the credential to the core
        // table.
        mCredential = credential;
    }

    /**
     * Gets the request configuration.
     *
     * @return the request configuration being used by the table, or null if value is not set
     */
    @Override
    public RequestConfiguration getRequestConfiguration() {
        return mRequestConfiguration;
    }

    /**
     * Set the request configuration for the table.
     *
     * @param requestConfiguration to set
     */
    @Override
    public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        mRequestConfiguration = requestConfiguration;
    }

    /**
     * The core asks for network requests through this callback; the handler runs them using this
     * table as the resource, along with its credential and request configuration.
     */
    @Override
    protected void onRequestRequired(CoreRequest coreRequest) {
        mRequestHandler.executeRequestAsync(coreRequest, this);
    }
}
