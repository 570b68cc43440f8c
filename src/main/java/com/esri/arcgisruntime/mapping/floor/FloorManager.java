package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreFloorManager;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * ArcGIS floor management capabilities for a floor-aware web map. These capabilities include getting:
 * <p>
 * Frequently accessed feature layers {@link #getSiteLayer()} and {@link #getFacilityLayer()} and
 * {@link #getLevelLayer()}.<br>
 * Site features {@link #getSites()}.<br>
 * Facility features {@link #getFacilities()}.<br>
 * Level features {@link #getLevels()}.<br>
 * <p>
 * Some capabilities (including fetching sites and facilities and levels) require the floor manager to be loaded first
 * {@link #addDoneLoadingListener(Runnable)}.
 */
public final class FloorManager implements Loadable {

  private final CoreFloorManager mCoreFloorManager;
  private final LoadableImpl mLoadableInner;
  private final RequestHandler mRequestHandler = new RequestHandler();

  private Layer mSiteLayer;
  private Layer mFacilityLayer;
  private Layer mLevelLayer;

  /**
   * Wrappers made by the cache use false so they are not added to it twice.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreFloorManager, FloorManager> WRAPPER_CALLBACK =
      coreManager -> new FloorManager(coreManager, false);
  private static final WeakRefWrapperCache<CoreFloorManager, FloorManager> WRAPPER_CACHE = new WeakRefWrapperCache<>(
      WRAPPER_CALLBACK);

  private FloorManager(CoreFloorManager coreFloorManager, boolean cached) {
    mCoreFloorManager = coreFloorManager;

    // The load helper is given this manager and its core object, and network requests it raises
    // are sent through onRequestRequired.
    mLoadableInner = new LoadableImpl(this, mCoreFloorManager, this::onRequestRequired);
    if (cached) {
      // Only instances built with cached set to true register here; wrappers created through
      // createFromInternal come from the callback with false.
      WRAPPER_CACHE.addWrapper(this, coreFloorManager);
    }
  }

  /**
   * Returns the facilities that are defined within the map.
   *
   * @return floor facilities
   */
  public final List<FloorFacility> getFacilities() {
    // Sites, facilities and levels are rebuilt from the core on each call and are not cached,
    // unlike the three layers.
    return UnmodifiableListImpl.createFromInternal(mCoreFloorManager.getFacilities());
  }

  /**
   * Returns the floor-aware facility layer that is defined by a web map layer definition.
   *
   * @return floor facility layer
   */
  public final Layer getFacilityLayer() {
    if (mFacilityLayer == null) {
      // Cached after the first conversion, so a null result is fetched again on the next call, for
      // example before the manager has loaded.
      mFacilityLayer = CoreTypeConverterUtil.convertToPublic(mCoreFloorManager.getFacilityLayer());
    }
    return mFacilityLayer;
  }

  /**
   * Returns the floor-aware level layer that is defined by a web map layer definition.
   *
   * @return floor level layer
   */
  public final Layer getLevelLayer() {
    if (mLevelLayer == null) {
      mLevelLayer = CoreTypeConverterUtil.convertToPublic(mCoreFloorManager.getLevelLayer());
    }
    return mLevelLayer;
  }

  /**
   * Returns the levels that are defined within the map.
   *
   * @return floor levels
   */
  public final List<FloorLevel> getLevels() {
    return UnmodifiableListImpl.createFromInternal(mCoreFloorManager.getLevels());
  }

  /**
   * Returns the floor-aware site layer that is defined by a web map layer definition.
   *
   * @return floor site layer
   */
  public final Layer getSiteLayer() {
    if (mSiteLayer == null) {
      mSiteLayer = CoreTypeConverterUtil.convertToPublic(mCoreFloorManager.getSiteLayer());
    }
    return mSiteLayer;
  }

  /**
   * Returns the sites that are defined within the map.
   *
   * @return floor sites
   */
  public final List<FloorSite> getSites() {
    return UnmodifiableListImpl.createFromInternal(mCoreFloorManager.getSites());
  }

  /**
   * Returns the internal representation of this floor manager.
   *
   * @return the internal representation of this floor manager.
   */
  public final CoreFloorManager getInternal() {
    return mCoreFloorManager;
  }

  /**
   * Returns a new {@link FloorManager} created from the internal representation of a {@link
   * CoreFloorManager}.
   *
   * @param coreManager the internal representation of a {@link CoreFloorManager}.
   * @return a new {@link FloorManager} object.
   */
  public static FloorManager createFromInternal(CoreFloorManager coreManager) {
    if (coreManager == null) {
      return null;
    }

    // Because the cache returns the same live wrapper for a core manager, the load status,
    // listeners and request handler are shared by all callers.
    return WRAPPER_CACHE.getWrapper(coreManager);
  }

  @Override
  public final ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public final LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public final void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  @Override
  public final void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public final void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override
  public final void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override
  public final boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  @Override
  public final void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  @Override
  public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  @Override
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  private void onRequestRequired(CoreRequest coreRequest) {
    // No requestable resource is given, so the request is treated as coming from an unknown remote
    // resource.
    UnknownRemoteResource unknownRemoteResource = RequestableUtil.createUnknownRemoteResource(coreRequest, null);

    // send request
    mRequestHandler.executeRequestAsync(coreRequest, unknownRemoteResource);
  }
}
