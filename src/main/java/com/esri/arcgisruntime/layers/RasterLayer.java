package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedListener;
import com.esri.arcgisruntime.arcgisservices.TimeAware;
import com.esri.arcgisruntime.internal.arcgisservices.TimeAwareImpl;
import com.esri.arcgisruntime.internal.jni.CoreRasterLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.raster.Raster;
import com.esri.arcgisruntime.raster.RasterRenderer;

/**
 * A layer that displays raster data.
 */
public final class RasterLayer extends ImageAdjustmentLayer implements TimeAware {

  private final CoreRasterLayer mCoreRasterLayer;

  private Raster mRaster;
  private RasterRenderer mRasterRenderer;
  private final TimeAwareImpl mTimeAwareImpl;

  /**
   * Builds the Java wrapper for a core layer that has none yet. The raster comes from the core
   * layer. A null portal item makes the constructor read the item from the core layer. False keeps
   * the constructor from calling addWrapper itself, since the cache is the caller here.
   */
  private final static com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback<CoreRasterLayer, RasterLayer> WRAPPER_CALLBACK =
      new com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback<CoreRasterLayer, RasterLayer>() {
        public RasterLayer wrap(CoreRasterLayer coreRasterLayer) {
          return new RasterLayer(coreRasterLayer, CoreTypeConverterUtil.convertToPublic(coreRasterLayer.getRaster()), null,
              false);
        }
      };
  private final static com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache<CoreRasterLayer, RasterLayer> WRAPPER_CACHE =
      new com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  @Override
  public TimeExtent getFullTimeExtent() {
    return mTimeAwareImpl.getFullTimeExtent();
  }

  @Override
  public TimeValue getTimeInterval() {
    return mTimeAwareImpl.getTimeInterval();
  }

  @Override
  public TimeValue getTimeOffset() {
    return mTimeAwareImpl.getTimeOffset();
  }

  @Override
  public boolean isTimeFilteringEnabled() {
    return mTimeAwareImpl.isTimeFilteringEnabled();
  }

  @Override
  public void setIsTimeFilteringEnabled(boolean enabled) {
    mTimeAwareImpl.setIsTimeFilteringEnabled(enabled);
  }

  @Override
  public boolean isTimeFilteringSupported() {
    return mTimeAwareImpl.isTimeFilteringSupported();
  }

  @Override
  public void setTimeOffset(TimeValue timeOffset) {
    mTimeAwareImpl.setTimeOffset(timeOffset);
  }

  @Override
  public void addFullTimeExtentChangedListener(FullTimeExtentChangedListener fullTimeExtentChangedListener) {
    mTimeAwareImpl.addFullTimeExtentChangedListener(fullTimeExtentChangedListener);
  }

  @Override
  public boolean removeFullTimeExtentChangedListener(FullTimeExtentChangedListener fullTimeExtentChangedListener) {
    return mTimeAwareImpl.removeFullTimeExtentChangedListener(fullTimeExtentChangedListener);
  }

  /**
   * Creates a RasterLayer from a Raster.
   */
  public RasterLayer(Raster raster) {
    this(createCoreRasterLayerFromRaster(raster), raster, null, true);
  }

  /**
   * Creates a RasterLayer from a PortalItem.
   */
  public RasterLayer(PortalItem portalItem) {
    // A null portalItem throws inside create, before any core layer or wrapper exists.
    this(create(portalItem), null, portalItem, true);

    mItem = portalItem;
  }

  /* Assumes the passed in raster is the same as the raster attached to the core layer.
   */
  RasterLayer(CoreRasterLayer coreRasterLayer, Raster raster, PortalItem portalItem, boolean addToCache) {
    // The raster may be null, as in the portal item constructor; getRaster then reads it from the
    // core layer on first use.
    super(coreRasterLayer);

    mCoreRasterLayer = coreRasterLayer;
    mRaster = raster;

    if (portalItem == null) {
      mItem = CoreTypeConverterUtil.convertToPublic(mCoreRasterLayer.getItem());
    } else {
      mItem = portalItem;
    }

    // Cache on java side to keep references
    if (addToCache) {
      RasterLayer.WRAPPER_CACHE.addWrapper(this, mCoreRasterLayer);
    }
    mTimeAwareImpl = new TimeAwareImpl(this, mCoreRasterLayer);
  }

  private static CoreRasterLayer createCoreRasterLayerFromRaster(Raster raster) {
    Check.throwIfNull(raster, "raster");

    return new CoreRasterLayer(raster.getInternal());
  }

  private static CoreRasterLayer create(PortalItem portalItem) {
    Check.throwIfNull(portalItem, "portalItem");

    return new CoreRasterLayer(portalItem.getInternal());
  }

  /**
   * Gets the Raster associated with this RasterLayer.
   *
   * @return Raster associated with this RasterLayer
   */
  public Raster getRaster() {
    // Read lazily once and kept, so later calls return the same Raster instance.
    if (mRaster == null) {
      mRaster = CoreTypeConverterUtil.convertToPublic(mCoreRasterLayer.getRaster());
    }
    return mRaster;
  }

  /**
   * Sets the raster renderer for this layer.
   *
   * @param rasterRenderer RasterRenderer to set for this layer
   *
   * @see RasterRenderer
   */
  public void setRasterRenderer(RasterRenderer rasterRenderer) {
    Check.throwIfNull(rasterRenderer, "rasterRenderer");

    // The null check runs before the core layer is touched, so a rejected call leaves the renderer
    // unchanged.
    mCoreRasterLayer.setRenderer(rasterRenderer.getInternal());

    // Cache on java side to keep reference
    mRasterRenderer = rasterRenderer;
  }

  /**
   * Creates a copy of this RasterLayer.
   *
   * @return copy of this RasterLayer
   */
  public RasterLayer copy() {
    // The clone is a new core object, so the cache builds a fresh wrapper for it. The cached
    // renderer is carried over so getRasterRenderer on the copy matches this layer.
    RasterLayer rasterLayer = RasterLayer.createFromInternal((CoreRasterLayer) mCoreRasterLayer.clone());
    rasterLayer.mRasterRenderer = mRasterRenderer;
    return rasterLayer;
  }

  /**
   * Gets the raster renderer for this layer if one has been set.
   *
   * @return raster renderer for this layer if one has been set.
   */
  public RasterRenderer getRasterRenderer() {
    // Returns only a renderer set through this wrapper, otherwise null, even if the core layer has
    // one.
    return mRasterRenderer;
  }

  @Override
  protected void onRequestRequired(CoreRequest coreRequest) {
    // notify request handler that this request needs to be executed
    mRequestHandler.executeRequestAsync(coreRequest,
        new com.esri.arcgisruntime.internal.io.UnknownRemoteResource(coreRequest.getURI(), null, null));
  }

  /**
   * Null gives null. Otherwise each core layer maps to one wrapper, created through
   * WRAPPER_CALLBACK when absent.
   */
  public static RasterLayer createFromInternal(CoreRasterLayer coreRasterLayer) {
    if (coreRasterLayer != null) {
      return WRAPPER_CACHE.getWrapper(coreRasterLayer);
    }
    return null;
  }
}
