package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener;

import javafx.application.Platform;

/**
 * The thread is recorded once at construction and events are delivered according to that choice.
 */
public final class DrawStatusChangedListenerRunnerImpl extends DrawStatusChangedListenerRunner {

  // Whether this runner was created on the JavaFX Application Thread
  private final boolean mInvokeOnJavaFxApplicationThread;

  /**
   * Constructs an instance wrapping a given DrawStatusChangedListener.
   * @param listener the listener
   */
  public DrawStatusChangedListenerRunnerImpl(DrawStatusChangedListener listener) {
    super(listener);
    // A runner created on the JavaFX Application Thread keeps delivering there; one created
    // elsewhere runs on whatever thread fires the event.
    mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
  }

  /**
   * Runs the given event.
   * @param event event
   */
  @Override
  public final void run(final DrawStatusChangedEvent event) {
    // If mInvokeOnJavaFxApplicationThread is set check to make sure we're still running on the JavaFX Application Thread
    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      Platform.runLater(() -> mListener.drawStatusChanged(event));
    } else {
      mListener.drawStatusChanged(event);
    }
  }
}
