package com.esri.arcgisruntime.portal;

/**
 * Represents a portal login type.
 *
 * @see Portal
 */
public enum Portal$LoginType {

  /**
   * Specifies that the type of login is client certificate.
   */
  CLIENT_CERTIFICATE,
  /**
   * Specifies that the type of login is OAuth.
   */
  OAUTH,
  /**
   * Specifies that the type of login is a username and password combination.
   */
  USERNAME_PASSWORD,
  /**
   * Specifies that the type of login is unknown.
   */
  UNKNOWN

}
