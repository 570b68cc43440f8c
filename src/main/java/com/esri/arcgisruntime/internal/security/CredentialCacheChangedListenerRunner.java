package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.AuthenticationManager;

/**
 * Runner for {@link CredentialCacheChangedListener}.
 */
public abstract class CredentialCacheChangedListenerRunner {

  /**
   * the {@link CredentialCacheChangedListener} to run.
   */
  protected final AuthenticationManager.CredentialCache.CredentialCacheChangedListener mListener;

  /**
   * Constructor for the {@link CredentialCacheChangedListenerRunner}.
   *
   * @param listener to run
   */
  public CredentialCacheChangedListenerRunner(AuthenticationManager.CredentialCache.CredentialCacheChangedListener listener) {
    // Subclasses decide which thread the listener runs on.
    mListener = listener;
  }

  /**
   * starts the listener with passed event.
   *
   * @param event {@link AuthenticationManager.CredentialCache.CredentialCacheChangedEvent} which occurred.
   */
  public abstract void run(AuthenticationManager.CredentialCache.CredentialCacheChangedEvent event);

  /**
   * Gets the {@link AuthenticationManager.CredentialCache.CredentialCacheChangedListener} to run.
   *
   * @return listener to run
   */
  public AuthenticationManager.CredentialCache.CredentialCacheChangedListener getCredentialCacheChangedListener() {
    return mListener;
  }

}
