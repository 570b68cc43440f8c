package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.AttributionTextChangedEvent;
import com.esri.arcgisruntime.mapping.view.AttributionTextChangedListener;

/**
 * Manages the throwing of AttributionTextChanged Events to a user-defined AttributionTextChanged Listener.
 */
public abstract class AttributionTextChangedListenerRunner {

  /**
   * Held as given; no null check is made here, so a null listener only fails when run is called.
   */
  protected final AttributionTextChangedListener mListener;

  /**
   * Constructs a AttributionTextChangedListenerRunner instance from a user-defined AttributionTextChangedListener.
   *
   * @param listener user-defined AttributionTextChangedListener to be used in throwing an AttributionTextChanged Event
   */
  public AttributionTextChangedListenerRunner(AttributionTextChangedListener listener) {
    // The listener is fixed for the runner's life, so the getter can be used to find and remove
    // this runner by listener identity.
    mListener = listener;
  }

  /**
   * Throws an AttributionTextChanged Event to the user-defined AttributionTextChangedListener.
   */
  public abstract void run(AttributionTextChangedEvent event);

  /**
   * Returns the user-defined AttributionTextChanged Listener corresponding to the concrete AttributionTextChangedListenerRunner
   * instance.
   *
   * @return the user-defined listener
   */
  public AttributionTextChangedListener getAttributionTextChangedListener() {
    // Returns the same instance passed to the constructor.
    return mListener;
  }

}
