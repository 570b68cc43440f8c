package com.esri.arcgisruntime.internal.arcgisservices;

import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedEvent;
import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedListener;

/**
 * This class pairs a listener with a policy for which thread it is invoked on. Removal finds a
 * runner by the listener it holds.
 */
public abstract class FullTimeExtentChangedListenerRunner {

  protected final FullTimeExtentChangedListener mListener;

  /**
   * The constructor is package-private, so only subclasses in this package can create runners.
   */
  FullTimeExtentChangedListenerRunner(FullTimeExtentChangedListener fullTimeExtentChangedListener) {
    this.mListener = fullTimeExtentChangedListener;
  }

  /**
   * Runs the given FullTimeExtentChangedEvent on the listener.
   * @param fullTimeExtentChangedEvent is the FullTimeExtentChangedEvent to run
   */
  abstract void run(FullTimeExtentChangedEvent fullTimeExtentChangedEvent);

  /**
   * Returns the current FullTimeExtentChangedListener
   * @return Listener
   */
  public FullTimeExtentChangedListener getFullTimeExtentChangedListener() {
    return mListener;
  }
}
