package com.esri.arcgisruntime.loadable;

/**
 * Listens for changes of the load status of a {@link Loadable}.
 */
@FunctionalInterface
public interface LoadStatusChangedListener {

  /**
   * Called when the load status has changed.
   *
   * @param loadStatusChangedEvent the event holding the loadable and its new status
   */
  void loadStatusChanged(LoadStatusChangedEvent loadStatusChangedEvent);
}
