package com.esri.arcgisruntime.arcgisservices;

import java.util.EventObject;

/**
 * Event that fires when full time extent changes.
 */
public final class FullTimeExtentChangedEvent extends EventObject {
  private final TimeAware mTimeAware;

  public FullTimeExtentChangedEvent(TimeAware timeAware) {
    // EventObject rejects a null source, so a null timeAware throws here before the field is set.
    super(timeAware);
    mTimeAware = timeAware;
  }

  /**
   * Get the source of the event.
   *
   * @return the source of the EventObject
   */
  @Override
  public final TimeAware getSource() {
    return mTimeAware;
  }
}
