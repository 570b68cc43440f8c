package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.security.AuthenticationManagerImpl;
import com.esri.arcgisruntime.internal.util.Check;

import java.net.MalformedURLException;

/**
 * Helper class to manage many aspects of authentication within {@code ArcGIS Runtime} SDKs,
 * including setting custom authentication processes via supplying custom handlers. Developers can
 * also set an authentication Challenge Handler to handle authentication challenges themselves.
 */
public final class AuthenticationManager {
  /**
   * No instances are created. Every method forwards to a static method of
   * AuthenticationManagerImpl, so a value set here is seen by every later getter call.
   */
  private AuthenticationManager() {
  }

  /**
   * Sets a challenge handler that will process authentication challenges (strategy pattern).
   *
   * @param authenticationChallengeHandler the handler to use
   * @see AuthenticationChallengeHandler
   */
  public static void setAuthenticationChallengeHandler(AuthenticationChallengeHandler authenticationChallengeHandler) {
    // The handler is not null-checked here, unlike addOAuthConfiguration, so null is forwarded as
    // is.
    AuthenticationManagerImpl.setAuthenticationChallengeHandler(authenticationChallengeHandler);
  }

  /**
   * Returns the current authentication handler to process authentication challenges (strategy
   * pattern).
   *
   * @return an AuthenticationChallengeHandler, if one is assigned
   */
  public static AuthenticationChallengeHandler getAuthenticationChallengeHandler() {
    return AuthenticationManagerImpl.getAuthenticationChallengeHandler();
  }

  /**
   * Adds an OAuth 2.0 configurations to be used with every authentication challenge, if not already
   * present. If a {@code null} portal URL is input, it is assumed to be valid for any host. If you
   * have both valid (portal) and null ((any) host) configurations, the valid configuration will be
   * preferred and null ignored until the configuration is removed.
   *
   * @param oAuthConfiguration the configuration to be added
   */
  public static void addOAuthConfiguration(OAuthConfiguration oAuthConfiguration) {
    // A null configuration is rejected before it reaches the impl. A configuration whose portal
    // URL is null is accepted and applies to any host. A configuration with a matching portal URL
    // is preferred over it.
    Check.throwIfNull(oAuthConfiguration, "oAuthConfiguration");
    AuthenticationManagerImpl.addOAuthConfiguration(oAuthConfiguration);
  }

  /**
   * Removes an OAuth 2.0 configuration by portal URL, if it exists. A portal URL of {@code null}
   * indicates the configuration is valid for any authentication request.
   *
   * @param portalUrl the URL of the portal configuration to be removed
   * @return true if an OAuth configuration was removed; otherwise false
   * @throws MalformedURLException MalformedURLException
   */
  public static boolean removeOAuthConfiguration(String portalUrl) throws MalformedURLException {
    // A null portalUrl selects the any-host configuration rather than being rejected. A malformed
    // URL surfaces as MalformedURLException.
    return AuthenticationManagerImpl.removeOAuthConfiguration(portalUrl);
  }

  /**
   * Gets an OAuth 2.0 configurations by URL.
   *
   * @param portalUrl the portal URL of the configuration to be found
   * @return the OAuth configuration for the portal URL; otherwise null
   * @throws MalformedURLException MalformedURLException
   */
  public static OAuthConfiguration getOAuthConfiguration(String portalUrl) throws MalformedURLException {
    // Lookup uses the same portal URL form as removeOAuthConfiguration. The result is null when
    // nothing matches.
    return AuthenticationManagerImpl.getOAuthConfiguration(portalUrl);
  }

  /**
   * Removes all OAuth 2.0 configurations.
   */
  public static void clearOAuthConfigurations() {
    AuthenticationManagerImpl.clearOAuthConfigurations();
  }

  /**
   * Gets the listener that handles challenges for a self-signed certificate.
   *
   * @return the listener for challenges to self-signed certificates
   */
  public static SelfSignedCertificateListener getSelfSignedCertificateListener() {
    return AuthenticationManagerImpl.getSelfSignedCertificateListener();
  }

  /**
   * Sets the listener that handles challenges for a self-signed certificate.
   *
   * @param value the listener to be set
   */
  public static void setSelfSignedCertificateListener(SelfSignedCertificateListener value) {
    AuthenticationManagerImpl.setSelfSignedCertificateListener(value);
  }

  /**
   * Value indicating whether an SSL certificate chain should be treated as valid, regardless of
   * failed certificate verification. For example, if the chain cannot be chained to a trusted root
   * authority in the device trusted certs store, this value is checked to see if the cert should
   * still be treated as valid. If yes, the challenge will not be triggered.
   *
   * @return true if all self-signed certs are trusted; false otherwise
   */
  public static boolean isTrustAllSigners() {
    // When true, a failed certificate verification is treated as valid, so no self-signed
    // challenge is raised for that connection.
    return AuthenticationManagerImpl.isTrustAllSigners();
  }

  /**
   * Sets whether an SSL certificate chain should be treated as valid, regardless of failed
   * certificate verification.
   *
   * @param value value indicating if all self-signed certs should be trusted
   */
  public static void setTrustAllSigners(boolean value) {
    AuthenticationManagerImpl.setTrustAllSigners(value);
  }

  /**
   * Clears any self-signed certificates previously trusted by the ArcGIS Runtime SDK.
   */
  public static void clearTrustedCertificates() {
    AuthenticationManagerImpl.clearTrustedCertificates();
  }

}
