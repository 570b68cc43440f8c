package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.internal.io.handler.request.portal.OAuthTokenRequest;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.io.RequestConfiguration;

import java.util.concurrent.Callable;

/**
 * Requests an <code>OAuthTokenCredential</code> for OAuth. The request either uses the authorization code with a
 * validity period, or the PKCE flow if {@code codeVerifier} and {@code codeChallenge} are set.
 * This credential can be assigned to a remote resource or context.
 */
public final class OAuthTokenCredentialRequest {

  /**
   * Built once in the constructor, so each instance always sends the same authorization code
   * request.
   */
  private final OAuthTokenRequest mRequest;
  private final String mPortalUrl;
  private final String mClientId;
  private final String mRedirectUri;

  /**
   * Constructs a new <code>OAuthTokenCredentialRequest</code> for OAuth. This OAuth credential
   * can be assigned to a remote resource or context.
   *
   * @param portalUrl     the portal URL
   * @param configuration configuration to be used for the request
   * @param clientId      the client identifier
   * @param redirectUri   the redirect URI
   * @param authCode      the authorization code
   */
  public OAuthTokenCredentialRequest(final String portalUrl, final RequestConfiguration configuration,
      final String clientId, final String redirectUri, final String authCode) {
    // A refresh token validity of 0 and no PKCE values are passed on as the defaults.
    this(portalUrl, configuration, clientId, redirectUri, authCode, 0);
  }

  /**
   * Constructs a new <code>OAuthTokenCredentialRequest</code> for OAuth. This OAuth credential
   * can be assigned to a remote resource or context.
   *
   * @param portalUrl     the portal URL
   * @param configuration configuration to be used for the request
   * @param clientId      the client identifier
   * @param redirectUri   the redirect URI
   * @param authCode      the authorization code
   * @param refreshTokenValidity validity period of refresh token. Default is 0.
   */
  public OAuthTokenCredentialRequest(final String portalUrl, final RequestConfiguration configuration,
      final String clientId, final String redirectUri, final String authCode, final long refreshTokenValidity) {
    // Null PKCE values select the plain authorization code flow.
    this(portalUrl, configuration, clientId, redirectUri, authCode, refreshTokenValidity, null, null, null);
  }

  /**
   * Constructs a new <code>OAuthTokenCredentialRequest</code> for OAuth. The request either uses the authorization code
   * with a validity period, or the PKCE flow if {@code codeVerifier} and {@code codeChallenge} are set. This
   * credential can be assigned to a remote resource or context.
   *
   * @param portalUrl               the portal URL
   * @param configuration           configuration to be used for the request
   * @param clientId                the client identifier
   * @param redirectUri             the redirect URI
   * @param authCode                the authorization code
   * @param refreshTokenValidity    validity period of refresh token. Default is 0.
   * @param codeVerifier            code verifier, used for PKCE
   * @param codeChallenge           code challenge, used for PKCE
   * @param codeChallengeMethod     code challenge method, used for PKCE
   */
  public OAuthTokenCredentialRequest(final String portalUrl, final RequestConfiguration configuration,
      final String clientId, final String redirectUri, final String authCode, final long refreshTokenValidity,
      final String codeVerifier, final String codeChallenge, final String codeChallengeMethod) {
    // The portal URL goes through RequestUtil.https once. The same result is used for the request
    // and stored for the credential, so later refreshes target the same address.
    final String url = RequestUtil.https(portalUrl);
    mRequest = new OAuthTokenRequest(new UnknownRemoteResource(url, null, configuration), clientId, redirectUri,
        authCode, OAuthTokenRequest.RequestType.AUTH_CODE, refreshTokenValidity, codeVerifier, codeChallenge, codeChallengeMethod);
    // The converted URL is kept, not the caller's original string, so setPortalUrl receives the
    // URL the token was actually obtained from.
    mPortalUrl = url;
    mClientId = clientId;
    mRedirectUri = redirectUri;
  }

  /**
   * Executes this OAuth credential request.
   *
   * @return an OAuth credential for a portal user.
   */
  OAuthTokenCredential execute() {
    // The returned credential knows only its tokens. The portal URL, client ID and redirect URI
    // must be set on it before refreshToken, exchangeRefreshToken or revokeToken can address the
    // portal.
    final OAuthTokenCredential credential = mRequest.execute();
    credential.setPortalUrl(mPortalUrl);
    credential.setClientId(mClientId);
    credential.setRedirectUri(mRedirectUri);
    return credential;
  }

  /**
   * Executes this OAuth credential request asynchronously.
   *
   * @return a listenable future containing an OAuth credential for a portal user.
   */
  public ListenableFuture<OAuthTokenCredential> executeAsync() {

    // Runs the blocking execute on the shared default pool. Request failures surface through the
    // future instead of being thrown here.
    final ListenableFutureTask<OAuthTokenCredential> future = new ListenableFutureTask<>(
        new Callable<OAuthTokenCredential>() {
      @Override
      public OAuthTokenCredential call() {
        return execute();
      }
    });
    ThreadPools.getDefaultExecutorService().execute(future);
    return future;
  }

  /**
   * Gets the authorization URL for OAuth authentication.
   *
   * @param portalUrl          the portal URL
   * @param clientId           the client identifier
   * @param redirectUri        the redirect URI
   * @param refreshTokenValidity    validity period of refresh token
   */
  public static String getAuthorizationUrl(String portalUrl, String clientId, String redirectUri, long refreshTokenValidity) {
    // No culture is given, so PortalUtil.determineDefaultCulture supplies one.
    return getAuthorizationUrl(portalUrl, clientId, redirectUri, refreshTokenValidity, PortalUtil.determineDefaultCulture());
  }

  /**
   * Gets the authorization URL for OAuth authentication.<br>
   * The culture setting needs to be a combination of <i>language-</i> and <i>locale-information</i>, such as <i>en-US</i> or <i>de-DE</i>.
   *
   * @param portalUrl          the portal URL
   * @param clientId           the client identifier
   * @param redirectUri        the redirect URI
   * @param refreshTokenValidity    validity period of refresh token
   * @param culture            the culture e.g. en-US
   */
  public static String getAuthorizationUrl(String portalUrl, String clientId, String redirectUri, long refreshTokenValidity, String culture) {
    // Null code challenge and method produce an authorization URL for the non-PKCE flow.
    return getAuthorizationUrl(portalUrl, clientId, redirectUri, refreshTokenValidity, culture, null, null);
  }

  /**
   * Gets the authorization URL for the PKCE flow.<br>
   * The culture setting needs to be a combination of <i>language-</i> and <i>locale-information</i>, such as <i>en-US</i> or <i>de-DE</i>.
   *
   * @param portalUrl          the portal URL
   * @param clientId           the client identifier
   * @param redirectUri        the redirect URI
   * @param refreshTokenValidity    validity period of refresh token
   * @param culture            the culture e.g. en-US
   * @param codeChallenge      the code challenge for PKCE
   * @param codeChallengeMethod the code challenge method for PKCE
   */
  public static String getAuthorizationUrl(String portalUrl, String clientId, String redirectUri, long refreshTokenValidity, String culture, String codeChallenge, String codeChallengeMethod) {
    // Uses the same https conversion as the constructor, so the authorization URL and the token
    // request point at the same portal.
    final String url = RequestUtil.https(portalUrl);
    return OAuthTokenRequest.getAuthorizationUrl(url, clientId, redirectUri, refreshTokenValidity, culture, codeChallenge, codeChallengeMethod);
  }
}
