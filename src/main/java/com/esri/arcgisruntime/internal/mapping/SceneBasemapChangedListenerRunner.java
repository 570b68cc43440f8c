package com.esri.arcgisruntime.internal.mapping;

import com.esri.arcgisruntime.mapping.ArcGISScene.BasemapChangedEvent;
import com.esri.arcgisruntime.mapping.ArcGISScene.BasemapChangedListener;

/**
 * Manages the throwing of ArcGISScene Basemap Changed Events to a user-defined Basemap Changed Listener.
 */
public abstract class SceneBasemapChangedListenerRunner {

  /**
   * Held as given; no null check is made here, so a null listener only fails when run is called.
   */
  protected final BasemapChangedListener mListener;

  /**
   * Constructs a SceneBasemapChangedListenerRunner instance from a user-defined Basemap Changed Listener.
   *
   * @param listener user-defined listener to be used in throwing a ArcGISScene Basemap Changed Event
   */
  public SceneBasemapChangedListenerRunner(BasemapChangedListener listener) {
    // The listener is fixed for the runner's life, so the getter can be used to find and remove
    // this runner by listener identity.
    mListener = listener;
  }

  /**
   * Throws a ArcGISScene Basemap Changed Event to the user-defined Basemap Changed Listener.
   */
  public abstract void run(BasemapChangedEvent event);

  /**
   * Returns the user-defined Basemap Changed Listener corresponding to the concrete SceneBasemapChangedListenerRunner
   * instance.
   *
   * @return the user-defined listener
   */
  public BasemapChangedListener getBasemapChangedListener() {
    // Returns the same instance passed to the constructor.
    return mListener;
  }

}
