/*
 * Decides once, at construction, whether a load-status listener must be called on the JavaFX
 * application thread, based on whether it was created on that thread. Events that later arrive
 * from other threads are then posted to that thread.
 */
package com.esri.arcgisruntime.internal.loadable;

import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;

import javafx.application.Platform;

public class LoadStatusChangedListenerRunnerImpl extends LoadStatusChangedListenerRunner {

  private final boolean mInvokeOnJavaFxApplicationThread;

  public LoadStatusChangedListenerRunnerImpl(LoadStatusChangedListener listener) {
    super(listener);
    // determine whether the listener should be invoked on the FX application thread
    mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();

  }

  @Override
  void run(LoadStatusChangedEvent loadStatusChangedEvent) {
    // Example: the runner was created on the FX thread and an event fires on a native worker
    // thread, so both tests are true and the call is queued with runLater. A runner created off
    // the FX thread is always called synchronously.
    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      Platform.runLater(() -> mListener.loadStatusChanged(loadStatusChangedEvent));
    } else {
      mListener.loadStatusChanged(loadStatusChangedEvent);
    }
  }
}
