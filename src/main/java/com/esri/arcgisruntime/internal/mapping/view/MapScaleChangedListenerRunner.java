package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedListener;

/**
 * Abstract runner to wrap the MapScaleChangedListener implementation in.
 */
public abstract class MapScaleChangedListenerRunner {

  /**
   * Subclasses read this field directly in run to deliver the event; it is never reassigned.
   */
  protected final MapScaleChangedListener mListener;

  /**
   * Creates an instance with an event listener.
   *
   * @param listener the listener to wrap
   */
  public MapScaleChangedListenerRunner(MapScaleChangedListener listener) {
    // Stored without a null check; a null listener only fails when an event is run.
    mListener = listener;
  }

  /**
   * Implementing subclasses should over-ride this to take the action required to run the event in an appropriate
   * thread.
   *
   * @param event the event to run, will be passed to mListener.mapScaleChanged(...)
   */
  public abstract void run(MapScaleChangedEvent event);

  /**
   * Determine the MapScaleChangedListener this instance is wrapping.
   *
   * @return the MapScaleChangedListener
   */
  public MapScaleChangedListener getMapScaleChangedListener() {
    // Returns the wrapped listener so a caller can match this runner to the listener it was
    // created for.
    return mListener;
  }
}
