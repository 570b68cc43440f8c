package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreMobileBasemapLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A layer that represents a mobile basemap.
 */
public final class MobileBasemapLayer extends Layer {

  // Callback used for wrapping internal objects
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreMobileBasemapLayer, MobileBasemapLayer>
      WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreMobileBasemapLayer, MobileBasemapLayer>() {
    @Override
    public MobileBasemapLayer wrap(CoreMobileBasemapLayer core) {
      // The cache makes this wrapper itself, so it is not added again, which avoids registering
      // twice.
      return new MobileBasemapLayer(core, false);
    }
  };

  // Cache of wrapped objects
  private static final WeakRefWrapperCache<CoreMobileBasemapLayer, MobileBasemapLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(
      WRAPPER_CALLBACK);

  private final CoreMobileBasemapLayer mCoreMobileBasemapLayer;

  private List<Long> mSublayerIds = null;

  /**
   * Wrappers built from outside the cache pass true so later lookups of the same core layer return
   * this instance.
   */
  MobileBasemapLayer(CoreMobileBasemapLayer coreMobileBasemapLayer, boolean addToCache) {
    super(coreMobileBasemapLayer);
    mCoreMobileBasemapLayer = coreMobileBasemapLayer;
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, mCoreMobileBasemapLayer);
    }
  }

  /**
   * Creates a MobileBasemapLayer to wrap the corresponding {@link CoreMobileBasemapLayer} object.

   * @param core The {@link CoreMobileBasemapLayer} to create the wrapper for.
   */
  public static MobileBasemapLayer createFromInternal(CoreMobileBasemapLayer core) {
    if(core != null) {
      // Returns the cached wrapper for this core layer, creating one through WRAPPER_CALLBACK when
      // none exists.
      return WRAPPER_CACHE.getWrapper(core);
    }
    return null;
  }

  @Override
  public final CoreMobileBasemapLayer getInternal() {
    return mCoreMobileBasemapLayer;
  }

  /**
   * Gets the path of the mobile basemap layer.
   */
  public final String getPath() {
    return mCoreMobileBasemapLayer.getPath();
  }

  /**
   * Gets the list of sublayer IDs of this layer.
   */
  public final List<Long> getSublayerIds() {
    if(mSublayerIds == null){
      // Built once and cached; the list cannot be changed through this API.
      mSublayerIds = UnmodifiableListImpl.createFromInternal(mCoreMobileBasemapLayer.getSublayerIds());
    }
    return mSublayerIds;
  }

  /**
   * Creates a copy of this mobile basemap layer.
   *
   * @return The copy of this layer.
   */
  public final MobileBasemapLayer copy() {
    // The clone is wrapped through the cache, so the copy gets its own wrapper, separate from this
    // one.
    return MobileBasemapLayer.createFromInternal((CoreMobileBasemapLayer) mCoreMobileBasemapLayer.clone());
  }

  @Override
  protected final void onRequestRequired(CoreRequest request) {
    // Each core request is executed asynchronously against its URI, with no further resource
    // details supplied.
    mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
  }

}
