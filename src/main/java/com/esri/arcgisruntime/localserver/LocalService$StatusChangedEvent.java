package com.esri.arcgisruntime.localserver;

import java.util.EventObject;

public final class LocalService$StatusChangedEvent extends EventObject {

  private static final long serialVersionUID = 1L;
  private final LocalServerStatus mStatus;

  public LocalService$StatusChangedEvent(Object source, LocalServerStatus newStatus) {
    super(source);
    mStatus = newStatus;
  }

  /**
   * Gets the local service status associated with this event.
   */
  public final LocalServerStatus getNewStatus() {
    return mStatus;
  }
}
