package com.esri.arcgisruntime.security;

import com.google.gson.annotations.SerializedName;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.request.OAuthRevokeTokenRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.OAuthTokenRequest;
import com.esri.arcgisruntime.internal.security.Token;
import com.esri.arcgisruntime.internal.util.CalendarUtil;

import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * A credential to access a secured web resource using OAuth.
 */
public final class OAuthTokenCredential extends Credential implements TokenCredential {

  /**
   * Fixed 24-hour delay after the refresh token was obtained before exchangeRefreshToken may swap
   * it: 86,400,000 ms = 24 × 60 × 60 × 1000.
   */
  private static final int TWENTYFOUR_HOURS_IN_MILLISECONDS = 86_400_000;
  @SerializedName("access_token")
  private String mAccessToken;
  @SerializedName("refresh_token")
  private String mRefreshToken;
  /**
   * Stored in seconds, not milliseconds; every expiry calculation multiplies it by 1000.
   */
  @SerializedName("expires_in")
  private long mExpiresIn;
  /**
   * Start of the access token's lifetime. It is set when the object is built and reset after each
   * refresh or exchange, so the expiration is measured from local receipt time, not server issue
   * time.
   */
  private long mCreation = System.currentTimeMillis();
  private String mPortalUrl;
  private String mClientId;
  private String mRedirectUri;
  private long mRefreshTokenExpirationInterval;
  /**
   * Start of the refresh token's lifetime, used only to find the earliest exchange time. It is
   * reset only when a new refresh token is actually stored.
   */
  private long mRefreshTokenCreation = System.currentTimeMillis();
  private boolean mCanExchangeRefreshToken;
  private Token mServerToken;
  private String mCodeVerifier;
  private String mCodeChallenge;
  private String mCodeChallengeMethod;

  /**
   * Default constructor of this object.
   */
  private OAuthTokenCredential() {
  }

  /**
   * Returns the OAuth access token.
   *
   * @return access token
   */
  public String getAccessToken() {
    return mAccessToken;
  }

  /**
   * Returns the duration of the OAuth access token.
   *
   * @return duration in seconds
   */
  public long getExpiresIn() {
    return mExpiresIn;
  }

  @Override
  public String getUsername() {
    return mUsername;
  }

  /**
   * Returns the OAuth access token expiration date.
   *
   * @return expiration as Calendar object
   */
  public Calendar getExpiration() {
    // Example: with mCreation = 1,000,000 ms and mExpiresIn = 7200 s, the expiration is 1,000,000
    // + 7,200,000 = 8,200,000 ms.
    return CalendarUtil.createCalendarFromTimeInMillis(mCreation + mExpiresIn * 1000);
  }

  /**
   * Sets the portal URL on the OAuth credential.
   *
   * @param portalUrl portal url
   */
  protected void setPortalUrl(String portalUrl) {
    mPortalUrl = portalUrl;
    notifyCredentialChanged();
  }

  /**
   * Sets the client ID on the OAuth credential.
   *
   * @param clientId client ID
   */
  protected void setClientId(String clientId) {
    mClientId = clientId;
    notifyCredentialChanged();
  }

  /**
   * Sets the redirect URI on the OAuth credential.
   *
   * @param redirectUri redirect URI
   */
  protected void setRedirectUri(String redirectUri) {
    mRedirectUri = redirectUri;
    notifyCredentialChanged();
  }

  /**
   * Returns the refresh token.
   *
   * @return refresh token
   */
  public String getRefreshToken() {
    return mRefreshToken;
  }

  /**
   * Sets the refresh token expiration interval.
   *
   * @param refreshTokenExpirationInterval expiration interval
   */
  public void setRefreshTokenExpirationInterval(long refreshTokenExpirationInterval) {
    mRefreshTokenExpirationInterval = refreshTokenExpirationInterval;
    notifyCredentialChanged();
  }

  /**
   * Gets the refresh token expiration interval.
   *
   * @return the refresh token expiration interval
   */
  private long getRefreshTokenExpirationInterval() {
    return mRefreshTokenExpirationInterval;
  }

  /**
   * Returns the date of the refresh token exchange. The date is 24 hours after the token creation.
   *
   * @return exchange date as absolute timestamp in milliseconds
   */
  private long getRefreshTokenExchangeDate() {
    return mRefreshTokenCreation + TWENTYFOUR_HOURS_IN_MILLISECONDS;
  }

