package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.data.TileKey;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreWMTSLayer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.ogc.wmts.WmtsLayerInfo;
import com.esri.arcgisruntime.ogc.wmts.WmtsTileMatrixSet;
import com.esri.arcgisruntime.security.Credential;

import java.util.Map;

/**
 * A layer representing imagery tile maps published by WMTS servers.
 * <p>
 * WMTS is a tile caching OGC standard.
 */
public final class WmtsLayer extends ImageTiledLayer implements RemoteResource {

  /**
   * Creates the wrapper when the cache holds none; that path builds an unregistered wrapper
   * because the cache records the result itself.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreWMTSLayer, WmtsLayer>
      WRAPPER_CALLBACK = new WmtsLayerWrapperCallback();

  /**
   * One wrapper per core layer, held weakly, so createFromInternal returns the same WmtsLayer for
   * the same core object while that wrapper is reachable.
   */
  private static final WeakRefWrapperCache<CoreWMTSLayer, WmtsLayer>
      WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private final CoreWMTSLayer mCoreWMTSLayer;
  private WmtsLayerInfo mLayerInfo;
  private WmtsTileMatrixSet mTileMatrixSet;
  private RequestConfiguration mRequestConfiguration;
  private Credential mCredential;
  private DictionaryImpl<String, String> mCustomParameters;

  /**
   * Wraps and/or returns previously wrapped internal object.
   *
   * @param coreWMTSLayer internal object to wrap
   * @return wrapped object or null if argument is null
   */
  public static WmtsLayer createFromInternal(CoreWMTSLayer coreWMTSLayer) {
    // A null core layer maps to null rather than to a wrapper or an exception.
    return coreWMTSLayer != null ? WRAPPER_CACHE.getWrapper(coreWMTSLayer) : null;
  }

  /**
   * Internal use only. Use {@link WmtsLayer#createFromInternal(CoreWMTSLayer)} instead
   *
   * @param coreWMTSLayer       internal object to wrap
   * @param registerWithWrapperCache register this new wrapper with the cache
   */
  WmtsLayer(CoreWMTSLayer coreWMTSLayer, boolean registerWithWrapperCache) {
    // Every public constructor goes through here after its create helper has checked the arguments
    // and built the core layer.
    super(coreWMTSLayer, false);

    mCoreWMTSLayer = coreWMTSLayer;

    // Public constructors pass true; the cache-side creation path passes false to avoid
    // registering twice.
    if (registerWithWrapperCache) {
      WRAPPER_CACHE.addWrapper(this, mCoreWMTSLayer);
    }
  }

  /**
   * Creates a WmtsLayer for the layer with the specified layerId exposed by the service.
   *
   * @param url     - the url to the WMTS service.
   * @param layerId - the layerId of the layer to display. e.g. "satellite"
   */
  public WmtsLayer(String url, String layerId) {
    // Null or empty url or layerId throw before any core layer is made.
    this(create(url, layerId), true);
  }

  /**
   * Creates a WmtsLayer for the layer with the specified layerId exposed by the service.
   *
   * @param url - the url to the WMTS service.
   * @param layerId - the layerId of the layer to display. e.g. "satellite"
   * @param preferredImageFormat - the preferred image format to request from the service. e.g.
   *     TileInfo.ImageFormat.PNG
   */
  public WmtsLayer(String url, String layerId, TileInfo.ImageFormat preferredImageFormat) {
    this(create(url, layerId, preferredImageFormat), true);
  }

  /**
   * Creates a WmtsLayer for the layer with the specified layerId at the specified tile matrix Set (level of detail).
   *
   * @param url - the url to the WMTS service.
   * @param layerId - the layerId of the layer to display. e.g. "satellite"
   * @param tileMatrixSetId - the ID of the tile matrix set at the specfic level of detail
   *     (resolution/scale).
   */
  public WmtsLayer(String url, String layerId, String tileMatrixSetId) {
    // The String overload takes a tile matrix set id; null or empty throws, and its message names
    // it tileMatrixSetId.
    this(create(url, layerId, tileMatrixSetId), true);
  }

