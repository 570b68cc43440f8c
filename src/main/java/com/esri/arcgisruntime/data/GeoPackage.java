package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreGeoPackage;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.raster.GeoPackageRaster;

import java.util.List;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A GeoPackage file, giving access to the feature tables and rasters it contains.
 */
public final class GeoPackage implements Loadable {
  private final CoreGeoPackage mCoreGeoPackage;
  private final LoadableImpl mLoadableInner;
  /**
   * Built on first access and never refreshed, so tables read before loading completes stay as
   * first returned.
   */
  private List<GeoPackageFeatureTable> mFeatureTables;
  private List<GeoPackageRaster> mRasters;

  /**
   * Constructs a GeoPackage instance from the file at the given path.
   *
   * @param path The path to the GeoPackage file (must not be null or empty)
   */
  public GeoPackage(String path) {
    // The public constructor caches its wrapper so createFromInternal later returns this same
    // instance for the same core object.
    this(create(path), true);
  }

  /**
   * Returns the path of the geopackage.
   *
   * @return the path of the geopackage
   */
  public final String getPath() {
    return mCoreGeoPackage.getPath();
  }

  /**
   * Closes this geopackage file.
   */
  public final void close() {
    // close does not clear the cached table and raster lists, which may still be returned
    // afterwards.
    mCoreGeoPackage.close();
  }

  /**
   * Returns the list of feature tables in the geopackage.
   *
   * @return The list of geopackage feature tables in the geopackage
   */
  public final List<GeoPackageFeatureTable> getGeoPackageFeatureTables() {

    // Lazy loaded.
    if (mFeatureTables == null) {
      // If this runs before the package is loaded, the list captured then is kept for the life of
      // this object.
      mFeatureTables = UnmodifiableListImpl.createFromInternal(mCoreGeoPackage.getGeoPackageFeatureTables());
    }
    return mFeatureTables;
  }
  
  /**
   * Returns the list of rasters in the geopackage.
   * 
   * @return The list of rasters in the geopackage
   */
  public final List<GeoPackageRaster> getGeoPackageRasters() {
    if (mRasters == null) {
      mRasters = UnmodifiableListImpl.createFromInternal(mCoreGeoPackage.getGeoPackageRasters());
    }
    return mRasters;
  }

  /**
   * Constructor for GeoPackage instance.
   *
   * @param coreGeoPackage core geopackage instance
   * @param cache          indicates if wrapper object should be cached
   */
  GeoPackage(CoreGeoPackage coreGeoPackage, boolean cache) {
    mCoreGeoPackage = coreGeoPackage;

    // A GeoPackage is a local file, so any request from the core for remote data is treated as
    // unsupported and throws.
    mLoadableInner = new LoadableImpl(this, mCoreGeoPackage, new CoreRequestRequiredCallbackListener() {
      @Override
      public void requestRequired(CoreRequest coreRequest) {
        // Requests are not supported for a GeoPackage.
        throw new UnsupportedOperationException("Not implemented");
      }
    });
    // Add to the wrapper cache.
    if (cache) {
      WRAPPER_CACHE.addWrapper(this, mCoreGeoPackage);
    }
  }

  /**
   * Creates a CoreGeoPackage instance for the given path.
   *
   * @param path The path to the GeoPackage file
   * @return a new CoreGeoPackage object
   */
  private static CoreGeoPackage create(String path) {
    Check.throwIfNullOrEmpty(path, "path");
    return new CoreGeoPackage(path);
  }

  /**
   * Returns the internal CoreGeoPackage.
   *
   * @return the CoreGeoPackage object
   */
  public final CoreGeoPackage getInternal() {
    return mCoreGeoPackage;
  }

  /**
   * Returns the GeoPackage wrapping the given CoreGeoPackage, taken from the wrapper cache or newly created.
   *
   * @param coreGeoPackage a CoreGeoPackage to wrap
   * @return the GeoPackage wrapper, or null if param passed is null
   */
  public static GeoPackage createFromInternal(CoreGeoPackage coreGeoPackage) {
    if (coreGeoPackage != null) {
      // Returns the existing wrapper for this core object if one is still reachable, otherwise
      // creates one through the callback.
      return WRAPPER_CACHE.getWrapper(coreGeoPackage);
    } else {
      return null;
    }
  }

  /**
   * WRAPPER_CALLBACK is used when creating wrappers for native items.
   */
  private static final
  WeakRefWrapperCache.CreateWrapperCallback<CoreGeoPackage, GeoPackage> WRAPPER_CALLBACK =
      new WeakRefWrapperCache.CreateWrapperCallback<CoreGeoPackage, GeoPackage>() {
        @Override
        public GeoPackage wrap(CoreGeoPackage coreTable) {
          // false avoids re-entering the cache while it is creating this wrapper.
          return new GeoPackage(coreTable, false);
        }
      };

  /**
   * WRAPPER_CACHE is responsible for creating the correct type of wrapper around CoreGeoPackage instance.
   * (whether that is via creating a new object or returning one from the cache).
   */
  private final static
  WeakRefWrapperCache<CoreGeoPackage, GeoPackage> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * {@inheritDoc}
   */
  @Override
  public final LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void addDoneLoadingListener(Runnable doneLoading) {
    mLoadableInner.addDoneLoadingListener(doneLoading);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean removeDoneLoadingListener(Runnable doneLoading) {
    return mLoadableInner.removeDoneLoadingListener(doneLoading);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }
}