  /**
   * Refreshes this OAuth credential.
   *
   * @return refreshed access token
   */
  public String refreshToken() {
    final UnknownRemoteResource remoteResource = new UnknownRemoteResource(mPortalUrl, null, null);
    final OAuthTokenCredential refreshedOAuthCredential = new OAuthTokenRequest(remoteResource, mClientId,
        mRedirectUri, mRefreshToken, OAuthTokenRequest.RequestType.REFRESH_TOKEN, mRefreshTokenExpirationInterval, mCodeVerifier, mCodeChallenge, mCodeChallengeMethod).execute();
    // The new access token's lifetime starts now. Any time spent in the request is therefore
    // counted as valid time.
    mCreation = System.currentTimeMillis();
    mAccessToken = refreshedOAuthCredential.getAccessToken();
    mExpiresIn = refreshedOAuthCredential.getExpiresIn();

    // The new refresh token is taken from whatever credential the request left on the resource,
    // not from the response object. If that is not an OAuth credential, the old refresh token and
    // its creation time are kept.
    final Credential credential = remoteResource.getCredential();
    if (credential instanceof OAuthTokenCredential) {
      mRefreshToken = ((OAuthTokenCredential)credential).getRefreshToken();
      mRefreshTokenCreation = System.currentTimeMillis();
    }
    notifyCredentialChanged();
    return mAccessToken;
  }

  /**
   * Refreshes this OAuth credential asynchronously.
   *
   * @return listenable future containing the refreshed access token
   */
  public ListenableFuture<String> refreshTokenAsync() {

    // Runs the blocking refreshToken on the shared default pool. Failures reach the caller through
    // the future.
    final ListenableFutureTask<String> future = new ListenableFutureTask<>(new Callable<String>() {
      @Override
      public String call() {
        return refreshToken();
      }
    });
    ThreadPools.getDefaultExecutorService().execute(future);
    return future;
  }

  /**
   * Exchanges the refresh token if it can be exchanged.
   *
   * @return refresh token exchanged?
   */
  public boolean exchangeRefreshToken() {
    // All three conditions are required: a negative expiration interval, at least 24 hours since
    // the refresh token was created, and the exchange flag set. Otherwise no request is sent and
    // false is returned.
    if (getRefreshTokenExpirationInterval() < 0 && getRefreshTokenExchangeDate() < System.currentTimeMillis()
        && canExchangeRefreshToken()) {
      final OAuthTokenCredential refreshedOAuthCredential = new OAuthTokenRequest(
          new UnknownRemoteResource(mPortalUrl, null, null), mClientId, mRedirectUri, mRefreshToken,
          OAuthTokenRequest.RequestType.EXCHANGE_REFRESH_TOKEN, mRefreshTokenExpirationInterval, mCodeVerifier, mCodeChallenge, mCodeChallengeMethod).execute();
      // Both lifetimes restart together, because the exchange returns a new access token and a new
      // refresh token at the same time.
      mCreation = System.currentTimeMillis();
      mRefreshTokenCreation = System.currentTimeMillis();
      mAccessToken = refreshedOAuthCredential.mAccessToken;
      mExpiresIn = refreshedOAuthCredential.mExpiresIn;
      mRefreshToken = refreshedOAuthCredential.mRefreshToken;
      notifyCredentialChanged();

      return true;
    }
    return false;
  }

  /**
   * Checks access and refresh token and refreshes them if necessary.
   *
   * @return whether the refresh token was exchanged or the access token was refreshed
   */
  public synchronized boolean checkTokensAndRefresh() {
    // The exchange runs first, so an expired access token is then refreshed with the refresh token
    // just obtained. The result is true if either step happened.
    final boolean refreshTokenExchanged = exchangeRefreshToken();
    if (isAccessTokenExpired()) {
      refreshToken();
      return true;
    }
    return refreshTokenExchanged;
  }

  /**
   * Gets whether the access token is expired.
   *
   * @return true if the access token is expired otherwise false
   */
  public boolean isAccessTokenExpired() {
    // An expiration exactly equal to the current time counts as expired.
    return getExpiration().getTimeInMillis() <= System.currentTimeMillis();
  }

  /**
   * Revokes the refresh token at the OAuth server.
   *
   * @return result of the revoke request
   */
  public boolean revokeToken() {
    return new OAuthRevokeTokenRequest(new UnknownRemoteResource(mPortalUrl, null, null), mClientId,
        mRefreshToken, OAuthRevokeTokenRequest.TokenType.REFRESH_TOKEN, mCodeVerifier).execute();
  }

