package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.data.TileKey;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.ConcurrentUtil;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.handler.request.ArcGISTileRequest;
import com.esri.arcgisruntime.internal.io.handler.request.HeadersAndBytesResponse;
import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestType;
import com.esri.arcgisruntime.internal.jni.CoreTileRequest;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListenableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * Represents an ArcGIS map service whose tiled map image has been cached, used as a layer in a map.
 * {@link ArcGISTiledLayer} may be created using:
 * <ul>
 * <li>URL to a map service, as supported by {@link #ArcGISTiledLayer(String)}
 * <li>{@link PortalItem} referring to an ArcGIS map service, as supported by
 * {@link #ArcGISTiledLayer(PortalItem)}. See also {@link #getItem()}.
 * <li>{@link TileCache} referring to locally stored tiles, as supported by
 * {@link #ArcGISTiledLayer(TileCache)}. See also {@link #getTileCache()}.
 * </ul>
 */
public final class ArcGISTiledLayer extends ImageTiledLayer implements ApiKeyResource, RemoteResource {

  /**
   * Wraps a native tiled layer. Tile requests are downloaded here on the default thread pool, and
   * all other requests go to the shared request handler.
   */
  private final CoreArcGISTiledLayer mCoreArcGISTiledLayer;
  private TileCache mTileCache;
  private final ListenableList<ArcGISSublayer> mSublayers;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private ArcGISMapServiceInfo mMapServiceInfo;
  /**
   * This holds the ETag of the last tile that the native side flagged as the no-data tile. Later
   * tiles carrying the same ETag are reported as no-data without passing their bytes on.
   */
  String mNoDataTileETag;
  private final ApiKeyResourceImpl mApiKeyResourceImpl;

  /**
   * Creates a new {@link ArcGISTiledLayer} from an already existing
   * {@link CoreArcGISTiledLayer}. This will cause the returned
   * {@link ArcGISTiledLayer} to wrap around the one provided rather than a new
   * native object to be created.
   *
   * @param coreArcGISTiledLayer
   *          the core to wrap
   * @return a new ArcGISTiledLayer wrapping the core provided
   */
  public static ArcGISTiledLayer createFromInternal(CoreArcGISTiledLayer coreArcGISTiledLayer) {
    // Returns the cached wrapper for a native layer, so the same native object always maps to the
    // same Java object while that object is still reachable. A null input gives null.
    if (coreArcGISTiledLayer != null) {
      return WRAPPER_CACHE.getWrapper(coreArcGISTiledLayer);
    }

    return null;
  }

  /**
   * A cache of ArcGISTiledLayer objects lazily created from the native layer objects.
   * Allows us to provide the same ArcGISTiledLayer object for a specific native object.
   * - get a wrapper for an existing native object (based on a given pointer)
   * - determine the pointer for an ArcGISTiledLayer wrapper that was created from a native object
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreArcGISTiledLayer, ArcGISTiledLayer>
      WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreArcGISTiledLayer, ArcGISTiledLayer>() {
    @Override
    public ArcGISTiledLayer wrap(CoreArcGISTiledLayer coreArcGISTiledLayer) {
      // Wrappers created by the cache pass addToCache=false, because the cache registers them
      // itself.
      return new ArcGISTiledLayer(coreArcGISTiledLayer, null, false);
    }
  };

  private static final WeakRefWrapperCache<CoreArcGISTiledLayer, ArcGISTiledLayer> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(ArcGISTiledLayer.WRAPPER_CALLBACK);

  /**
   * Internal constructor to create ArcGISTiledLayer from an object created by an
   * ArcGISTiledLayer public constructor.
   *
   * @param coreArcGISTiledLayer
   *          A Core ArcGISTiledLayer objects to wrap.
   * @param portalItem
   *          Optional PortalItem supplied to the public API.
   * @param addToCache
   *          Whether or not to add to the cache - we don't want it to be added
   *          if it came from the native objects part of (pointer) cache - that
   *          would defeat the whole purpose of the cache.
   */
  ArcGISTiledLayer(CoreArcGISTiledLayer coreArcGISTiledLayer, PortalItem portalItem, boolean addToCache) {
    super(coreArcGISTiledLayer, false);
    mCoreArcGISTiledLayer = coreArcGISTiledLayer;

    // A portal item passed in explicitly is used as given. Otherwise the item is read from the
    // native layer, and that value may be null.
    if (portalItem == null) {
      // Get the PortalItem from the core layer.
      mItem = CoreTypeConverterUtil.convertToPublic(mCoreArcGISTiledLayer.getItem());
    } else {
      mItem = portalItem;
    }

    // Registration happens after mItem is set, so the cache never hands out a wrapper whose item
    // has not been assigned yet.
    if (addToCache) {
      // Only do this after the properties are set above (so the value is set in the constructor not by set)
      WRAPPER_CACHE.addWrapper(this, mCoreArcGISTiledLayer);
    }

    // The sublayer list is read-only. Sublayers come from the native layer and cannot be added or
    // removed through this list.
    mSublayers = new UnmodifiableListenableListImpl<>(null, mCoreArcGISTiledLayer.getTiledSublayers());
    mApiKeyResourceImpl = new ApiKeyResourceImpl(coreArcGISTiledLayer);
  }

  /**
   * Creates a new {@link ArcGISTiledLayer} from a {@link PortalItem}.
   *
   * @param portalItem PortalItem for the layer
   */
  public ArcGISTiledLayer(PortalItem portalItem) {
    // The argument checks live in static helpers because they must run before this(...) and
    // therefore before any native object is created.
    this(createCoreArcGISTiledLayerFromPortalItem(portalItem), portalItem, true);
  }

  private static CoreArcGISTiledLayer createCoreArcGISTiledLayerFromPortalItem(PortalItem portalItem) {
    Check.throwIfNull(portalItem, "portalItem");
    return new CoreArcGISTiledLayer(portalItem.getInternal());
  }

  /**
   * Creates an {@link ArcGISTiledLayer} from a URL to a map service.
   *
   * @param url
   *          to the layer
   */
  public ArcGISTiledLayer(String url) {
    this(createCoreArcGISTiledLayerFromUrl(url), null, true);
  }

  private static CoreArcGISTiledLayer createCoreArcGISTiledLayerFromUrl(String url) {
    Check.throwIfNullOrEmpty(url, "url");
    return new CoreArcGISTiledLayer(url);
  }

  /**
   * Creates an {@link ArcGISTiledLayer} with a {@link TileCache}.
   *
   * @param tileCache
   *          is the cache passed to the layer.
   */
  public ArcGISTiledLayer(TileCache tileCache) {
    this(createFromTileCache(tileCache), null, true);
  }

  private static CoreArcGISTiledLayer createFromTileCache(TileCache tileCache) {
    Check.throwIfNull(tileCache, "tileCache");
    return new CoreArcGISTiledLayer(tileCache.getInternal());
  }

  public ArcGISTiledLayer copy() {
    // Cloning the native layer and wrapping it through the cache gives a distinct wrapper. The
    // Java-only credential and request configuration are then deep-copied onto it.
    ArcGISTiledLayer copiedArcGISTiledLayer = createFromInternal((CoreArcGISTiledLayer) mCoreArcGISTiledLayer.clone());
    copiedArcGISTiledLayer.mCredential = (mCredential == null) ? null : mCredential.copy();
    copiedArcGISTiledLayer.mRequestConfiguration = (mRequestConfiguration == null) ? null : mRequestConfiguration.copy();
    return copiedArcGISTiledLayer;
  }

  /**
   * Gets the tile cache associated with the ArcGISTiledLayer.
   *
   * @return the tile cache associated with the ArcGISTiledLayer.
   */
  public TileCache getTileCache() {
    if (mTileCache == null) {
      mTileCache = CoreTypeConverterUtil.convertToPublic(mCoreArcGISTiledLayer.getTileCache());
    }
    return mTileCache;
  }

  /**
   * Gets the refresh interval for the ArcGISTiledLayer in milliseconds.
   *
   * @return the refresh interval in milliseconds
   */
  public long getRefreshInterval() {
    return mCoreArcGISTiledLayer.getRefreshInterval();
  }

  /**
   * Set the refresh interval for the ArcGISTiledLayer in milliseconds.
   *
   * @param refreshIntervalMilliseconds
   *          The refresh interval in milliseconds
   */
  public void setRefreshInterval(long refreshIntervalMilliseconds) {
    // Negative intervals are rejected. Zero passes the check and is forwarded to the native layer.
    Check.throwIfNegative(refreshIntervalMilliseconds, "refreshIntervalMilliseconds");

    mCoreArcGISTiledLayer.setRefreshInterval(refreshIntervalMilliseconds);
  }

  @Override
  public CoreArcGISTiledLayer getInternal() {
    return mCoreArcGISTiledLayer;
  }

  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public String getUri() {
    return mCoreArcGISTiledLayer.getURI();
  }

  public ArcGISMapServiceInfo getMapServiceInfo() {
    if (mMapServiceInfo == null) {
      mMapServiceInfo = ArcGISMapServiceInfo.createFromInternal(mCoreArcGISTiledLayer.getMapServiceInfo());
    }
    return mMapServiceInfo;
  }

  /**
   * Gets a list of {@link ArcGISSublayer}s of the {@link ArcGISTiledLayer}.
   *
   * @return the sublayers.
   */
  public ListenableList<ArcGISSublayer> getSublayers() {
    return mSublayers;
  }

  @Override
  public String getApiKey() {
    return mApiKeyResourceImpl.getApiKey();
  }

  @Override
  public void setApiKey(String apiKey) {
    mApiKeyResourceImpl.setApiKey(apiKey);
  }

  /**
   * The tile download runs on the default executor. The done listener hands the result back to the
   * native request, unless the request has been cancelled by then.
   */
  private ListenableFuture<HeadersAndBytesResponse> getTileAsync(final CoreTileRequest request) {
    ListenableFutureTask<HeadersAndBytesResponse> task = new ListenableFutureTask<>(new Callable<HeadersAndBytesResponse>() {
      @Override
      public HeadersAndBytesResponse call() {
        // download tile bytes
        ArcGISTileRequest arcGISTileRequest =
            new ArcGISTileRequest(request, ArcGISTiledLayer.this, request.getURI(),
                CoreCollectionTypeConverterUtil.convertToPublic(request.getParameters()));

        return arcGISTileRequest.execute();
      }
    });

    task.addDoneListener(new Runnable() {
      @Override
      public void run() {
        boolean useNoDataTile = false; // whether the tile is noDataTile
        Throwable error = null;

        // ETag of tile:
        String etag = null;

        // check response:
        HeadersAndBytesResponse response;

        byte[] tileData = null;

        try {
          response = task.get();

          etag = response.getEtag();

          // A response to a request flagged as no-data records its ETag. For any other tile, a
          // matching ETag means its body is not read.
          if (request.getIsNoDataTile()) { // store known noDataTile etag value
            mNoDataTileETag = etag;
          } else if (etag != null && etag.equals(mNoDataTileETag)) {
            useNoDataTile = true;
          }

          if (!useNoDataTile) { // only get data if not noDataTile
            tileData = response.getContentData();
          }
        } catch (Exception e) {
          // Any failure, including from task.get(), is unwrapped into the error. In that case the
          // tile data stays null and the ETag is whatever was read before the failure.
          error = ConcurrentUtil.unwrapIfExecutionException(e);
        }

        if (!request.getCanceled()) {
          // Errors and ordinary tiles both go through the full response path with a status code
          // derived from the error. Only a matching no-data ETag with no error takes the no-data
          // path.
          if (error != null || !useNoDataTile) {
            int statusCode = RequestableUtil.determineStatusCodeFromNetworkError(error);
            request.handleResponseWithResponse(tileData, etag, "", statusCode, error, null);
          } else {
            // tile matches the known no data tile
            request.handleResponseNoDataTile();
          }
        }
      }
    });

    ExecutorService pool = ThreadPools.getDefaultExecutorService();
    pool.execute(task);

    return task;
  }

  @Override
  protected byte[] getTile(TileKey tileKey) {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  protected void onRequestRequired(final CoreRequest request) {
    // Only tile requests use the custom downloader. Every other request type goes through the
    // shared request handler.
    if (request.getObjectType() == CoreRequestType.TILEREQUEST) {

      final ListenableFuture<HeadersAndBytesResponse> task;
      try {
        task = getTileAsync((CoreTileRequest) request);
      } catch (Exception e) {
        // If the task cannot even be started, the request is completed at once with status -1 and
        // the exception, so the native side is not left waiting.
        request.handleResponseWithResponse(null, "", "", RequestableUtil.HTTP_CODE_REQUEST_FAILED_NONRECOVERABLE, e, null);
        return;
      }

      if (task == null) {
        return;
      }

      // The task is tracked in mPendingRequests until it completes.
      RequestableUtil.handleRequestCompletion(request, task, mPendingRequests);
    } else {
      mRequestHandler.executeRequestAsync(request, this);
    }
  }
}
