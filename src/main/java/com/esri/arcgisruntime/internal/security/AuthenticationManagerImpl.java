package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.internal.io.handler.EasyTrustManager;
import com.esri.arcgisruntime.internal.io.handler.HttpHandler;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeHandler;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.AuthenticationType;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.OAuthConfiguration;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.SelfSignedCertificateListener;
import com.esri.arcgisruntime.security.SelfSignedResponse;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * You can override {@link AuthenticationChallengeHandler} to implement custom authentication behavior. Authentication
 * for secure resources can be handled at multiple levels.
 */
public final class AuthenticationManagerImpl {

  private static AuthenticationChallengeHandler sHandler;
  private static final Map<String, OAuthConfiguration> sOAuthConfigs = Collections.synchronizedMap(new HashMap<>());
  /**
   * Keyed by thread id, so each thread holds at most one waiting challenge; a second put from the
   * same thread replaces the first.
   */
  private static final ConcurrentHashMap<Long, AuthenticationChallengeWrapper>
      sPendingChallenges = new ConcurrentHashMap<>();
  /**
   * Serialises all challenge handling so only one handler call runs at a time and later threads
   * can reuse its cached answer.
   */
  private static final Object CHALLENGE_LOCK = new Object();

  /**
   * Sets the {@link AuthenticationChallengeHandler} that will be used for handling the authentication challenge.
   *
   * @param handler {@link AuthenticationChallengeHandler} that will be used for handling the authentication challenge
   */
  public static void setAuthenticationChallengeHandler(AuthenticationChallengeHandler handler) {
    sHandler = handler;
  }

  /**
   * Gets the {@link AuthenticationChallengeHandler} that will be used for handling the authentication challenge.
   *
   * @return {@link AuthenticationChallengeHandler} that will be used for handling the authentication challenge
   */
  public static AuthenticationChallengeHandler getAuthenticationChallengeHandler() {
    return sHandler;
  }

  /**
   * Keyed by the portal URL as returned by the config, if none is kept under it yet; a null portal URL makes the
   * config a fallback for every URL in getOAuthConfiguration.
   */
  public static void addOAuthConfiguration(OAuthConfiguration config) {
    String portalUrl = config.getPortalUrl();
    sOAuthConfigs.putIfAbsent(portalUrl, config);
  }

  /**
   * Removes the OAuth2 config from the {@link AuthenticationManager}.
   *
   * @param portalUrl portal url used to identify the OAuth2 config to be removed
   * @return <code>true</code> if there was a <code>OAuthConfiguration</code> for the given portal url, <code>false</code> otherwise
   * @throws MalformedURLException thrown when the portal url string cannot be converted to a URL
   */
  public static boolean removeOAuthConfiguration(String portalUrl) throws MalformedURLException {
    if (portalUrl != null) {
      // Normalised the same way getOAuthConfiguration looks it up; a null portalUrl removes the
      // null-keyed fallback entry.
      URL url = new URL(StringUtil.removeTrailingSlash(portalUrl));
      portalUrl = RequestUtil.getServerContext(url);
    }
    return sOAuthConfigs.remove(portalUrl) != null;
  }

  public static OAuthConfiguration getOAuthConfiguration(String url) throws MalformedURLException {
    // A per-server match wins over the config stored under the null key.
    OAuthConfiguration config = null;
    if (StringUtil.isNotNullOrEmpty(url)) {
      URL portalUrl = new URL(StringUtil.removeTrailingSlash(url));
      String serverContext = RequestUtil.getServerContext(portalUrl);
      config = sOAuthConfigs.get(serverContext);
    }
    return config != null ? config : sOAuthConfigs.get(null);
  }

  public static void clearOAuthConfigurations() {
    sOAuthConfigs.clear();
  }

