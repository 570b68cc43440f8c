package com.esri.arcgisruntime.security;

/**
 * Interface representing an event handler for credential cache changed events.
 */
public interface AuthenticationManager$CredentialCache$CredentialCacheChangedListener {

  /**
   * Method invoked when the credential cache changes. For example, when adding a new credential;
   * or removing an existing credential.
   *
   * @param credentialCacheChangedEvent the event object which is an instance of {@link
   *  AuthenticationManager$CredentialCache$CredentialCacheChangedEvent}
   */
  void credentialCacheChanged(AuthenticationManager$CredentialCache$CredentialCacheChangedEvent credentialCacheChangedEvent);
}
