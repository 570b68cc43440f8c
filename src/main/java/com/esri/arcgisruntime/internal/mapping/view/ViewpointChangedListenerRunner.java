package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;

/**
 * Abstract runner to wrap the ViewpointChangedListener implementation in.
 */
public abstract class ViewpointChangedListenerRunner {

  /**
   * Subclasses read this field directly in run to deliver the event; it is never reassigned.
   */
  protected final ViewpointChangedListener mListener;

  /**
   * Creates an instance with an event listener.
   *
   * @param listener the listener to wrap
   */
  public ViewpointChangedListenerRunner(ViewpointChangedListener listener) {
    // Stored without a null check; a null listener only fails when an event is run.
    mListener = listener;
  }

  /**
   * Implementing subclasses should over-ride this to take the action required to run the event in an appropriate
   * thread.
   *
   * @param event the event to run, will be passed to mListener.viewpointChanged(...)
   */
  public abstract void run(ViewpointChangedEvent event);

  /**
   * Determine the ViewpointChangedListener this instance is wrapping.
   *
   * @return the ViewpointChangedListener
   */
  public ViewpointChangedListener getViewpointChangedListener() {
    // Returns the wrapped listener so a caller can match this runner to the listener it was
    // created for.
    return mListener;
  }
}
