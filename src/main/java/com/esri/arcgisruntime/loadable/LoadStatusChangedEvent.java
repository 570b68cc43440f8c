package com.esri.arcgisruntime.loadable;

import java.util.EventObject;

/**
 * The event passed to a {@link LoadStatusChangedListener} when the load status of a {@link Loadable} changes.
 */
public final class LoadStatusChangedEvent extends EventObject {

  private static final long serialVersionUID = 1L;

  /**
   * Typed copy of the source, so getSource returns a Loadable without casting.
   */
  private final Loadable mLoadable;
  private final LoadStatus mNewLoadStatus;

  /**
   * Creates the event.
   *
   * @param source the loadable whose status changed
   * @param newLoadStatus the status it changed to
   */
  public LoadStatusChangedEvent(Loadable source, LoadStatus newLoadStatus) {
    // EventObject rejects a null source with IllegalArgumentException, so every event has a
    // loadable.
    super(source);
    mLoadable = source;
    // The new status is not checked and may be null.
    mNewLoadStatus = newLoadStatus;
  }

  /**
   * Gets the loadable whose status changed.
   *
   * @return the loadable
   */
  @Override
  public Loadable getSource() {
    // The covariant return type spares callers a cast to Loadable.
    return mLoadable;
  }

  /**
   * Gets the status the loadable changed to.
   *
   * @return the new load status
   */
  public LoadStatus getNewLoadStatus() {
    return mNewLoadStatus;
  }
}