  /**
   * Creates a WmtsLayer for the layer with the specified layerId at the specified tile matrix set (level of detail)
   * .
   *
   * @param url - the url to the WMTS service.
   * @param layerId - the layerId of the layer to display. e.g. "satellite"
   * @param tileMatrixSetId - the ID of the tile matrix set at the specific level of detail
   *     (resolution/scale).
   * @param preferredImageFormat - the preferred image format to request from the service. e.g.
   *     TileInfo.ImageFormat.PNG
   */
  public WmtsLayer(String url, String layerId, String tileMatrixSetId,
      TileInfo.ImageFormat preferredImageFormat) {
    this(create(url, layerId, tileMatrixSetId, preferredImageFormat), true);
  }

  /**
   * Creates a WmtsLayer from a wmtsLayerInfo object.
   *
   * @param layerInfo - the WmtsLayerInfo object for the layer to be loaded
   */
  public WmtsLayer(WmtsLayerInfo layerInfo) {
    // Only null is checked for the info objects; there is no emptiness rule for them.
    this(create(layerInfo), true);
  }

  /**
   * Creates a WmtsLayer from a wmtsLayerInfo object.
   *
   * @param layerInfo - the WmtsLayerInfo object for the layer to be loaded
   * @param preferredImageFormat - the preferred image format to request from the service. e.g.
   *     TileInfo.ImageFormat.PNG
   */
  public WmtsLayer(WmtsLayerInfo layerInfo, TileInfo.ImageFormat preferredImageFormat) {
    this(create(layerInfo, preferredImageFormat), true);
  }

  /**
   * Creates a WmtsLayer from a wmtsLayerInfo object.
   *
   * @param layerInfo - the WmtsLayerInfo object for the layer to be loaded
   * @param tileSet - the WmtsTileMatrixSet object for the detailed level of detail
   *     (resolution/scale) requested
   */
  public WmtsLayer(WmtsLayerInfo layerInfo, WmtsTileMatrixSet tileSet) {
    this(create(layerInfo, tileSet), true);
  }

  /**
   * Creates a WmtsLayer from a wmtsLayerInfo object.
   *
   * @param layerInfo - the WmtsLayerInfo object for the layer to be loaded
   * @param tileSet - the WmtsTileMatrixSet object for the detailed level of detail
   *     (resolution/scale) requested
   * @param preferredImageFormat - the preferred image format to request from the service. e.g.
   *     TileInfo.ImageFormat.PNG
   */
  public WmtsLayer(WmtsLayerInfo layerInfo, WmtsTileMatrixSet tileSet,
      TileInfo.ImageFormat preferredImageFormat) {
    this(create(layerInfo, tileSet, preferredImageFormat), true);
  }

  /**
   * Creates with url and layerId.
   *
   * @param url     - the url to the WMTS service.
   * @param layerId - the layerId of the layer to display.
   */
  private static CoreWMTSLayer create(String url, String layerId) {
    // Both strings must be non-null and non-empty; the core layer is created only after both
    // checks pass.
    Check.throwIfNullOrEmpty(url, "url");
    Check.throwIfNullOrEmpty(layerId, "layerId");
    return new CoreWMTSLayer(url, layerId);
  }

  /**
   * Creates with url, layerId and preferredImageFormat.
   *
   * @param url - the url to the WMTS service.
   * @param layerId - the layerId of the layer to display.
   * @param preferredImageFormat - the preferred image format to request from the service.
   */
  private static CoreWMTSLayer create(String url, String layerId,
      TileInfo.ImageFormat preferredImageFormat) {
    Check.throwIfNullOrEmpty(url, "url");
    Check.throwIfNullOrEmpty(layerId, "layerId");
    // The format may not be null here; to leave it unset, use the overload without it.
    Check.throwIfNull(preferredImageFormat, "preferredImageFormat");
    return new CoreWMTSLayer(url, layerId, CoreTypeConverterUtil.convertToInternal(preferredImageFormat));
  }