  /**
   * Whether this OAuth credential can exchange its refresh token.
   *
   * @return whether it can exchange its refresh token
   */
  private boolean canExchangeRefreshToken() {
    return mCanExchangeRefreshToken;
  }

  /**
   * Set whether this OAuth credential can exchange its refresh token
   *
   * @param canExchangeRefreshToken whether it can exchange its refresh token
   */
  public void setCanExchangeRefreshToken(boolean canExchangeRefreshToken) {
    mCanExchangeRefreshToken = canExchangeRefreshToken;
    notifyCredentialChanged();
  }

  /**
   * Sets the server token.
   *
   * @param serverToken server token
   */
  @Override
  public void setToken(Token serverToken) {
    mServerToken = serverToken;
    notifyCredentialChanged();
  }

  /**
   * Returns the server token. Null when no token has been received yet, or it's expired.
   *
   * @return server token
   */
  @Override
  public Token getToken() {
    // An expired server token is cleared through setToken, so listeners are notified and later
    // calls return null.
    if (mServerToken != null && mServerToken.getExpires().getTimeInMillis() <= System.currentTimeMillis()) {
      // token is expired, remove it
      setToken(null);
    }
    return mServerToken;
  }

  /**
   * Sets the PKCE parameters.
   *
   * @param codeVerifier code verifier
   * @param codeChallenge code challenge
   * @param codeChallengeMethod code challenge method
   */
  public void setPKCEParameters(String codeVerifier, String codeChallenge, String codeChallengeMethod) {
    mCodeVerifier = codeVerifier;
    mCodeChallenge = codeChallenge;
    mCodeChallengeMethod = codeChallengeMethod;
    notifyCredentialChanged();
  }

  /**
   * Returns a copy of this OAuth token credential.
   *
   * @return copy as OAuth credential
   */
  @Override
  public OAuthTokenCredential copy() {
    // The server token is not copied, so a copy always starts without one. mCreation is copied, so
    // the copy keeps the original's expiration.
    final OAuthTokenCredential copy = new OAuthTokenCredential();
    copy.mAccessToken = mAccessToken;
    copy.mUsername = mUsername;
    copy.mExpiresIn = mExpiresIn;
    copy.mRefreshToken = mRefreshToken;
    copy.mCreation = mCreation;
    copy.mPortalUrl = mPortalUrl;
    copy.mClientId = mClientId;
    copy.mRedirectUri = mRedirectUri;
    copy.mRefreshTokenExpirationInterval = mRefreshTokenExpirationInterval;
    copy.mRefreshTokenCreation = mRefreshTokenCreation;
    copy.mCanExchangeRefreshToken = mCanExchangeRefreshToken;
    copy.mCodeVerifier = mCodeVerifier;
    copy.mCodeChallenge = mCodeChallenge;
    copy.mCodeChallengeMethod = mCodeChallengeMethod;
    return copy;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OAuthTokenCredential that = (OAuthTokenCredential)o;
    // Equality compares timestamps as well, so two credentials holding the same tokens but created
    // at different moments are unequal. The server token takes no part.
    return mExpiresIn == that.mExpiresIn &&
        mCreation == that.mCreation &&
        mRefreshTokenExpirationInterval == that.mRefreshTokenExpirationInterval &&
        mRefreshTokenCreation == that.mRefreshTokenCreation &&
        mCanExchangeRefreshToken == that.mCanExchangeRefreshToken &&
        Objects.equals(mUsername, that.mUsername) &&
        Objects.equals(mAccessToken, that.mAccessToken) &&
        Objects.equals(mRefreshToken, that.mRefreshToken) &&
        Objects.equals(mPortalUrl, that.mPortalUrl) &&
        Objects.equals(mClientId, that.mClientId) &&
        Objects.equals(mRedirectUri, that.mRedirectUri) &&
        Objects.equals(mCodeVerifier, that.mCodeVerifier) &&
        Objects.equals(mCodeChallenge, that.mCodeChallenge) &&
        Objects.equals(mCodeChallengeMethod, that.mCodeChallengeMethod);
  }

  @Override
  public int hashCode() {

    // Uses the same fields as equals, keeping hashCode consistent with it.
    return Objects.hash(mAccessToken, mUsername, mExpiresIn, mRefreshToken, mCreation, mPortalUrl, mClientId,
        mRedirectUri, mRefreshTokenExpirationInterval, mRefreshTokenCreation,
        mCanExchangeRefreshToken, mCodeVerifier, mCodeChallenge, mCodeChallengeMethod);
  }
}
