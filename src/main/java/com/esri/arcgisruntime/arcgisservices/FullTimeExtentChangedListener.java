package com.esri.arcgisruntime.arcgisservices;

import java.util.EventListener;

/**
 * A listener for full time extent changes.
 */
public interface FullTimeExtentChangedListener extends EventListener {
  /**
   * Called when full time extent changes.
   *
   * @param fullTimeExtentChangedEvent the event details
   */
  public void fullTimeExtentChanged(FullTimeExtentChangedEvent fullTimeExtentChangedEvent);
}
