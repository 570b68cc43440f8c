package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.NavigationChangedEvent;
import com.esri.arcgisruntime.mapping.view.NavigationChangedListener;

import javafx.application.Platform;

/**
 * Implementation of a runner to invoke a NavigationChangedListener in the correct thread.
 */
public final class NavigationChangedListenerRunnerImpl extends NavigationChangedListenerRunner {

  /**
   * Fixed at construction, so delivery depends on the thread that created the runner rather than
   * on the event's thread.
   */
  private final boolean mInvokeOnJavaFxApplicationThread;

  /**
   * Creates an instance with an event listener.
   *
   * @param listener the listener to wrap
   */
  public NavigationChangedListenerRunnerImpl(NavigationChangedListener listener) {
    // A runner created off the JavaFX thread, for example on a worker, calls its listener on
    // whatever thread reports the event.
    super(listener);
    // A runner created on the JavaFX Application thread will always deliver navigation events on that
    // thread.
    mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
  }

  /**
   * {@inheritDoc}
   * <p>
   * If the runner was created on the JavaFX Application thread and the event arrives on another thread, the event
   * will be invoked on the JavaFX Application thread. Otherwise the event will be invoked on the calling thread.
   * </p>
   */
  @Override
  public final void run(NavigationChangedEvent event) {

    // Events already on the JavaFX thread, or from runners created elsewhere, are delivered
    // directly on the calling thread.
    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      // runLater queues the call, so the listener runs after run returns and events keep the order
      // in which they were posted.
      Platform.runLater(() -> mListener.navigationChanged(event));
    } else {
      // A direct call runs synchronously, so an exception from the listener reaches the dispatch
      // loop and stops later runners. A queued call throws on the JavaFX thread instead.
      mListener.navigationChanged(event);
    }
  }
}