  public static AuthenticationChallengeResponse issue(AuthenticationChallenge challenge) {
    // Registered before taking the lock so a thread whose handler cancels can flag this waiting
    // challenge as cancelled while this thread is still blocked.
    sPendingChallenges.put(Thread.currentThread().getId(), new AuthenticationChallengeWrapper(challenge));
    AuthenticationChallengeResponse response = null;
    synchronized (CHALLENGE_LOCK) {
      // Removal under the lock means each wrapper is checked once and no later cancellation pass
      // can reach it.
      AuthenticationChallengeWrapper wrapper = sPendingChallenges.remove(Thread.currentThread().getId());
      challenge = wrapper.getAuthenticationChallenge();
      // Set by an earlier thread whose handler returned null or CANCEL for a matching server
      // context; the handler is not asked again.
      if (wrapper.isCancelled()) {
        return null;
      }
      String serverContext = getServerContext(challenge);
      // A cached answer skips the handler and is not cached again.
      response = getResponseForChallenge(serverContext, challenge);
      if (response == null) {
        AuthenticationChallengeHandler handler = sHandler;
        if (handler != null) {
          response = handler.handleChallenge(challenge);
        }
        // Caching happens before the cancellation check, so a null or CANCEL response caches
        // nothing and the other waiters are cancelled.
        cacheResponse(serverContext, challenge, response);

        if (serverContext != null &&
            (response == null || response.getAction() == AuthenticationChallengeResponse.Action.CANCEL)) {
          // Only challenges still waiting for the lock are flagged; the current one is already out
          // of the pending map.
          checkQueuedChallengesForCancellation(serverContext);
        }
      }
    }
    return response;
  }

  /**
   * Matching is by a case-insensitive substring of the resource URI, so any URI containing the
   * server context text is cancelled. Callers pass a non-null serverContext only when it is
   * non-empty.
   */
  private static void checkQueuedChallengesForCancellation(String serverContext) {
    Collection<AuthenticationChallengeWrapper> challenges = sPendingChallenges.values();
    for (AuthenticationChallengeWrapper wrapper : challenges) {
      AuthenticationChallengeWrapper currentWrapper = wrapper;
      AuthenticationChallenge authenticationChallenge = currentWrapper.getAuthenticationChallenge();
      if (authenticationChallenge.getRemoteResource() != null &&
          authenticationChallenge.getRemoteResource().getUri() != null &&
          authenticationChallenge.getRemoteResource().getUri().toLowerCase(Locale.ENGLISH).contains(serverContext.toLowerCase(Locale.ENGLISH))) {
        currentWrapper.setCancelled(true);
      }
    }
  }

  /**
   * Get the currently registered {@link SelfSignedCertificateListener}.
   *
   * @return the currently registered {@link SelfSignedCertificateListener}
   */
  public static SelfSignedCertificateListener getSelfSignedCertificateListener() {
    return EasyTrustManager.getSelfSignedCertificateListener();
  }

  /**
   * Register a {@link SelfSignedCertificateListener} to handle self-signed certificates.
   *
   * @param listener The {@link SelfSignedCertificateListener} to handle self-signed certificates
   */
  public static void setSelfSignedCertificateListener(SelfSignedCertificateListener listener) {
    EasyTrustManager.setSelfSignedCertificateListener(listener);
  }

  /**
   * Check if the runtime will trust all server certificates, even those that can't be validated.
   *
   * @return true if the runtime will trust all server certificates
   */
  public static boolean isTrustAllSigners() {
    return EasyTrustManager.isTrustAllSigners();
  }

  /**
   * Set the flag determining how the runtime responds to all certificates.
   * <p>
   * If set to true then all certificates will be trusted (even those that can't be validated). <b>When you trust all
   * signers you leaves your application vulnerable to security attacks. Before turning "trust all signers" you should
   * make sure the web server is under your control and all non-self-signed certificate is trusted on the device that
   * is running the application.</b>
   *
   * @param isTrustAllSigners true if the runtime should trust all server certificates
   */
  public static void setTrustAllSigners(boolean isTrustAllSigners) {
    EasyTrustManager.setTrustAllSigners(isTrustAllSigners);
  }

  /**
   * clear the trust cert mapping in {@link com.esri.arcgisruntime.internal.io.handler.EasyTrustManager}.
   * <p>
   * Certificates that are accepted by the {@link SelfSignedCertificateListener} or implicitly through
   * {@link AuthenticationManagerImpl#setTrustAllSigners(boolean)} are stored in application's runtime and used for
   * trusting in coming requests, below API clears this mapping so a 'fresh' start can be achieved.
   */
  public static void clearTrustedCertificates() {
    EasyTrustManager.clearCertSession();
  }

