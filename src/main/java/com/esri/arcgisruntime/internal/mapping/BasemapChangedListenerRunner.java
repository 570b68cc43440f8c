package com.esri.arcgisruntime.internal.mapping;

import com.esri.arcgisruntime.mapping.ArcGISMap.BasemapChangedEvent;
import com.esri.arcgisruntime.mapping.ArcGISMap.BasemapChangedListener;

/**
 * Manages the throwing of ArcGISMap Basemap Changed Events to a user-defined Basemap Changed Listener.
 */
public abstract class BasemapChangedListenerRunner {

  /**
   * Held as given; no null check is made here, so a null listener only fails when run is called.
   */
  protected final BasemapChangedListener mListener;

  /**
   * Constructs a BasemapChangedListenerRunner instance from a user-defined Basemap Changed Listener.
   *
   * @param listener user-defined Basemap Changed Listener to be used in throwing a Basemap Changed Event
   */
  public BasemapChangedListenerRunner(BasemapChangedListener listener) {
    // The listener is fixed for the runner's life, so the getter can be used to find and remove
    // this runner by listener identity.
    mListener = listener;
  }

  /**
   * Throws a Basemap Changed Event to the user-defined Basemap Changed Listener.
   */
  public abstract void run(BasemapChangedEvent event);

  /**
   * Returns the user-defined Basemap Changed Listener corresponding to the concrete BasemapChangedListenerRunner
   * instance.
   *
   * @return the user-defined listener
   */
  public BasemapChangedListener getBasemapChangedListener() {
    // Returns the same instance passed to the constructor.
    return mListener;
  }

}
