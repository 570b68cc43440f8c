package com.esri.arcgisruntime.util;

/**
 * Implementations of this interface may be registered with an object which implements the {@link ListenableList}
 * interface. Whenever the registered object changes, the Listener will be notified by calling the
 * {@link ListChangedListener#listChanged(ListChangedEvent)} method.
 *
 * @param <E> an object of the list
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public interface ListChangedListener<E> {

  /**
   * Called when the list has changed.
   *
   * @param event the {@link ListChangedEvent} object containing the data about the change to the {@code ListenableList}
   */
  void listChanged(ListChangedEvent<E> event);
}