  /**
   * Creates with url, layerId and tileMatrixSetIndex.
   *
   * @param url - the url to the WMTS service.
   * @param layerId - the layerId of the layer to display.
   * @param tileMatrixSetIndex - the ID of the tile matrix set.
   */
  private static CoreWMTSLayer create(String url, String layerId,
      String tileMatrixSetIndex) {
    Check.throwIfNullOrEmpty(url, "url");
    Check.throwIfNullOrEmpty(layerId, "layerId");
    // The error message says tileMatrixSetId so that it matches the public constructor parameter.
    Check.throwIfNullOrEmpty(tileMatrixSetIndex, "tileMatrixSetId");
    return new CoreWMTSLayer(url, layerId, tileMatrixSetIndex);
  }

  /**
   * Creates with url, layerId, tileMatrixSetIndex and preferredImageFormat.
   *
   * @param url - the url to the WMTS service.
   * @param layerId - the layerId of the layer to display.
   * @param tileMatrixSetIndex - the ID of the tile matrix set.
   * @param preferredImageFormat - the preferred image format to request from the service.
   */
  private static CoreWMTSLayer create(String url, String layerId,
      String tileMatrixSetIndex, TileInfo.ImageFormat preferredImageFormat) {
    Check.throwIfNullOrEmpty(url, "url");
    Check.throwIfNullOrEmpty(layerId, "layerId");
    Check.throwIfNullOrEmpty(tileMatrixSetIndex, "tileMatrixSetId");
    Check.throwIfNull(preferredImageFormat, "preferredImageFormat");
    return new CoreWMTSLayer(url, layerId, tileMatrixSetIndex,
        CoreTypeConverterUtil.convertToInternal(preferredImageFormat));
  }

  /**
   * Creates with WmtsLayerInfo.
   *
   * @param layerInfo - the WmtsLayerInfo object
   */
  private static CoreWMTSLayer create(WmtsLayerInfo layerInfo) {
    // getInternal is called on the argument, so null is rejected first with a named message.
    Check.throwIfNull(layerInfo, "layerInfo");
    return new CoreWMTSLayer(layerInfo.getInternal());
  }

  /**
   * Creates with WmtsLayerInfo and preferredImageFormat.
   *
   * @param layerInfo - the WmtsLayerInfo object
   * @param preferredImageFormat - the preferred image format to request from the service.
   */
  private static CoreWMTSLayer create(WmtsLayerInfo layerInfo,
      TileInfo.ImageFormat preferredImageFormat) {
    Check.throwIfNull(layerInfo, "layerInfo");
    Check.throwIfNull(preferredImageFormat, "preferredImageFormat");
    return new CoreWMTSLayer(layerInfo.getInternal(), CoreTypeConverterUtil.convertToInternal(preferredImageFormat));
  }

  /**
   * Creates with WmtsLayerInfo and tileMatrixSet.
   *
   * @param layerInfo - the WmtsLayerInfo object
   * @param tileMatrixSet - the WmtsTileMatrixSet object
   */
  private static CoreWMTSLayer create(WmtsLayerInfo layerInfo, WmtsTileMatrixSet tileMatrixSet) {
    Check.throwIfNull(layerInfo, "layerInfo");
    // Both info objects are unwrapped to their core forms, so each must be non-null.
    Check.throwIfNull(tileMatrixSet, "tileMatrixSet");
    return new CoreWMTSLayer(layerInfo.getInternal(), tileMatrixSet.getInternal());
  }

  /**
   * Creates with WmtsLayerInfo, tileMatrixSet and preferredImageFormat.
   *
   * @param layerInfo - the WmtsLayerInfo object
   * @param tileMatrixSet - the WmtsTileMatrixSet object
   * @param preferredImageFormat - the preferred image format to request from the service.
   */
  private static CoreWMTSLayer create(WmtsLayerInfo layerInfo, WmtsTileMatrixSet tileMatrixSet,
      TileInfo.ImageFormat preferredImageFormat) {
    Check.throwIfNull(layerInfo, "layerInfo");
    Check.throwIfNull(tileMatrixSet, "tileMatrixSet");
    Check.throwIfNull(preferredImageFormat, "preferredImageFormat");
    return new CoreWMTSLayer(layerInfo.getInternal(), tileMatrixSet.getInternal(),
        CoreTypeConverterUtil.convertToInternal(preferredImageFormat));
  }

