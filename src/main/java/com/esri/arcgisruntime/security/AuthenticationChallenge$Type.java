package com.esri.arcgisruntime.security;

/**
 * The type of authentication challenge that was encountered.
 */
public enum AuthenticationChallenge$Type {

  /**
   * Specifies that the challenge that handles basic authentication, digest authentication, and
   * NTLM.
   */
  USER_CREDENTIAL_CHALLENGE,

  /**
   * Specifies that the challenge is for self-signed certificate. To allow self-signed responses,
   * use the {@link SelfSignedCertificateListener} or add the root certificate to the device
   * trusted store.
   */
  SELF_SIGNED_CHALLENGE,

  /**
   * Specifies that the challenge is for client certificates.
   */
  CERTIFICATE_CHALLENGE,

  /**
   * Specifies that the challenge is for an OAuth access token.
   */
  OAUTH_CREDENTIAL_CHALLENGE,

  /**
   * The authentication challenge type is unknown.
   */
  UNKNOWN;

}
