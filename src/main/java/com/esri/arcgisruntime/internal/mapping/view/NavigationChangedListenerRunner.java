package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.NavigationChangedEvent;
import com.esri.arcgisruntime.mapping.view.NavigationChangedListener;

/**
 * Abstract runner to wrap the NavigationChangedListener implementation in.
 */
public abstract class NavigationChangedListenerRunner {

  /**
   * Subclasses read this field directly in run to deliver the event; it is never reassigned.
   */
  protected final NavigationChangedListener mListener;

  /**
   * Creates an instance with an event listener.
   *
   * @param listener the listener to wrap
   */
  public NavigationChangedListenerRunner(NavigationChangedListener listener) {
    // Stored without a null check; a null listener only fails when an event is run.
    mListener = listener;
  }

  /**
   * Implementing subclasses should over-ride this to take the action required to run the event in an appropriate
   * thread.
   *
   * @param event the event to run, will be passed to mListener.navigationChanged(...)
   */
  public abstract void run(NavigationChangedEvent event);

  /**
   * Determine the NavigationChangedListener this instance is wrapping.
   *
   * @return the NavigationChangedListener
   */
  public NavigationChangedListener getNavigationChangedListener() {
    // Returns the wrapped listener so a caller can match this runner to the listener it was
    // created for.
    return mListener;
  }
}