  /**
   * Set {@link KeyStore}s needed for client side certificates authentication.
   *
   * @param localKeyStore     - local keystore that contains client certificates and keys
   * @param localKeyStorePass - pass corresponding local keystore file
   * @param trustKeyStore     - trust keystore containing trusted public certificates
   */
  public static void setKeyStores(KeyStore localKeyStore, String localKeyStorePass,
      KeyStore trustKeyStore) {
    HttpHandler.setKeyStores(localKeyStore, localKeyStorePass, trustKeyStore);
  }

  /**
   * Clear the client certificate key stores set via calls to
   * {@link com.esri.arcgisruntime.security.AuthenticationManager#setKeyStores(KeyStore, String, KeyStore)}.
   */
  public static void clearKeyStores() {
    HttpHandler.clearKeyStores();
    RequestUtil.clearAuthMap(AuthenticationType.CERTIFICATE);
  }

  /**
   * Returns null when there is no resource, no URI or a malformed URI, which turns off both cache
   * lookup and caching.
   */
  private static String getServerContext(AuthenticationChallenge challenge) {
    String serverContext = null;
    try {
      if (challenge != null &&
          challenge.getRemoteResource() != null &&
          StringUtil.isNotNullOrEmpty(challenge.getRemoteResource().getUri())) {
        serverContext = RequestUtil.getServerContext(new URL(challenge.getRemoteResource().getUri()));
      }
    } catch (MalformedURLException e) {
    }
    return serverContext;
  }

  private static AuthenticationChallengeResponse getResponseForChallenge(String serverContext,
      AuthenticationChallenge chal) {
    // OAuth approve challenges are never answered from the cache.
    if (StringUtil.isNullOrEmpty(serverContext) ||
        chal == null ||
        chal.isOAuthApproveChallenge()) {
      return null;
    }
    AuthenticationChallengeResponse response = null;
    switch (chal.getType()) {
      case SELF_SIGNED_CHALLENGE:
        SelfSignedResponse selfSignedResponse = EasyTrustManager.getCachedSelfSignedResponse(chal.getException());
        if (selfSignedResponse != null) {
          response = new AuthenticationChallengeResponse(
              AuthenticationChallengeResponse.Action.CONTINUE_WITH_SELF_SIGNED_RESPONSE,
              selfSignedResponse);
        }
        break;
      case USER_CREDENTIAL_CHALLENGE:
        Credential userCred = CredentialCacheImpl.getInstance().getCredential(serverContext);
        if (userCred != null) {
          response = new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL,
              userCred);
        }
        break;
      case OAUTH_CREDENTIAL_CHALLENGE:
        Credential oAuthCred = CredentialCacheImpl.getInstance().getCredential(serverContext);
        if (oAuthCred != null) {
          if (oAuthCred instanceof OAuthTokenCredential) {
            OAuthTokenCredential token = (OAuthTokenCredential) oAuthCred;
            // Expired tokens fall through to the handler so a fresh credential can be obtained.
            if (!token.isAccessTokenExpired()) {
              response = new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL,
                  oAuthCred);
            }
          }
        }
        break;
      case CERTIFICATE_CHALLENGE:
        Credential certCredential = CredentialCacheImpl.getInstance().getCredential(serverContext);
        if (certCredential != null) {
          response = new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CONTINUE_AFTER_APPLYING_CLIENT_CERT,
              certCredential);
        }
        break;
    }
    return response;
  }

  private static void cacheResponse(String serverContext,
      AuthenticationChallenge chal,
      AuthenticationChallengeResponse response) {
    // Same exclusions as getResponseForChallenge, so only responses that could be served from the
    // cache are stored.
    if (StringUtil.isNullOrEmpty(serverContext) ||
        chal == null ||
        response == null ||
        chal.isOAuthApproveChallenge()) {
      return;
    }
    switch (response.getAction()) {
      case CONTINUE_WITH_CREDENTIAL:
      case CONTINUE_AFTER_APPLYING_CLIENT_CERT:
        // Assumes these actions always carry a Credential param; a different type throws
        // ClassCastException.
        Credential credential = (Credential) response.getParam();
        CredentialCacheImpl.getInstance().cacheCredential(serverContext, credential);
        chal.getRemoteResource().setCredential(credential);
        break;
      case CONTINUE_WITH_SELF_SIGNED_RESPONSE:
        SelfSignedResponse selfSignedResponse = (SelfSignedResponse) response.getParam();
        EasyTrustManager.handleChallengeResponse(chal.getException(), selfSignedResponse);
        break;
    }
  }

}
