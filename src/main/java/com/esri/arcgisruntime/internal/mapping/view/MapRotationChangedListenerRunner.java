package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.MapRotationChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedListener;

/**
 * Abstract runner to wrap the MapRotationChangedListener implementation in.
 */
public abstract class MapRotationChangedListenerRunner {

  /**
   * Subclasses read this field directly in run to deliver the event; it is never reassigned.
   */
  protected final MapRotationChangedListener mListener;

  /**
   * Creates an instance with an event listener.
   *
   * @param listener the listener to wrap
   */
  public MapRotationChangedListenerRunner(MapRotationChangedListener listener) {
    // The listener is stored as given, without a null check, so a null listener only fails when an
    // event is run.
    mListener = listener;
  }

  /**
   * Implementing subclasses should over-ride this to take the action required to run the event in an appropriate
   * thread.
   *
   * @param event the event to run, will be passed to mListener.mapRotationChanged(...)
   */
  public abstract void run(MapRotationChangedEvent event);

  /**
   * Determine the MapRotationChangedListener this instance is wrapping.
   *
   * @return the MapRotationChangedListener
   */
  public MapRotationChangedListener getMapRotationChangedListener() {
    // Returns the wrapped listener so a caller can match this runner to the listener it was
    // created for.
    return mListener;
  }
}
