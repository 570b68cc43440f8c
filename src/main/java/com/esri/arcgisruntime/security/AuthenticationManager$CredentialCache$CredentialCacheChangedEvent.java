package com.esri.arcgisruntime.security;

import java.util.EventObject;

/**
 * Event arguments representing a change to the credential cache. For example, this could include:
 * adding a new credential; or removing an existing credential.
 */
public final class AuthenticationManager$CredentialCache$CredentialCacheChangedEvent extends EventObject {

  public AuthenticationManager$CredentialCache$CredentialCacheChangedEvent() {
    // EventObject rejects a null source, so a throwaway Object is passed. getSource below hides it
    // and returns null.
    super(new Object());
  }

  /**
   * This is not used and will return null.
   */
  @Override
  public Object getSource() {
    return null;
  }

}
