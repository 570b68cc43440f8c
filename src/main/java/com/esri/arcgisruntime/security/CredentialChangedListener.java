package com.esri.arcgisruntime.security;

/**
 * Interface representing an event handler for credential changed events.
 */
public interface CredentialChangedListener {

  /**
   * Method invoked when the credential changes.
   *
   * @param credentialChangedEvent the event object which, for this event, is an instance
   * of {@link CredentialChangedEvent}
   */
  void credentialChanged(CredentialChangedEvent credentialChangedEvent);
}
