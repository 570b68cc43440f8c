package com.esri.arcgisruntime.localserver;

import java.util.EventObject;

/**
 * Raised when the local server's status changes; it carries only the new status.
 */
public final class LocalServer$StatusChangedEvent extends EventObject {

  private static final long serialVersionUID = 1L;
  private final LocalServerStatus mStatus;

  public LocalServer$StatusChangedEvent(Object source, LocalServerStatus newStatus) {
    // The source is the object that raised the event.
    super(source);
    mStatus = newStatus;
  }

  /**
   * Gets the local server status associated with this event.
   */
  public final LocalServerStatus getNewStatus() {
    return mStatus;
  }
}
