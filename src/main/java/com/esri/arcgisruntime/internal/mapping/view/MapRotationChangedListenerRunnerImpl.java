package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.MapRotationChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedListener;

import javafx.application.Platform;

/**
 * Implementation of a runner to invoke a MapRotationChangedListener in the correct thread.
 */
public final class MapRotationChangedListenerRunnerImpl extends MapRotationChangedListenerRunner {

  /**
   * Captured once at construction, so the delivery thread depends on where the runner was created,
   * not on where events are raised.
   */
  private final boolean mInvokeOnJavaFxApplicationThread;

  /**
   * Creates an instance with an event listener.
   *
   * @param listener the listener to wrap
   */
  public MapRotationChangedListenerRunnerImpl(MapRotationChangedListener listener) {
    super(listener);
    // Creating the runner on the JavaFX Application thread makes every later event be delivered on
    // that thread.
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
  public final void run(MapRotationChangedEvent event) {

    // Events already on the JavaFX thread, or from runners created off it, are delivered
    // synchronously on the calling thread.
    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      // runLater queues the call, so the listener runs after run returns and events keep the order
      // in which they were posted.
      Platform.runLater(() -> mListener.mapRotationChanged(event));
    } else {
      mListener.mapRotationChanged(event);
    }
  }
}
