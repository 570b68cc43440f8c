package com.esri.arcgisruntime.loadable;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A resource that loads its metadata asynchronously. Loading starts with {@link #loadAsync()}; listeners hear when
 * the status changes and when loading is done, whether it succeeded or failed.
 */
public interface Loadable {

  /**
   * Gets the load status.
   *
   * @return the load status
   */
  LoadStatus getLoadStatus();

  /**
   * The load status as a read-only property.
   *
   * @return the load status property
   */
  ReadOnlyObjectProperty<LoadStatus> loadStatusProperty();

  /**
   * Gets the error that made the load fail, if any.
   *
   * @return the load error, or null if the resource did not fail to load
   */
  ArcGISRuntimeException getLoadError();

  /**
   * The load error as a read-only property.
   *
   * @return the load error property
   */
  ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty();

  /**
   * Cancels a load in progress. The status becomes {@link LoadStatus#FAILED_TO_LOAD}.
   */
  void cancelLoad();

  /**
   * Starts loading, if the resource has not loaded or is not loading. The done loading listeners are called once it
   * has loaded or failed.
   */
  void loadAsync();

  /**
   * Loads again a resource that failed to load; otherwise acts as {@link #loadAsync()}.
   */
  void retryLoadAsync();

  /**
   * Adds a listener called once loading is done, whether it succeeded or failed. If loading is already done it is
   * called at once.
   *
   * @param listener the listener
   */
  void addDoneLoadingListener(Runnable listener);

  /**
   * Removes a done loading listener.
   *
   * @param listener the listener
   * @return true if the listener was removed
   */
  boolean removeDoneLoadingListener(Runnable listener);

  /**
   * Adds a listener called when the load status changes. A listener added on the JavaFX application thread is called
   * on that thread.
   *
   * @param listener the listener
   */
  void addLoadStatusChangedListener(LoadStatusChangedListener listener);

  /**
   * Removes a load status changed listener.
   *
   * @param listener the listener
   * @return true if the listener was removed
   */
  boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener);
}
