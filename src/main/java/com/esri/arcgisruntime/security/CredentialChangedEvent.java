package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.portal.Portal;

import java.util.EventObject;

/**
 * Event arguments representing a change to the credential of a {@link Portal}.
 */
public final class CredentialChangedEvent extends EventObject {

  private final Portal mSource;
  private final Credential mCredential;

  public CredentialChangedEvent(Portal source, Credential credential) {
    // EventObject throws IllegalArgumentException for a null source, so a portal is required. The
    // credential may be null.
    super(source);
    mSource = source;
    mCredential = credential;
  }

  /**
   * The Portal that raised the event.
   */
  @Override
  public Portal getSource() {
    return mSource;
  }

  /**
   * The Credential carried by the event.
   */
  public Credential getCredential() {
    return mCredential;
  }

}