  /**
   * Gets a copy of this layer, including copies of its credential and request configuration.
   *
   * @return a copy
   */
  public WmtsLayer copy() {
    // The cloned core layer is new, so the cache creates a new wrapper and the copy never aliases
    // this layer.
    WmtsLayer that = createFromInternal((CoreWMTSLayer) mCoreWMTSLayer.clone());
    // Credential and request configuration are kept only on the wrapper and must be copied
    // explicitly; null stays null.
    that.mCredential = (mCredential == null ? null : mCredential.copy());
    that.mRequestConfiguration = (mRequestConfiguration == null ? null : mRequestConfiguration.copy());

    return that;
  }

  /**
   * Gets the preferred image format used to set the format used when requesting WMTS tiles (e.g. PNG).
   *
   * @return the image format to request when loading WMTS tiles.
   */
  public TileInfo.ImageFormat getPreferredImageFormat() {
    return CoreTypeConverterUtil.convertToPublic(mCoreWMTSLayer.getPreferredImageFormat());
  }


  @Override
  protected void onRequestRequired(CoreRequest coreRequest) {

    // Core requests go through the request handler with this layer as the RemoteResource that
    // supplies credential and configuration.
    mRequestHandler.executeRequestAsync(coreRequest, this);
  }

  /**
   * Tiles for this layer are fetched through the core layer and onRequestRequired; calling this
   * throws.
   */
  @Override
  protected byte[] getTile(TileKey tileKey) {

    throw new UnsupportedOperationException("Not implemented");
  }

  /**
   * Gets the WmtsLayerInfo associated with the WmtsLayer.
   *
   * @return WmtsLayerInfo
   */
  public WmtsLayerInfo getLayerInfo() {
    // Wrapped on first call and cached, so repeated calls return the same instance.
    if (mLayerInfo == null) {
      mLayerInfo = WmtsLayerInfo.createFromInternal(mCoreWMTSLayer.getLayerInfo());
    }
    return mLayerInfo;
  }

  /**
   * Get the id of the layer.
   *
   * @return the id of the layer
   */
  public String getLayerId() {
    return mCoreWMTSLayer.getLayerId();
  }

  /**
   * Gets the WmtsTileMatrixSet associated with the WmtsLayer.
   *
   * @return the WmtsTileMatrixSet
   */
  public WmtsTileMatrixSet getTileMatrixSet() {
    // Wrapped on first call and cached; later changes in the core layer are not re-read.
    if (mTileMatrixSet == null) {
      mTileMatrixSet = WmtsTileMatrixSet.createFromInternal(mCoreWMTSLayer.getTileMatrixSet());
    }
    return mTileMatrixSet;
  }

  /**
   * Returns a map of custom parameter/value pairs to be applied to requests made against the WMTS service.
   *
   * @return map of custom parameter/value pairs to be applied to requests made against the WMTS service
   */
  public Map<String, String> getCustomParameters() {
    // Built once and reused, so every caller shares the same map.
    if (mCustomParameters == null) {
      mCustomParameters = new DictionaryImpl<>(mCoreWMTSLayer.getCustomParameters());
    }
    return mCustomParameters;
  }

  /**
   * Sets the Credential for this layer. The default is unauthenticated.
   *
   * @param credential the credential to use to access this layer
   */
  @Override
  public void setCredential(Credential credential) {
    // Stored only on this wrapper; copy() carries it into the new layer.
    mCredential = credential;
  }

  /**
   * Gets the Credential for this layer.
   *
   * @return the Credential associated with this layer
   */
  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Sets the request configuration.
   *
   * @param requestConfiguration controls how an NetworkRequest is submitted to the service.
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Gets the request configuration.
   *
   * @return the RequestConfiguration that controls how an NetworkRequest is submitted to the service.
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Gets the WMTS url that was set in the constructor.
   *
   * @return url
   */
  @Override
  public String getUri() {
    return mCoreWMTSLayer.getURL();
  }

  /**
   * Gets the native internal implementation of this C++ wrapper.
   */
  @Override
  public CoreWMTSLayer getInternal() {
    return mCoreWMTSLayer;
  }
}
