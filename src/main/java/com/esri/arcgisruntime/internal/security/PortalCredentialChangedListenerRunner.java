/*
 * Holds a CredentialChangedListener that subclasses pass each credential change event to, deciding
 * in run how the call is made.
 */
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.CredentialChangedEvent;
import com.esri.arcgisruntime.security.CredentialChangedListener;

/**
 * Base class for running a CredentialChangedListener.
 */
public abstract class PortalCredentialChangedListenerRunner {
  protected final CredentialChangedListener mListener;

  public PortalCredentialChangedListenerRunner(CredentialChangedListener listener) {
    mListener = listener;
  }

  /**
   * Subclasses call mListener here, possibly later on another thread, so callers must not assume
   * the listener has run when this returns.
   */
  public abstract void run(CredentialChangedEvent event);

  public CredentialChangedListener getCredentialChangedListener() {
    return mListener;
  }

}
