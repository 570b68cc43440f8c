package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.arcgisservices.VectorTileSourceInfo;
import com.esri.arcgisruntime.arcgisservices.VectorTileStyle;
import com.esri.arcgisruntime.data.VectorTileCache;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.util.FileDownloadHelper;
import com.esri.arcgisruntime.internal.jni.CoreArcGISVectorTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.mapping.ItemResourceCache;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

/**
 * <p>The {@code ArcGISVectorTiledLayer} is a layer which references a tiled vector dataset.</p>
 * <p>Vector tiles may be loaded from a {@link com.esri.arcgisruntime.data.VectorTileCache}, a
 * {@link PortalItem} or a URI to a vector tiles dataset.</p>
 */
public final class ArcGISVectorTiledLayer extends Layer implements ApiKeyResource, RemoteResource {

  /**
   * Builds the wrapper when the cache has none for a native layer, such as one returned from the
   * runtime. It passes false, because the cache registers the result itself and a second
   * registration here would be redundant.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreArcGISVectorTiledLayer,
      ArcGISVectorTiledLayer> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<>() {
    @Override public ArcGISVectorTiledLayer wrap(CoreArcGISVectorTiledLayer wrappedLayer) {
      return new ArcGISVectorTiledLayer(wrappedLayer, null, false);
    }
  };

  /**
   * Maps each native layer to at most one Java wrapper, holding the wrappers weakly, so repeated
   * lookups of the same native object return the same instance and its cached fields.
   */
  private static final WeakRefWrapperCache<CoreArcGISVectorTiledLayer, ArcGISVectorTiledLayer> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private final CoreArcGISVectorTiledLayer mCoreArcGISVectorTiledLayer;
  private final ApiKeyResourceImpl mApiKeyResourceImpl;

  private RequestConfiguration mRequestConfiguration;
  private Credential mCredential;

  private ItemResourceCache mItemResourceCache;

  private VectorTileSourceInfo mVectorTileSourceInfo;
  private VectorTileStyle mVectorTileStyle;
  private VectorTileCache mVectorTileCache;

  private FileDownloadHelper mFileDownloadHelper;

  /**
   * Returns null for a null native layer; otherwise returns the one cached wrapper, creating it on
   * first request.
   */
  public static ArcGISVectorTiledLayer createFromInternal(CoreArcGISVectorTiledLayer coreArcGISVectorTiledLayer) {
    return (coreArcGISVectorTiledLayer == null) ? null : WRAPPER_CACHE.getWrapper(coreArcGISVectorTiledLayer);
  }

  /**
   * All public constructors pass true so the new wrapper is registered. The item argument lets a
   * caller-supplied PortalItem be kept as is rather than rebuilt from the native item.
   */
  ArcGISVectorTiledLayer(CoreArcGISVectorTiledLayer coreArcGISVectorTiledLayer, PortalItem item, boolean isFirstInstance) {
    super(coreArcGISVectorTiledLayer);
    mCoreArcGISVectorTiledLayer = coreArcGISVectorTiledLayer;
    mApiKeyResourceImpl = new ApiKeyResourceImpl(mCoreArcGISVectorTiledLayer);
    // A null item means the wrapper came from a native object, so the item is read back from the
    // core layer instead.
    mItem = (item == null) ? CoreTypeConverterUtil.convertToPublic(mCoreArcGISVectorTiledLayer.getItem()) : item;
    if (isFirstInstance) {
      WRAPPER_CACHE.addWrapper(this, mCoreArcGISVectorTiledLayer);
    }
  }

  /**
   * Creates an {@code ArcGISVectorTiledLayer} from the specified URI.
   *
   * @param dataSourceUri a uniform-resource identifier
   */
  public ArcGISVectorTiledLayer(String dataSourceUri) {
    this(checkAndCreate(dataSourceUri), null, true);
  }

  /**
   * Creates an {@code ArcGISVectorTiledLayer} from a {@code PortalItem}.
   *
   * @param portalItem the portal item referencing an arcgis vector tiled layer
   */
  public ArcGISVectorTiledLayer(PortalItem portalItem) {
    this(createCoreArcGISVectorTiledLayerFromPortalItem(portalItem), portalItem, true);
  }

  /**
   * Creates an {@code ArcGISVectorTiledLayer} from a {@link VectorTileCache}.
   *
   * @param vectorTileCache to be used for the vector tiled layer
   */
  public ArcGISVectorTiledLayer(VectorTileCache vectorTileCache) {
    this(checkAndCreateCore(vectorTileCache, null), null, true);
  }

  /**
   * Creates an {@code ArcGISVectorTiledLayer} from a {@link VectorTileCache} and a supporting {@link
   * ItemResourceCache}.
   *
   * @param vectorTileCache    to be used for the vector tiled layer
   * @param itemResourceCache to provide supporting styling resources required for the vector tiles
   */
  public ArcGISVectorTiledLayer(VectorTileCache vectorTileCache, ItemResourceCache itemResourceCache) {
    this(checkAndCreateCore(vectorTileCache, itemResourceCache), null, true);
  }

