package com.esri.arcgisruntime.hydrography;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreENCExchangeSet;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Represents an Electronic Navigational Chart exchange set.
 * <p>
 * An EncExchangeSet can be instantiated using the {@link #EncExchangeSet(Iterable)} constructor.
 */
public final class EncExchangeSet implements Loadable {

  /**
   * The exchange set wraps this core object, and every getter and the load adaptor read from it.
   */
  private final CoreENCExchangeSet mCoreEncExchangeSet;
  private List<String> mPaths;
  private List<EncDataset> mDatasets;

  /**
   * Creates an EncExchangeSet.
   * <p>
   * Parameter {@code paths} represents the path strings of the exchange set files.
   *
   * @param paths the paths of the exchange set files
   */
  public EncExchangeSet(Iterable<String> paths) {

    // The core is built in a static helper because the call to this(...) has to be the first
    // statement, so the null check on paths must happen inside that call.
    this(createCore(paths));
  }

  /**
   * Rejects a null paths argument before any core object is built. The strings are converted in
   * their iteration order.
   */
  private static CoreENCExchangeSet createCore(Iterable<String> paths) {

    Check.throwIfNull(paths, "paths");
    return new CoreENCExchangeSet(
        CoreCollectionTypeConverterUtil.convertToInternalArray(paths, String.class));
  }

  /**
   * Both the public constructor and createFromInternal end here. The core reference must be
   * assigned before getLoadable() runs, because the adaptor is built from mCoreEncExchangeSet and
   * would otherwise receive null.
   */
  private EncExchangeSet(CoreENCExchangeSet coreEncExchangeSet) {

    // Store a reference to the core object.
    this.mCoreEncExchangeSet = coreEncExchangeSet;

    // Hook up the loadable inner.
    mLoadableInner = getLoadable();
  }

  /**
   * Gets a list of paths of the EncExchangeSet.
   *
   * @return an unmodifiable list of path strings
   */
  public final List<String> getPaths() {
    // The list is built on the first call, and every later call returns that same list instance.
    if (mPaths == null) {
      mPaths = UnmodifiableListImpl.createFromInternal(mCoreEncExchangeSet.getPaths());
    }
    return mPaths;
  }

  /**
   * Gets the readme of the EncExchangeSet.
   *
   * @return a human-readable string describing general information about the cells included in the EncExchangeSet.
   */
  public final String getReadme() {
    return mCoreEncExchangeSet.getReadme();
  }

  /**
   * Gets a list of EncDatasets for the EncExchangeSet.
   *
   * @return an unmodifiable list of EncDatasets of the EncExchangeSet
   */
  public final List<EncDataset> getDatasets() {
    // The dataset list is built on the first call, and every later call returns that same list
    // instance.
    if (mDatasets == null) {
      mDatasets = UnmodifiableListImpl.createFromInternal(mCoreEncExchangeSet.getDatasets());
    }
    return mDatasets;
  }

  // =================================================================
  // Loadable implementation

  // Holder for the inner loadable implementation, created in the constructor.
  private final LoadableImpl mLoadableInner;

  /**
   * Gets the load status of the EncExchangeSet. Will be one of the following values:
   * <ul>
   *   <li>{@link LoadStatus#NOT_LOADED} - indicating that the EncExchangeSet has not started loading</li>
   *   <li>{@link LoadStatus#FAILED_TO_LOAD} - indicating that the EncExchangeSet failed to load.
   *   <li>{@link LoadStatus#LOADING} - indicating that the EncExchangeSet is in the process of loading.</li>
   *   <li>{@link LoadStatus#LOADED} - indicating that the EncExchangeSet has loaded successfully.</li>
   * </ul>
   *
   * @return the load status
   */
  @Override
  public final LoadStatus getLoadStatus() {
    // Every Loadable method delegates to the adaptor created in the constructor, so load state is
    // held there and not in this class.
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Gets the error encountered while loading.
   * <p>
   * Will be {@code null} unless the {@link #getLoadStatus() load status} is {@link LoadStatus#FAILED_TO_LOAD}.
   *
   * @return the error, or null.
   */
  @Override
  public final ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * Cancels loading on this object.
   */
  @Override
  public final void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Starts loading the EncExchangeSet, an asynchronous operation.
   * <p>
   * The progress of loading can be followed by:
   * <ul>
   * <li> Polling the load status via {@link #getLoadStatus()},</li>
   * <li> Or binding to the {@link #loadStatusProperty() load status property}.</li>
   * <li> Or attaching a {@link Runnable} via {@link #addDoneLoadingListener(Runnable)}.</li>
   * </ul>
   */
  @Override
  public final void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * Retries loading the EncExchangeSet. This method is similar to {@link #loadAsync()}.
   */
  @Override
  public final void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * Adds a listener that will be called when the object is done loading, whether it loaded successfully or not.
   *
   * @param listener the listener to be called when loading finishes (succeeds or fails)
   */
  @Override
  public final void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  /**
   * Removes the given done loading listener.
   *
   * @param listener The listener to be removed from the set of listeners
   * @return true, if the listener was registered before the removal
   */
  @Override
  public final boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  /**
   * Adds a listener that will be called when the load status has changed.
   *
   * @param listener the listener to be called when the load status changes.
   */
  @Override
  public final void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  /**
   * Removes the given load status changed listener.
   *
   * @param listener The listener to be removed from the set of listeners
   * @return true, if the listener was registered before the removal
   */
  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  /**
   * The property representing the {@link LoadStatus} of the EncExchangeSet. Will be one of the following values:
   * <ul>
   *   <li>{@link LoadStatus#NOT_LOADED} - indicating that the EncExchangeSet has not started loading</li>
   *   <li>{@link LoadStatus#FAILED_TO_LOAD} - indicating that the EncExchangeSet failed to load.
   *   <li>{@link LoadStatus#LOADING} - indicating that the EncExchangeSet is in the process of loading.</li>
   *   <li>{@link LoadStatus#LOADED} - indicating that the EncExchangeSet has loaded successfully.</li>
   * </ul>
   *
   * @return the load status property
   */
  @Override
  public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  /**
   * A property that will be populated if the EncExchangeSet failed to load.
   *
   * @return the load error property
   */
  @Override
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  // =======================================================
  // Internal

  public static EncExchangeSet createFromInternal(CoreENCExchangeSet coreEncExchangeSet){
    // A null core gives null rather than a wrapper around nothing.
    return coreEncExchangeSet == null ? null : new EncExchangeSet(coreEncExchangeSet);
  }

  // =======================================================
  // Private

  // Create an adaptor for the core loadable object.
  private LoadableImpl getLoadable() {
    // The adaptor receives this object and its core, so the core field must already be set when
    // this runs.
    return new LoadableImpl(this, mCoreEncExchangeSet,
        request -> {
          throw new UnsupportedOperationException("Not implemented");
        }
    );
  }
}
