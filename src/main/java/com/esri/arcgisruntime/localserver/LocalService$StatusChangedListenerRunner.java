package com.esri.arcgisruntime.localserver;

import javafx.application.Platform;

final class LocalService$StatusChangedListenerRunner {

  private final boolean mInvokeOnJavaFxApplicationThread;
  private final LocalService$StatusChangedListener mListener;

  LocalService$StatusChangedListenerRunner(LocalService$StatusChangedListener listener) {
    this.mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
    this.mListener = listener;
  }

  public final void run(LocalService$StatusChangedEvent event) {
    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      Platform.runLater(() -> mListener.statusChanged(event));
    }
    else {
      mListener.statusChanged(event);
    }
  }

  public final LocalService$StatusChangedListener getStatusChangedListener() {
    return mListener;
  }
}
