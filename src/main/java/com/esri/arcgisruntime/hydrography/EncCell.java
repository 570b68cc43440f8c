package com.esri.arcgisruntime.hydrography;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreENCCell;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * An ENC cell, which is a regional subdivision of an ENC dataset.
 */
public final class EncCell implements Loadable {
  /**
   * Delegate that handles the load state and listeners for this cell.
   */
  private final LoadableImpl mLoadableInner;
  private final CoreENCCell mCoreENCCell;
  private EncDataset mEncDataset;

  /**
   * Creates a new ENC cell from a path to a .000 file.
   */
  public EncCell(String path) {
    this(createCore(path));
  }

  /**
   * Creates a new ENC cell referencing a cell within an ENC dataset.
   *
   * @param dataset the ENC dataset this cell references.
   */
  public EncCell(EncDataset dataset) {
    this(createCore(dataset));
    // Caches the caller's dataset so getDataset returns that same instance.
    mEncDataset = dataset;
  }

  /**
   * Null or empty paths are rejected before the core cell is built.
   */
  private static CoreENCCell createCore(String path) {
    Check.throwIfNullOrEmpty(path, "path");
    return new CoreENCCell(path);
  }

  private static CoreENCCell createCore(EncDataset dataset) {
    Check.throwIfNull(dataset, "dataset");
    return new CoreENCCell(dataset.getInternal());
  }

  /**
   * The core object must be assigned first, because getLoadable passes mCoreENCCell to the
   * loadable delegate.
   */
  private EncCell(CoreENCCell coreENCCell) {
    mCoreENCCell = coreENCCell;
    mLoadableInner = getLoadable();
  }

  /**
   * Returns the path used to create this cell.
   *
   * @return the path used to create this cell
   */
  public final String getPath() {
    return mCoreENCCell.getPath();
  }

  /**
   * Returns the ENC Dataset to which this cell belongs, or null if this cell was not created from a
   * dataset.
   */
  public final EncDataset getDataset() {
    // A cell made from a path, or from createFromInternal, has no cached dataset; one is made from
    // the core on first call and is null if the core has none.
    if (mEncDataset == null) {
      mEncDataset = EncDataset.createFromInternal(mCoreENCCell.getDataset());
    }
    return mEncDataset;
  }

  /**
   * Returns the current loading status.
   *
   * @return the current LoadStatus
   */
  public final LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Returns the load error if the load operation failed.
   *
   * @return the load error
   */
  public final ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * Cancels the ongoing load operation if it is still loading.
   */
  public final void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Begins the asynchronous load operation.
   */
  public final void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * Retries the loading operation.
   */
  public final void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * Adds a listener to be run when the loadable finishes loading.
   *
   * @param runnable a runnable to be run after loading completes
   */
  public final void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  /**
   * Removes a previously registered done loading listener.
   *
   * @param runnable the listener to remove
   *
   * @return true if the listener was removed or false if the listener was not registered
   */
  public final boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  /**
   * Adds a listener to be run when the load status of the loadable changes.
   *
   * @param loadStatusChangedListener a listener to be run when the load status of the loadable changes
   */
  public final void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * Removes a previously registered load status changed listener.
   *
   * @param loadStatusChangedListener the listener to remove
   *
   * @return true if the listener was removed or false if the listener was not registered
   */
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * The load status of the loadable.
   *
   * @return a read-only property containing the load status
   */
  @Override
  public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  /**
   * The load error if the load operation failed.
   *
   * @return a read-only property containing the load error, if any
   */
  @Override
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  /**
   * Get a Loadable object that can be used to facilitate common behavior for Loadable, such
   * as the load operation and property change handling.
   *
   * @return Loadable object
   */
  private LoadableImpl getLoadable() {
    // Every load method on this class forwards to the delegate built here, so the delegate must
    // exist before any of them is called.
    return new LoadableImpl(this, mCoreENCCell, new CoreRequestRequiredCallbackListener() {
      @Override
      public void requestRequired(CoreRequest coreRequest) {
        // Any request the core raises while loading ends in this exception, because no request
        // handling is provided.
        throw new UnsupportedOperationException("Not implemented");
      }
    });
  }

  public final CoreENCCell getInternal() {
    return mCoreENCCell;
  }

  /**
   * A null core object gives null rather than a wrapper.
   */
  public static EncCell createFromInternal(CoreENCCell coreENCCell) {
    return (coreENCCell != null) ? new EncCell(coreENCCell) : null;
  }
}
