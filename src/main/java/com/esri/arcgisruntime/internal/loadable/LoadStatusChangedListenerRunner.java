package com.esri.arcgisruntime.internal.loadable;

import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;

/**
 * Wrapper that allows inspecting and calling the listener from other impl classes.
 */
public abstract class LoadStatusChangedListenerRunner {

  protected final LoadStatusChangedListener mListener;

  /**
   * The listener is kept as given; callers match it by identity when removing.
   */
  public LoadStatusChangedListenerRunner(LoadStatusChangedListener listener) {
    mListener = listener;
  }

  /**
   * Package-private so only classes in this package can fire the listener.
   */
  abstract void run(LoadStatusChangedEvent event);

  public LoadStatusChangedListener getLoadStatusChangedListener() {
    return mListener;
  }
}
