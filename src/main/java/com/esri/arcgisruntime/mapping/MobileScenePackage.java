package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreMobileScenePackage;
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
 * A mobile scene package (.mspk) that bundles offline resources such as scenes and locator data.
 *
 */
public final class MobileScenePackage implements Loadable {

  private final CoreMobileScenePackage mCoreMobileScenePackage;
  private final LoadableImpl mLoadableInner;
  /**
   * This callback throws whenever the core asks for a request, so a load that needs one fails
   * rather than waiting.
   */
  private final CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener = new CoreRequestRequiredCallbackListener() {
    @Override
    public void requestRequired(CoreRequest coreRequest) {
      throw new UnsupportedOperationException("Not implemented");
    }
  };

  /**
   * These fields start out null and are filled the first time their getters are called. Nothing
   * guards them against concurrent first calls.
   */
  private LocatorTask mLocatorTask;
  private List<ArcGISScene> mScenes;
  private Item mItem;
  private Expiration mExpiration;

  private MobileScenePackage(CoreMobileScenePackage coreMobileScenePackage) {
    mCoreMobileScenePackage = coreMobileScenePackage;
    // Every Loadable method below delegates to this helper, which is tied to this instance and the
    // core package.
    mLoadableInner = new LoadableImpl(this, mCoreMobileScenePackage, mCoreRequestRequiredCallbackListener);
  }

  /**
   * Creates a local mobile scene package from a file path.
   *
   * @param path the file path (.mspk), including file name, where the mobile scene package is
   * located
   */
  public MobileScenePackage(String path) {
    this(createCoreMobileScenePackage(path));
  }

  private static CoreMobileScenePackage createCoreMobileScenePackage(String path) {
    // Null or empty paths throw before any core object is made. The check sits in a static helper
    // so the public constructor can still chain with this(...).
    Check.throwIfNullOrEmpty(path, "path");

    return new CoreMobileScenePackage(path);
  }

  /**
   * Gets the list of scenes defined by the mobile scene package.
   *
   * @return list of scenes
   */
  public final List<ArcGISScene> getScenes() {
    if (mScenes == null) {
      // The list is wrapped once and the same list is returned afterwards, so it should be read
      // after loading to include every scene.
      mScenes = UnmodifiableListImpl.createFromInternal(mCoreMobileScenePackage.getScenes());
    }
    return mScenes;
  }

  /**
   * Gets the item information used to populate this mobile scene package.
   *
   * @return the mobile scene package item
   */
  public final Item getItem() {
    if (mItem == null) {
      // Cached after the first call, but a null conversion result is fetched again on the next
      // call.
      mItem = CoreTypeConverterUtil.convertToPublic(mCoreMobileScenePackage.getItem());
    }
    return mItem;
  }

  /**
   * Gets the path to the mobile scene package (.mspk).
   *
   * @return the path to the mobile scene package (.mspk)
   */
  public final String getPath() {
    return mCoreMobileScenePackage.getPath();
  }

  /**
   * Gets the version of the mobile scene package.
   *
   * @return the version of this mobile scene package
   */
  public final String getVersion() {
    return mCoreMobileScenePackage.getVersion();
  }

  /**
   * Returns a LocatorTask using the geocode/locator data defined with the mobile scene package.
   *
   * @return the locator task to geocode with
   */
  public final LocatorTask getLocatorTask() {
    if (mLocatorTask == null) {
      // A null core locator gives a null task, which is not cached and is requested again next
      // time.
      mLocatorTask = LocatorTask.createFromInternal(mCoreMobileScenePackage.getLocatorTask());
    }
    return mLocatorTask;
  }

  /**
   * Gets the expiration information associated with this mobile scene package (.mspk).
   *
   * @return the expiration information
   */
  public final Expiration getExpiration() {
    if (mExpiration == null) {
      // Built from the core expiration once; it stays null, and is asked for again, while the core
      // returns none.
      mExpiration = Expiration.createFromInternal(mCoreMobileScenePackage.getExpiration());
    }
    return mExpiration;
  }

  /**
   * Closes all internal resources of this mobile scene package. You may unpack a mobile scene package using
   * {@link #unpackAsync(String, String)}.
   */
  public final void close() {
    // This only closes the core package. The cached scene, item, locator and expiration wrappers
    // are left as they are.
    mCoreMobileScenePackage.close();
  }

  /**
   * Unpacks the mobile scene package (.mspk) specified by <code>path</code> within the
   * <code>destinationFolder</code> and returns a future that is complete when the package has
   * been unpacked.
   *
   * @param path the file path to the .mspk
   * @param destinationFolder the folder path at which to unpack the .mspk contents
   * @return a future that completes when unpacking is done
   */
  public static ListenableFuture<Void> unpackAsync(String path, String destinationFolder) {
    // Both arguments must be non-empty; otherwise the call throws at once and no unpack task is
    // started.
    Check.throwIfNullOrEmpty(path, "path");
    Check.throwIfNullOrEmpty(destinationFolder, "destinationFolder");

    return new CoreTaskListenableFuture<Void>(CoreMobileScenePackage.unpackAsync(path, destinationFolder)) {
      @Override
      protected Void convertElement(CoreElement coreElement) {
        // The completed unpack has no result value, so the future yields null.
        return null;
      }
    };
  }

  /**
   * A null core package maps to null.
   */
  public static MobileScenePackage createFromInternal(
      CoreMobileScenePackage coreMobileScenePackage) {
    if (coreMobileScenePackage != null) {
      return new MobileScenePackage(coreMobileScenePackage);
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
  public final boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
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
}
