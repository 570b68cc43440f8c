package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreMobileMapPackage;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.tasks.geocode.LocatorTask;

import java.util.List;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * An .mmpk mobile map package that contains data, documents, and other file references used for offline purposes.
 *
 */
public final class MobileMapPackage implements Loadable {

  private final CoreMobileMapPackage mCoreMobileMapPackage;
  private final LoadableImpl mLoadableInner;
  /**
   * This request callback throws whenever the core asks for a request to be handled, so any load
   * that needs such a request fails instead of waiting.
   */
  private final CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener = new CoreRequestRequiredCallbackListener() {
    @Override
    public void requestRequired(CoreRequest coreRequest) {
      throw new UnsupportedOperationException("Not implemented");
    }
  };

  /**
   * The lazily built wrappers below are created on first access and cached. Nothing guards them
   * against concurrent first calls, and one that came back null is fetched again next time.
   */
  private LocatorTask mLocatorTask = null;
  private List<ArcGISMap> mMaps = null;
  private Item mItem;
  private Expiration mExpiration;

  private MobileMapPackage(CoreMobileMapPackage coreMobileMapPackage) {
    mCoreMobileMapPackage = coreMobileMapPackage;
    // The loadable helper is given this instance, the core package and the request callback, and
    // every Loadable method below delegates to it.
    mLoadableInner = new LoadableImpl(this, mCoreMobileMapPackage, mCoreRequestRequiredCallbackListener);
  }

  /**
   * Creates a local mobile map from an .mmpk on disk.
   *
   * @param path the .mmpk file
   */
  public MobileMapPackage(String path) {
    this(createCoreMobileMapPackage(path));
  }

  private static CoreMobileMapPackage createCoreMobileMapPackage(String path) {
    // Null or empty paths are rejected before any core object is created. This runs as a static
    // helper because this(...) has to be the first statement in the constructor.
    Check.throwIfNullOrEmpty(path, "path");

    return new CoreMobileMapPackage(path);
  }

  /**
   * Gets the maps defined by this mobile map package.
   *
   * @return list of maps
   */
  public final List<ArcGISMap> getMaps() {
    // The list is built once and then reused, so later changes in the core list are not reflected.
    // Call this after loading for the result to be complete.
    if (mMaps == null) {
      mMaps = UnmodifiableListImpl.createFromInternal(mCoreMobileMapPackage.getMaps());
    }
    return mMaps;
  }

  /**
   * Gets the item information used to populate this mobile map package.
   *
   * @return item
   */
  public final Item getItem() {
    if (mItem == null) {
      mItem = CoreTypeConverterUtil.convertToPublic(mCoreMobileMapPackage.getItem());
    }
    return mItem;
  }

  /**
   * Gets the .mmpk path.
   *
   * @return the path
   */
  public final String getPath() {
    return mCoreMobileMapPackage.getPath();
  }

  /**
   * Gets the version of this mobile map package.
   *
   * @return the version
   */
  public final String getVersion() {
    return mCoreMobileMapPackage.getVersion();
  }

  /**
   * Returns a LocatorTask using the locator defined with the mobile map package.
   *
   * @return locator task
   */
  public final LocatorTask getLocatorTask() {
    if (mLocatorTask == null) {
      // Built once; a null core locator gives null and is asked for again on the next call.
      mLocatorTask = LocatorTask.createFromInternal(mCoreMobileMapPackage.getLocatorTask());
    }
    return mLocatorTask;
  }

  /**
   * Gets the expiration information associated with this mobile map package (.mmpk).
   *
   * @return the expiration information
   */
  public final Expiration getExpiration() {
    if (mExpiration == null) {
      mExpiration = Expiration.createFromInternal(mCoreMobileMapPackage.getExpiration());
    }
    return mExpiration;
  }

  /**
   * Closes all internal resources of this mobile map package.
   */
  public final void close() {
    // This closes only the core resources. The cached maps, item and locator wrappers stay
    // referenced here.
    mCoreMobileMapPackage.close();
  }

  /**
   * Unpacks the mobile map package (.mmpk) specified by `path` within the `destinationFolder` and returns a
   * future that is complete when the package has been unpacked.
   *
   * @param path the file path to the .mmpk
   * @param destinationFolder the folder path at which to unpack the .mmpk contents
   * @return a future that completes when unpacking is done
   */
  public static ListenableFuture<Void> unpackAsync(String path, String destinationFolder) {
    // Both paths are checked for null or empty before the core unpack task starts, so a bad
    // argument throws at once instead of failing inside the future.
    Check.throwIfNullOrEmpty(path, "path");
    Check.throwIfNullOrEmpty(destinationFolder, "destinationFolder");

    return new CoreTaskListenableFuture<Void>(CoreMobileMapPackage.unpackAsync(path, destinationFolder)) {
      @Override
      protected Void convertElement(CoreElement coreElement) {
        // Unpacking produces no value, so the future completes with null.
        return null;
      }
    };
  }

  /**
   * A null core object gives null rather than a package wrapper.
   */
  public static MobileMapPackage createFromInternal(CoreMobileMapPackage coreMobileMapPackage) {
    if (coreMobileMapPackage != null) {
      return new MobileMapPackage(coreMobileMapPackage);
    }
    return null;
  }

  @Override
  public final LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public final ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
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
  public final void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  @Override
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }
}
