package com.esri.arcgisruntime.util;

import javafx.collections.ObservableList;

/**
 * Represents a list which provides event notification when changes to the
 * list occur. This enables implementing code to register 
 * {@link com.esri.arcgisruntime.util.ListChangedListener} objects with 
 * ListenableList objects, in order to receive {@link ListChangedEvent} 
 * notifications when changes occur.
 * 
 * @param <E> type of element being the list
 */
public interface ListenableList<E> extends ObservableList<E> {

  /**
   * Registers a {@link ListChangedListener} object to receive notifications when changes to the list occur.
   *
   * @param listener the {@link ListChangedListener} instance to register with notifications for list changes
   */
  @Deprecated(since = "200.2.0", forRemoval = true)
  void addListChangedListener(ListChangedListener<E> listener);

  /**
   * Unregisters a {@link ListChangedListener} object so that it no longer receives notifications when changes to the
   * list occur.
   *
   * @param listener the {@link ListChangedListener} instance to unregister to remove from notifications for list changes
   * @return {@code true} when the unregistration was successful and {@code false} if there is an error
   */
  @Deprecated(since = "200.2.0", forRemoval = true)
  boolean removeListChangedListener(ListChangedListener<E> listener);
}
