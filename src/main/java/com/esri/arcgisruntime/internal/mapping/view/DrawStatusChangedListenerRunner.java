package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener;

/**
 * Abstract class for running a draw status changed listener, on either the JavaFX application thread, or not on it,
 * depending on how the run() method has been implemented.
 */
public abstract class DrawStatusChangedListenerRunner {

  /**
   * Subclasses decide on which thread the wrapped listener runs; the listener is kept so it can be
   * matched again later when removing it.
   */
  protected final DrawStatusChangedListener mListener;

  /**
   * Constructs an instance wrapping a given DrawStatusChangedListener.
   * @param listener the listener
   */
  public DrawStatusChangedListenerRunner(DrawStatusChangedListener listener) {
    this.mListener = listener;
  }

  /**
   * Runs the given event.
   * @param event event
   */
  public abstract void run(final DrawStatusChangedEvent event);

  /**
   * Returns the internal listener object.
   * @return the listener
   */
  public DrawStatusChangedListener getDrawStatusChangedListener() {
    // The wrapped listener is returned, not the runner, so callers can compare against the
    // listener they registered.
    return mListener;
  }
}
