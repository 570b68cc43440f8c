package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CorePreplannedMapArea;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListenableListImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.util.ListenableList;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A pre-planned map area contains information about a web map area that can be taken offline.
 */
public final class PreplannedMapArea implements Loadable {

  /**
   * Converted area of interest, filled on the first getAreaOfInterest call and then reused; later
   * changes on the core object are not picked up.
   */
  private Geometry mAreaOfInterest;
  private final ListenableList<PortalItem> mPackageItems;
  private final PortalItem mPortalItem;
  private OfflineMapUpdateCapabilities mOfflineMapUpdateCapabilities;

  private final LoadableImpl mLoadableInner;
  private final CorePreplannedMapArea mCorePreplannedMapArea;

  /**
   * Each instance has its own handler for requests raised by its core map area.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();

  /**
   * Builds a new wrapper when the cache has none for a core object.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CorePreplannedMapArea, PreplannedMapArea>
      WRAPPER_CALLBACK = new PreplannedMapAreaWrapperCallback();
  /**
   * Weak-reference cache mapping each core map area to one wrapper, so createFromInternal hands
   * back the same Java object for the same core object while that wrapper is still reachable.
   */
  private static final WeakRefWrapperCache<CorePreplannedMapArea, PreplannedMapArea>
      WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Create a pre-planned map area from {@code portalItem}.
   *
   * @param portalItem the Portal item
   * @throws IllegalArgumentException if {@code portalItem} is null
   */
  public PreplannedMapArea(PortalItem portalItem) {
    // The public path passes true so this instance registers itself, and later createFromInternal
    // calls on its core object return it.
    this(createCorePreplannedMapArea(portalItem), portalItem, true);
  }

  /**
   * The null check lives here because this(...) must be the first statement, so the core object
   * cannot be built before the argument is checked.
   */
  private static CorePreplannedMapArea createCorePreplannedMapArea(PortalItem portalItem) {
    Check.throwIfNull(portalItem, "portalItem");
    return new CorePreplannedMapArea(portalItem.getInternal());
  }

  /*
   * constructor for internal use
   */
  PreplannedMapArea(CorePreplannedMapArea corePreplannedMapArea, PortalItem portalItem, boolean addToCache) {
    mCorePreplannedMapArea = corePreplannedMapArea;

    // A null portal item means the wrapper is being built from a core object, so the item is read
    // from the core instead.
    if (portalItem == null) {
      mPortalItem = PortalItem.createFromInternal(mCorePreplannedMapArea.getPortalItem());
    } else {
      mPortalItem = portalItem;
    }

    // create LoadableImpl first
    mLoadableInner = new LoadableImpl(
        this, mCorePreplannedMapArea, this::onRequestRequired);

    // The package item list is wrapped once at construction and shared by every getPackageItems
    // call.
    mPackageItems = new UnmodifiableListenableListImpl<>(null, mCorePreplannedMapArea.getPackageItems());

    // The wrapper callback passes false, so only instances built from a PortalItem add themselves
    // here.
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, corePreplannedMapArea);
    }
  }

  /**
   * Check on the {@link LoadStatus} of the pre-planned map area.
   *
   * @return load status
   */
  @Override
  public final LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Get the {@link ArcGISRuntimeException} object which describes what happened when the object failed to load.
   *
   * @return load error
   */
  @Override
  public final ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * Cancel loading the pre-planned map area.
   */
  @Override
  public final void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Load the pre-planned map area.
   */
  @Override
  public final void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * Retry loading the pre-planned map area.
   */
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

  /**
   * Get the area of interest of this {@link PreplannedMapArea}.
   *
   * @return area of interest
   */
  public final Geometry getAreaOfInterest() {
    if (mAreaOfInterest == null) {
      mAreaOfInterest = CoreTypeConverterUtil.convertToPublic(mCorePreplannedMapArea.getAreaOfInterest());
    }
    return mAreaOfInterest;
  }

  /**
   * Get a list of {@link PortalItem}s for the packages of this map area.
   *
   * @return package items
   */
  public final ListenableList<PortalItem> getPackageItems() {
    return mPackageItems;
  }

  /**
   * Get the {@link PortalItem} associated with this map area.
   *
   * @return portal item
   */
  public final PortalItem getPortalItem() {
    return mPortalItem;
  }

  /**
   * Get the update capabilities for this pre-planned map area.
   *
   * @return update capabilities
   */
  public final OfflineMapUpdateCapabilities getUpdateCapabilities() {
    // Converted once on first use and reused afterwards, like the area of interest.
    if (mOfflineMapUpdateCapabilities == null) {
      mOfflineMapUpdateCapabilities = OfflineMapUpdateCapabilities
          .createFromInternal(mCorePreplannedMapArea.getUpdateCapabilities());
    }
    return mOfflineMapUpdateCapabilities;
  }

  /**
   * Get the packaging status of the pre-planned map area portal item packages.
   *
   * @return packaging status
   */
  public final PreplannedPackagingStatus getPackagingStatus() {
    // Not cached: converted on every call so it follows the current packaging status of the core
    // object.
    return CoreTypeConverterUtil.convertToPublic(mCorePreplannedMapArea.getPackagingStatus());
  }

  /*
   * getter for internal use
   */
  public final CorePreplannedMapArea getInternal() {
    return mCorePreplannedMapArea;
  }

  /*
   * wrapping internal classes for internal use
   */
  public static PreplannedMapArea createFromInternal(CorePreplannedMapArea corePreplannedMapArea) {
    // A null core object gives null; otherwise the cached wrapper is returned or a new one is made
    // through the callback.
    return corePreplannedMapArea != null ? WRAPPER_CACHE.getWrapper(corePreplannedMapArea) : null;
  }

  /**
   * Executes a request required by the core map area.
   */
  private void onRequestRequired(CoreRequest coreRequest) {
    // The request runs against a remote resource built only from the request URI, with the other
    // two arguments left null.
    mRequestHandler.executeRequestAsync(coreRequest, new UnknownRemoteResource(coreRequest.getURI(), null, null));
  }
}
