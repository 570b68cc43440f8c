package com.esri.arcgisruntime.security;

/**
 * The type of action to be taken in response to an authentication challenge.
 */
public enum AuthenticationChallengeResponse$Action {

  /**
   * Continue with provided credentials.
   */
  CONTINUE_WITH_CREDENTIAL,

  /**
   * Continue, accepting any self-signed certificate.
   */
  CONTINUE_WITH_SELF_SIGNED_RESPONSE,

  /**
   * Continue after applying client certificate.
   */
  CONTINUE_AFTER_APPLYING_CLIENT_CERT,

  /**
   * Cancel the authentication request.
   */
  CANCEL
}
