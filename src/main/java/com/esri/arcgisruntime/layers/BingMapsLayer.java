package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.data.TileKey;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreBingMapsLayer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.portal.Portal;

/**
 * The {@code BingMapsLayer} allows you to access Bing Maps basemaps in your application. A key or a portal is
 * needed to access the tile service.
 * <p>
 * Note: this class cannot be extended.
 */
public final class BingMapsLayer extends ServiceImageTiledLayer {
  /**
   * The style of the Bing Maps.
   */
  public enum Style {
    /**
     * Aerial.
     */
    AERIAL,
    /**
     * Hybrid.
     */
    HYBRID,
    /**
     * Road.
     */
    ROAD
  }

  private final CoreBingMapsLayer mCoreBingMapsLayer;
  private Portal mPortal;

  /**
   * Creates a new Bing Maps basemap layer.
   *
   * @param style  the imagery style
   * @param portal Reference to a {@link Portal} object which provides authentication with the Bing Maps service.
   */
  public BingMapsLayer(Style style, Portal portal) {
    // Validation runs inside create before the native layer exists, so a null style or portal
    // throws without allocating native state.
    this(create(style, portal), true);
  }

  /**
   * Creates a new Bing Maps basemap layer.
   *
   * @param style  the imagery style
   * @param apiKey the key granting access to the Bing Maps tiles
   */
  public BingMapsLayer(Style style, String apiKey) {
    this(create(style, apiKey), true);
  }

  private static CoreBingMapsLayer create(Style style, Portal portal) {
    Check.throwIfNull(style, "style");
    Check.throwIfNull(portal, "portal");
    return new CoreBingMapsLayer(portal.getInternal(), CoreTypeConverterUtil.convertToInternal(style));
  }

  private static CoreBingMapsLayer create(Style style, String apiKey) {
    Check.throwIfNull(style, "style");
    // An empty key is rejected as well as a null one. The error names the argument "key".
    Check.throwIfNullOrEmpty(apiKey, "key");
    return new CoreBingMapsLayer(apiKey, CoreTypeConverterUtil.convertToInternal(style));
  }

  BingMapsLayer(CoreBingMapsLayer coreBingMapsLayer, boolean isFirstInstance) {
    super(coreBingMapsLayer, false);
    mCoreBingMapsLayer = coreBingMapsLayer;
    // The native layer may create its own portal for key-based access. That portal is captured
    // here so getPortal returns it, and it is marked as requiring login.
    mCoreBingMapsLayer.setKeyPortalCreatedCallback(portalPtr -> {
      Portal portal = Portal.createFromInternal(portalPtr);
      // the portal created internally for the key requires login
      portal.setLoginRequired(true);
      mPortal = portal;
    });
    if (isFirstInstance) {
      WRAPPER_CACHE.addWrapper(this, mCoreBingMapsLayer);
    }
  }

  /**
   * Obtains the culture of the {@code BingMapsLayer}.
   *
   * @return culture of the {@code BingMapsLayer}.
   */
  public String getCulture() {
    return mCoreBingMapsLayer.getCulture();
  }

  /**
   * Sets the culture of the {@code BingMapsLayer}.
   *
   * @param culture culture of the {@code BingMapsLayer}.
   */
  public void setCulture(String culture) {
    Check.throwIfNullOrEmpty(culture, "culture");
    mCoreBingMapsLayer.setCulture(culture);
  }

  /**
   * Returns a reference to a {@link Portal} object which provides authentication with the Bing Maps service. May return
   * a null value.
   *
   * @return portal referencing the Bing Maps Service
   */
  public Portal getPortal() {
    // Falls back to the native portal only when none was captured. If the native side has none,
    // this stays null and is looked up again next time.
    if (mPortal == null) {
      mPortal = Portal.createFromInternal(mCoreBingMapsLayer.getPortal());
    }
    return mPortal;
  }

  /**
   * Returns the imagery style used for basemap.
   *
   * @return imagery style
   */
  public Style getStyle() {
    return CoreTypeConverterUtil.convertToPublic(mCoreBingMapsLayer.getStyle());
  }

  /**
   * Returns the key used to authenticate access to the Bing Maps service.
   *
   * @return the key being used for the resource
   */
  public String getKey() {
    return mCoreBingMapsLayer.getKey();
  }

  /**
   * Sets the key used to authenticate with the Bing Maps service.
   *
   * @param key to be used
   */
  public void setKey(String key) {
    Check.throwIfNullOrEmpty(key, "key");
    mCoreBingMapsLayer.setKey(key);
  }

  /**
   * Not supported for Bing Maps; always throws an {@link UnsupportedOperationException}.
   */
  @Override
  public String getUri() {
    // Bing tiles are addressed by the native layer, so the URL-based members inherited from
    // ServiceImageTiledLayer are not available.
    throw new UnsupportedOperationException("Not implemented");
  }

  /**
   * Not supported for Bing Maps; always throws an {@link UnsupportedOperationException}.
   */
  @Override
  protected String getTileUrl(TileKey key) {
    throw new UnsupportedOperationException("Not implemented");
  }

  /**
   * Creates a copy of this {@code BingMapsLayer}.
   *
   * @return copy of this {@code BingMapsLayer}
   */
  public BingMapsLayer copy() {
    // The clone shares the same Portal instance rather than a copy. copyTo then carries over state
    // defined in the base class.
    BingMapsLayer newBingMapsLayer = BingMapsLayer
        .createFromInternal((CoreBingMapsLayer)mCoreBingMapsLayer.clone());
    newBingMapsLayer.mPortal = mPortal;
    copyTo(newBingMapsLayer);
    return newBingMapsLayer;
  }

  public static BingMapsLayer createFromInternal(CoreBingMapsLayer coreBingMapsLayer) {
    return (coreBingMapsLayer == null) ? null : WRAPPER_CACHE.getWrapper(coreBingMapsLayer);
  }

  /**
   * Declared after the constructors, but static initialisation runs before any instance is built,
   * so the cache exists when the constructor registers this wrapper.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreBingMapsLayer, BingMapsLayer>
      WRAPPER_CALLBACK = new BingMapsLayerWrapperCallback();

  private static final WeakRefWrapperCache<CoreBingMapsLayer, BingMapsLayer> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  @Override public CoreBingMapsLayer getInternal() {
    return mCoreBingMapsLayer;
  }

}