  /**
   * Fails on a null cache before touching native code. Without an item resource cache, the
   * single-argument native constructor is chosen and no style resources are supplied.
   */
  private static CoreArcGISVectorTiledLayer checkAndCreateCore(
      VectorTileCache vectorTileCache, ItemResourceCache itemResourceCache) {
    Check.throwIfNull(vectorTileCache, "vectorTileCache");
    if (itemResourceCache == null) {
      return new CoreArcGISVectorTiledLayer(vectorTileCache.getInternal());
    } else {
      return new CoreArcGISVectorTiledLayer(vectorTileCache.getInternal(), itemResourceCache.getInternal());
    }
  }

  private static CoreArcGISVectorTiledLayer createCoreArcGISVectorTiledLayerFromPortalItem(PortalItem portalItem) {
    Check.throwIfNull(portalItem, "portalItem");
    return new CoreArcGISVectorTiledLayer(portalItem.getInternal());
  }

  private static CoreArcGISVectorTiledLayer checkAndCreate(String dataSourceUri) {
    Check.throwIfNullOrEmpty(dataSourceUri, "dataSourceUri");
    return new CoreArcGISVectorTiledLayer(dataSourceUri);
  }

  /**
   * Returns the vector tile source information of this layer.
   */
  public VectorTileSourceInfo getSourceInfo() {
    // Lazily wraps the source info once. Later calls return the same object even if the native
    // value changes.
    if (mVectorTileSourceInfo == null) {
      mVectorTileSourceInfo = VectorTileSourceInfo.createFromInternal(mCoreArcGISVectorTiledLayer.getSourceInfo());
    }
    return mVectorTileSourceInfo;
  }

  /**
   * Returns the vector tile style of this layer.
   */
  public VectorTileStyle getStyle() {
    if (mVectorTileStyle == null) {
      mVectorTileStyle = VectorTileStyle.createFromInternal(mCoreArcGISVectorTiledLayer.getStyle());
    }
    return mVectorTileStyle;
  }

  /**
   * Creates a copy of this {@code ArcGISVectorTiledLayer}.
   *
   * @return copy of this layer
   */
  public ArcGISVectorTiledLayer copy() {
    // The clone gets a fresh wrapper through the cache. Credential and request configuration live
    // only on the Java side, so they are copied here or the copy would lose them. API key, item
    // resource cache and other lazily cached fields are not carried over by this method.
    ArcGISVectorTiledLayer arcGISVectorTiledLayer = ArcGISVectorTiledLayer.createFromInternal(
        (CoreArcGISVectorTiledLayer)mCoreArcGISVectorTiledLayer.clone());
    arcGISVectorTiledLayer.mCredential = mCredential == null ? null : mCredential.copy();
    arcGISVectorTiledLayer.mRequestConfiguration = mRequestConfiguration == null ? null : mRequestConfiguration.copy();
    return arcGISVectorTiledLayer;
  }

  /**
   * Returns the {@link VectorTileCache} of this layer.
   *
   * @return a vector tile cache
   */
  public VectorTileCache getVectorTileCache() {
    // Caches the first wrapper created. If the native layer returns null, the field stays null and
    // the lookup repeats on the next call.
    if (mVectorTileCache == null) {
      mVectorTileCache = VectorTileCache.createFromInternal(mCoreArcGISVectorTiledLayer.getVectorTileCache());
    }
    return mVectorTileCache;
  }

  /**
   * Returns the item resource cache of this layer.
   *
   * @return the {@link ItemResourceCache} of this layer
   */
  public ItemResourceCache getItemResourceCache() {
    if (mItemResourceCache == null) {
      mItemResourceCache = ItemResourceCache.createFromInternal(mCoreArcGISVectorTiledLayer.getItemResourceCache());
    }
    return mItemResourceCache;
  }

  /**
   * Held only on this wrapper and never pushed to the native layer. Native requests reach it
   * through onRequestRequired, which hands this layer to the request handler.
   */
  @Override public Credential getCredential() {
    return mCredential;
  }

  /**
   * Sets a credential used to authenticate with a secure resource.
   *
   * @param credential to be used for this layer
   */
  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  /**
   * Returns the configuration used for all requests made for this resource.  A {@code null} value
   * will be returned if no configuration has been set.
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Sets the configuration used for all request made on this resource.
   *
   * @param requestConfiguration configuration for request
   * @see RequestConfiguration
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public String getUri() {
    return mCoreArcGISVectorTiledLayer.getURI();
  }

  @Override
  protected void onRequestRequired(CoreRequest coreRequest) {
    // Passes this layer as the remote resource so the handler can use its credential and request
    // configuration.
    mRequestHandler.executeRequestAsync(coreRequest, this);
  }

  @Override public CoreArcGISVectorTiledLayer getInternal() {
    return mCoreArcGISVectorTiledLayer;
  }

  /**
   * Returns the API key used to authenticate access to the resource.
   *
   * @return the API key being used for the resource
   */
  @Override
  public String getApiKey() {
    // Delegates to the helper bound to the native layer, so the key is stored natively rather than
    // in a Java field.
    return mApiKeyResourceImpl.getApiKey();
  }

  /**
   * Sets an API key used to authenticate access to the resource.
   *
   * @param apiKey to be used
   */
  @Override
  public void setApiKey(String apiKey) {
    mApiKeyResourceImpl.setApiKey(apiKey);
  }
}
