/*
 * Delivers credential cache change events to a listener, on the JavaFX application thread when the
 * runner was created there.
 */
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.AuthenticationManager.CredentialCache;

import javafx.application.Platform;

/**
 * Implementation of the {@link CredentialCacheChangedListenerRunner} with JavaFx thread support.
 */
public final class CredentialCacheChangedListenerRunnerImpl extends CredentialCacheChangedListenerRunner {

  /**
   * Fixed at construction, so the creating thread decides where later events go.
   */
  private final boolean mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();

  public CredentialCacheChangedListenerRunnerImpl(CredentialCache.CredentialCacheChangedListener listener) {
    super(listener);
  }

  @Override
  public final void run(CredentialCache.CredentialCacheChangedEvent event) {

    if (!(mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread())) {
      mListener.credentialCacheChanged(event);
    } else {
      // Queued rather than run directly, so run returns before the listener sees the event.
      Platform.runLater(() -> mListener.credentialCacheChanged(event));
    }

  }
}
