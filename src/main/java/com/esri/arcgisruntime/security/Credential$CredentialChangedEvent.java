package com.esri.arcgisruntime.security;

import java.util.EventObject;

/**
 * Event arguments representing a change to a credential.
 */
public final class Credential$CredentialChangedEvent extends EventObject {

  private final Credential mSource;

  public Credential$CredentialChangedEvent(Credential source) {
    super(source);
    // The typed copy lets getSource return a Credential without casting the EventObject source.
    mSource = source;
  }

  /**
   * The Credential that raised the event.
   */
  @Override
  public Credential getSource() {
    return mSource;
  }

}
