package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.CredentialChangedEvent;
import com.esri.arcgisruntime.security.CredentialChangedListener;

import javafx.application.Platform;

/**
 * Implementation of the PortalCredentialChangedListenerRunner.
 */
public final class PortalCredentialChangedListenerRunnerImpl extends PortalCredentialChangedListenerRunner {

  /**
   * Captured at construction, so the thread that creates the runner decides whether later events
   * are delivered on the JavaFX Application Thread.
   */
  private final boolean mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();

  public PortalCredentialChangedListenerRunnerImpl(CredentialChangedListener listener) {
    super(listener);
  }

  @Override
  public final void run(CredentialChangedEvent event) {
    // Events raised off the JavaFX thread are posted with runLater, so the listener runs later
    // rather than before run returns.
    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      // Invoking listener on a JavaFX Application Thread.
      Platform.runLater(() -> mListener.credentialChanged(event));
    } else if (mInvokeOnJavaFxApplicationThread && Platform.isFxApplicationThread()) {
      // Running listener on the JavaFX Application Thread, can block the UI.
      mListener.credentialChanged(event);
    } else {
      // Runners created off the JavaFX thread call the listener on whichever thread raised the
      // event.
      mListener.credentialChanged(event);
    }
  }
}
