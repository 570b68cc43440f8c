/*
 * Runs a listener on the JavaFX application thread when it was registered from that thread, and on
 * the calling thread otherwise.
 */
package com.esri.arcgisruntime.internal.concurrent;

import javafx.application.Platform;

/**
 * Listener wrappers that directs listening {@link Runnable}s along the desired flow.
 */
public class RunnableRunnerImpl extends RunnableRunner {

  private final boolean mInvokeOnJavaFxApplicationThread;

  @SuppressWarnings("WeakerAccess")
  public RunnableRunnerImpl(Runnable listener) {

    super(listener);

    // Captured at construction, so the thread that registers the listener decides where it later
    // runs.
    mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
  }

  @Override
  public void run() {

    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {

      Platform.runLater(mListener);

    } else {

      mListener.run();
    }
  }
}
