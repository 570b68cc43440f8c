package com.esri.arcgisruntime.loadable;

/**
 * The states a {@link Loadable} passes through while it loads.
 */
public enum LoadStatus {
  /**
   * The resource has finished loading.
   */
  LOADED,
  /**
   * The resource is loading.
   */
  LOADING,
  /**
   * The resource failed to load; {@link Loadable#getLoadError()} gives the reason.
   */
  FAILED_TO_LOAD,
  /**
   * The resource has not been asked to load, or a load was cancelled before it started.
   */
  NOT_LOADED
}
