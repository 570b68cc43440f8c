package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.hydrography.EncCell;
import com.esri.arcgisruntime.hydrography.EncFeature;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreENCLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * A layer containing an ENC hydrographic chart cell.
 */
public final class EncLayer extends Layer {

  /**
   * Cache-created wrappers pass false because the cache registers them itself, and they leave
   * mEncCell null so that getCell converts the cell from the core layer.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreENCLayer, EncLayer> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreENCLayer, EncLayer>() {
    @Override public EncLayer wrap(CoreENCLayer coreLayer) {
      return new EncLayer(coreLayer, false);
    }
  };
  private static final WeakRefWrapperCache<CoreENCLayer, EncLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(
      WRAPPER_CALLBACK);
  private final CoreENCLayer mCoreENCLayer;
  private EncCell mEncCell;

  public EncLayer(EncCell encCell) {
    // createCore checks encCell for null before the core layer exists; the caller's cell is then
    // kept so that getCell returns that same instance.
    this(createCore(encCell), true);
    mEncCell = encCell;
  }

  private static CoreENCLayer createCore(EncCell encCell) {
    Check.throwIfNull(encCell, "encCell");
    return new CoreENCLayer(encCell.getInternal());
  }

  /**
   * Package-private; registerInCache must be true only when the core layer is new, so that each
   * core maps to one wrapper.
   */
  EncLayer(CoreENCLayer coreEncLayer, boolean registerInCache) {
    super(coreEncLayer);
    this.mCoreENCLayer = coreEncLayer;
    if (registerInCache) {
      WRAPPER_CACHE.addWrapper(this, mCoreENCLayer);
    }
  }


  /**
   * Returns the ENCCell associated with this EncLayer. 
   * @return The ENCCell associated with this EncLayer
   */
  public final EncCell getCell() {
    // Filled lazily only for wrappers created from a core layer; the public constructor sets it
    // already.
    if (mEncCell == null) {
      mEncCell = EncCell.createFromInternal(mCoreENCLayer.getCell());
    }
    return mEncCell;
  }

  /**
   * Select a feature for given ENC layer.
   * 
   * @param encFeature a valid Enc feature object instance to select
   */
  public final void selectFeature(EncFeature encFeature) {
    // A null feature throws here rather than reaching the core layer.
    Check.throwIfNull(encFeature, "encFeature");
    mCoreENCLayer.selectFeature(encFeature.getInternal());
  }

  /**
   * Clear selection on the associated ENC layer.
   */
  public final void clearSelection() {
    mCoreENCLayer.clearSelection();
  }

  /**
   * Returns the associated native CoreENCLayer.
   * @return The native CoreENCLayer
   */
  @Override
  public final CoreENCLayer getInternal() {
    return mCoreENCLayer;
  }

  /**
   * Null in gives null out; otherwise the cached wrapper for this core layer is returned, so
   * repeated calls give the same EncLayer while it is reachable.
   */
  public static EncLayer createFromInternal(CoreENCLayer coreEncLayer) {
    if (coreEncLayer != null) {
      return EncLayer.WRAPPER_CACHE.getWrapper(coreEncLayer);
    } else {
      return null;
    }
  }

  /**
   * Requests are handled the same way as in DynamicEntityLayer, as an unknown remote resource
   * keyed only by the request URI.
   */
  @Override
  protected final void onRequestRequired(CoreRequest request) {
    mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
  }

}
