package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreOpenStreetMapLayer;

/**
 * A basemap layer that represents the Open Street Map raster tile basemap.
 */
public final class OpenStreetMapLayer extends WebTiledLayer {

  /**
   * The cache creates wrappers with cached set to false so that the cache does not register them
   * again.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreOpenStreetMapLayer, OpenStreetMapLayer> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreOpenStreetMapLayer, OpenStreetMapLayer>() {
    @Override
    public OpenStreetMapLayer wrap(CoreOpenStreetMapLayer nativeObject) {
      return new OpenStreetMapLayer(nativeObject, false);
    }
  };
  private static final WeakRefWrapperCache<CoreOpenStreetMapLayer, OpenStreetMapLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(
      WRAPPER_CALLBACK);

  private final CoreOpenStreetMapLayer mCoreOpenStreetMapLayer;

  /**
   * Constructs an OpenStreetMapLayer.
   */
  public OpenStreetMapLayer() {
    this(new CoreOpenStreetMapLayer(), true);
  }

  /**
   * Constructs a OpenStreetMapLayer from an underlying native instance of CoreOpenStreetMapLayer.
   *
   * @param coreOpenStreetMapLayer the underlying native instance of CoreOpenStreetMapLayer
   */
  OpenStreetMapLayer(CoreOpenStreetMapLayer coreOpenStreetMapLayer, boolean cached) {
    // false is passed up so the superclass does not register this object in its own cache; only
    // this class's cache maps the core layer.
    super(coreOpenStreetMapLayer, false);
    mCoreOpenStreetMapLayer = coreOpenStreetMapLayer;
    if (cached) {
      WRAPPER_CACHE.addWrapper(this, mCoreOpenStreetMapLayer);
    }
  }

  /**
   * Throws an UnsupportedOperationException.
   */
  @Override
  public final void setAttribution(String attribution) {
    // Always throws, for every argument including null.
    throw new UnsupportedOperationException("Attribution text of an OpenStreetMapLayer cannot be changed.");
  }

  /**
   * Returns a deep copy of this OpenStreetMapLayer.
   *
   * @return deep copy of this OpenStreetMapLayer
   */
  @Override
  public final OpenStreetMapLayer copy() {
    // The clone is wrapped through the cache, then copyTo copies over the Java-side state that the
    // core clone does not carry.
    OpenStreetMapLayer copy = createFromInternal((CoreOpenStreetMapLayer) mCoreOpenStreetMapLayer.clone());
    super.copyTo(copy);
    return copy;
  }

  /**
   * Returns an OpenStreetMapLayer given an internal core OpenStreetMapLayer
   * object.
   */
  public static OpenStreetMapLayer createFromInternal(CoreOpenStreetMapLayer coreOpenStreetMapLayer) {
    if (coreOpenStreetMapLayer != null) {
      return WRAPPER_CACHE.getWrapper(coreOpenStreetMapLayer);
    }
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final CoreOpenStreetMapLayer getInternal() {
    return mCoreOpenStreetMapLayer;
  }

}
