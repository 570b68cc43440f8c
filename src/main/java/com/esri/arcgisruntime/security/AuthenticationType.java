package com.esri.arcgisruntime.security;

/**
 * Describes the type of authenticationType a particular LoadableOgcService uses.
 */
public enum AuthenticationType {
  /**
   * Specifies that none is used.
   */
  NONE,
  /**
   * Specifies that token authentication is used.
   */
  TOKEN,
  /**
   * Specifies that HTTP authentication is used.
   */
  HTTP,
  /**
   * Specifies that client certificate authentication (two-way SSL) is used.
   */
  CERTIFICATE,
  /**
   * Specifies that authentication type was not or could not be determined.
   */
  UNKNOWN
}
