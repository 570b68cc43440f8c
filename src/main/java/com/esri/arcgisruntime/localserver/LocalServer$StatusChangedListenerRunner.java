package com.esri.arcgisruntime.localserver;

import javafx.application.Platform;

/**
 * Wraps a listener so it is called back on the JavaFX application thread when it was registered
 * from that thread.
 */
final class LocalServer$StatusChangedListenerRunner {

  private final boolean mInvokeOnJavaFxApplicationThread;
  private final LocalServer$StatusChangedListener mListener;

  LocalServer$StatusChangedListenerRunner(LocalServer$StatusChangedListener listener) {
    // The thread is recorded at registration, not when an event is raised.
    this.mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
    this.mListener = listener;
  }

  final void run(LocalServer$StatusChangedEvent event) {
    // Events raised off the FX thread are queued with runLater, so they arrive later. Otherwise
    // the listener runs directly on the raising thread.
    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      Platform.runLater(() -> mListener.statusChanged(event));
    }
    else {
      mListener.statusChanged(event);
    }
  }

  final LocalServer$StatusChangedListener getStatusChangedListener() {
    return mListener;
  }
}
