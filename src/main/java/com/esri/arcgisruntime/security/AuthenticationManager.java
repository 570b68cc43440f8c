package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.security.AuthenticationManagerImpl;
import com.esri.arcgisruntime.internal.util.Check;

import java.net.MalformedURLException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.security.CredentialCacheImpl;
import java.util.Map;
import java.util.EventObject;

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

  /**
   * Helper class to manage the Credential Cache that is associated with the AuthenticationManager. It
   * can be used to retrieve, add and remove credentials from the cache.
   */
  public static final class CredentialCache {

    /**
     * Gets the credential cache entries as a JSON representation.
     *
     * @return JSON string containing a list of {@link CredentialCacheEntry}
     */
    public static String toJson() {
      // Every cache method works on the single instance from CredentialCacheImpl.getInstance(). The
      // JSON is a list of CredentialCacheEntry, the form restoreFromJson reads back.
      return CredentialCacheImpl.getInstance().toJson();
    }

    /**
     * Restores the credential cache entries from a JSON representation. This is useful for
     * persisting the cache as a single entity.
     *
     * @param value JSON string containing a list of CredentialCacheEntry
     */
    public static void restoreFromJson(final String value) {
      // The value is not checked here.
      CredentialCacheImpl.getInstance().fromJson(value);
    }


    /**
     * Removes all credentials from the cache.
     */
    public static void clear() {
      CredentialCacheImpl.getInstance().clear();
    }

    /**
     * Revokes the given credential and removes it from the cache.
     *
     * @param credential The credential to revoke
     * @return A Future to await completion of the call to revoke the token
     */
    public static ListenableFuture<Void> removeAndRevokeCredentialAsync(
        Credential credential) {
      // A null credential is rejected before any revocation starts.
      Check.throwIfNull(credential, "credential");
      return CredentialCacheImpl.getInstance().removeAndRevokeCredentialAsync(credential);
    }

    /**
     * Revokes all credentials and removes them from the cache.
     *
     * @return A Future of type Map where the key is the credential that failed revocation and the
     * value is the exception
     */
    public static ListenableFuture<Map<Credential, Exception>> removeAndRevokeAllCredentialsAsync() {
      // A failed revocation does not fail the whole future. Each failure is reported as a map entry
      // from the credential to its exception.
      return CredentialCacheImpl.getInstance().removeAndRevokeAllCredentialsAsync();
    }

    public static void addCredentialCacheChangedListener(
        AuthenticationManager.CredentialCache.CredentialCacheChangedListener listener) {
      // The listener is not null-checked here, unlike the credential in
      // removeAndRevokeCredentialAsync.
      CredentialCacheImpl.getInstance().addCredentialCacheChangedListener(listener);
    }

    /**
     * Returns true if successfully removed the listener.
     */
    public static boolean removeCredentialCacheChangedListener(
        AuthenticationManager.CredentialCache.CredentialCacheChangedListener listener) {
      return CredentialCacheImpl.getInstance().removeCredentialCacheChangedListener(listener);
    }

    /**
     * Controls how credentials are persisted to storage.
     */
    public static CredentialPersistence getPersistence() {
      return CredentialCacheImpl.getPersistence();
    }

    /**
     * Controls how credentials are persisted to storage.
     */
    public static void setPersistence(CredentialPersistence persistence) {
      // Persistence is read and written through static methods of CredentialCacheImpl, not through
      // getInstance().
      CredentialCacheImpl.setPersistence(persistence);
    }

    /**
     * Gets the credential for the given server context.
     *
     * @param serverContext The base url of the server to get credentials for
     * @return The credential
     */
    public static Credential getCredential(final String serverContext) {
      // serverContext is the same key as CredentialCacheEntry.getServerContext and
      // CredentialPersistence.remove.
      return CredentialCacheImpl.getInstance().getCredential(serverContext);
    }

    /**
     * Event arguments representing a change to the credential cache. For example, this could include:
     * adding a new credential; or removing an existing credential.
     */
    public static final class CredentialCacheChangedEvent extends EventObject {

      public CredentialCacheChangedEvent() {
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

    /**
     * Interface representing an event handler for credential cache changed events.
     */
    public interface CredentialCacheChangedListener {

      /**
       * Method invoked when the credential cache changes. For example, when adding a new credential;
       * or removing an existing credential.
       *
       * @param credentialCacheChangedEvent the event object which is an instance of {@link
       *  AuthenticationManager.CredentialCache.CredentialCacheChangedEvent}
       */
      void credentialCacheChanged(AuthenticationManager.CredentialCache.CredentialCacheChangedEvent credentialCacheChangedEvent);
    }
  }
}
