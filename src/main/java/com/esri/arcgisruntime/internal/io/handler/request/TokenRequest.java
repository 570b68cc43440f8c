/*
 * Obtains an authentication token for a remote resource's credential by posting form fields to a
 * token endpoint, and reuses a token that the credential cache already holds. execute checks the
 * cache, then checks again under a class-wide lock and loops over attempts, where each failure
 * decides whether to retry, switch the endpoint pattern, fall back from HTTPS to HTTP, or raise an
 * authentication challenge. generateRequest builds the URL from a supplied token service URL or
 * from the server context. generateFormFields adds a username and password for user credentials,
 * or, for federated credentials, a token got from the federating credential plus the serverUrl. A
 * parsed token is stored on a TokenCredential and, when caching is on, the credential is marked
 * valid in the cache; a static expiration shared by all instances is sent when positive.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.FederatedCredential;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.HttpHandler;
import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.jni.CoreURLUtils;
import com.esri.arcgisruntime.internal.security.CredentialCacheImpl;
import com.esri.arcgisruntime.internal.security.CredentialCacheImpl.CredentialCacheValidity;
import com.esri.arcgisruntime.internal.security.CredentialCacheImpl.CredentialCacheValue;
import com.esri.arcgisruntime.internal.security.Token;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.TokenCredential;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;
import java.util.Objects;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;
import org.apache.hc.client5.http.ConnectTimeoutException;
import org.apache.hc.client5.http.HttpHostConnectException;

public class TokenRequest extends BaseRequest {

  /**
   * Format patterns whose %s receives the scheme-prefixed server context in buildUrl(endpoint,
   * https); changeProtocolAndEndpoint compares the current pattern against these two constants by
   * value to pick the next attempt.
   */
  private static final String TOKEN_ENDPOINT = "%s/sharing/rest/generateToken";
  private static final String ALT_ENDPOINT = "%s/tokens/generateToken";

  /**
   * Static, so across all instances only one thread at a time re-checks the cache and generates a
   * token in execute.
   */
  private static final Object LOCK = new Object();

  /**
   * Token lifetime in minutes shared by every instance; setTokenExpirationInterval keeps it within
   * [0, 1440], and 0 means no expiration field is sent.
   */
  private static int sExpiration = 0;

  public static final int DEFAULT_TOKEN_EXPIRATION_VALUE = 0; //to use default expiration
  public static final int MAX_TOKEN_EXPIRATION_INTERVAL = 1440; //max allowed expiration time is 1440 minutes

  /**
   * When non-empty, this is posted to as the full URL, and changeProtocolAndEndpoint stops after
   * the first failed attempt.
   */
  private final String mTokenServiceUrl;
  /**
   * When non-null, getCredential returns it instead of the resource's credential.
   */
  private final FederatedCredential mFederatedCredential;
  /**
   * Only when true does execute mark the credential VALID in the cache after a token is parsed.
   */
  private final boolean mIsCachingToken;

  /**
   * Precondition: the resource must already carry a credential, or an IllegalArgumentException is
   * thrown; no core request is passed to the base class.
   */
  public TokenRequest(RemoteResource resource, String identifier, String tokenServiceUrl,
      FederatedCredential federatedCredential, boolean isCachingToken) {
    super(null, resource, identifier);

    if (mRemoteResource.getCredential() == null) {
      throw new IllegalArgumentException("Credentials must not be null");
    }

    mTokenServiceUrl = tokenServiceUrl;
    mFederatedCredential = federatedCredential;
    mIsCachingToken = isCachingToken;
  }

  @Override
  public Token execute() throws SocketException, SocketTimeoutException {
    try {
      CredentialCacheImpl credentialCache = CredentialCacheImpl.getInstance();
      // Lock-free first lookup, so callers with a cached token never wait on LOCK.
      Token token = credentialCache.getCachedToken(mServerContext, mRemoteResource.getCredential());
      if (token == null) {
        // Ensure that only one token will be generated regardless of how many times we associate
        // it with multiple servers. This will ensure we de-dupe the tokens
        synchronized (LOCK) {

          // Get the token again inside the lock
          token = credentialCache.getCachedToken(mServerContext, mRemoteResource.getCredential());
          // Second check inside the lock: another thread may have generated and cached the token
          // while this one waited.
          if (token == null) {
            String response = null;
            boolean retry = true;
            // Holds the endpoint pattern itself; attempts start with TOKEN_ENDPOINT over HTTPS.
            String useAltEndpoint = TOKEN_ENDPOINT;
            boolean retryWithHttps = true;
            // After a first 401, set to the result of HttpHandler.auth; a second 401 while it is
            // true issues the auth challenge instead.
            boolean adjustAuthChallenge = false;

            while (retry) {
              // Read on each pass because challenge handling can change the resource's credential.
              Credential credential = mRemoteResource.getCredential();
              try {
                Request request = generateRequest(useAltEndpoint, retryWithHttps);
                response = getResponseFetcher().fetchStringResponse(request);

                // Once we've gotten a successful response we don't want to retry anymore
                retry = false;
              } catch (IOException e) {
                if (e instanceof HttpResponseException) {
                  HttpResponseException httpFailure = (HttpResponseException) e;
                  int status_code = httpFailure.getStatusCode();
                  switch (status_code) {
                    // A missing endpoint advances the fallback sequence computed by
                    // changeProtocolAndEndpoint.
                    case 404:
                      ProtocolAndEndpointAction action =
                          changeProtocolAndEndpoint(retryWithHttps, useAltEndpoint);

                      retry = action.isRetry();
                      retryWithHttps = action.isHttps();
                      useAltEndpoint = action.getEndpoint();

                      break;
                    case 401:
                      if (adjustAuthChallenge) {
                        retry = issueAndHandleAuthChallenge(e);
                        adjustAuthChallenge = false;
                      } else {
                        // retry is left true here, so the same request is sent again.
                        adjustAuthChallenge = HttpHandler.auth(mHostname, credential);
                      }
                      break;
                    case 403:
                      retry = issueAndHandleAuthChallenge(e);
                      break;
                    default:
                      retry = false;
                      break;
                  }
                } else if (e instanceof HttpHostConnectException || e instanceof ConnectTimeoutException) {
                  ProtocolAndEndpointAction action =
                      changeProtocolAndEndpoint(retryWithHttps, useAltEndpoint);

                  retry = action.isRetry();
                  retryWithHttps = action.isHttps();
                  useAltEndpoint = action.getEndpoint();
                } else if (e instanceof SocketException) {
                  if (!retryWithHttps) {
                    retry = false;
                  }
                  retryWithHttps = false;
                } else {
                  // Other IO failures that count as authentication errors mark the credential
                  // INVALID in the cache before the challenge decides whether to retry.
                  if (RequestUtil.isAuthException(e, this)) {
                    // Cache the credential as invalid
                    CredentialCacheImpl.getInstance().validateCredential(mServerContext, credential,
                        CredentialCacheValidity.INVALID);
                  }
                  retry = issueAndHandleAuthChallenge(e);
                }

                // Once no retry remains, the last failure goes to the caller, so the loop only
                // ends normally after a successful fetch and response is set.
                if (!retry) {
                  throw e;
                }
              }
            }

            token = JsonUtil.fromJson(response, Token.class);
            // Read again because the loop or the form builder may have replaced the resource's
            // credential.
            Credential credential = mRemoteResource.getCredential();
            if (token != null && credential instanceof TokenCredential) {
              ((TokenCredential) credential).setToken(token);

              if (mIsCachingToken) {
                // Only cache the token when this request is in charge of caching it
                CredentialCacheImpl.getInstance().validateCredential(mServerContext,
                    credential, CredentialCacheValidity.VALID);
              }
            }
          }
        }
      }
      return token;
    } catch (Throwable thrown) {
      // Rethrows checked exceptions such as IOException unchanged, although the method declares
      // only socket exceptions.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Fallback order traced through the branches: HTTPS+TOKEN_ENDPOINT, then HTTPS+ALT_ENDPOINT,
   * then HTTP+TOKEN_ENDPOINT, then HTTP+ALT_ENDPOINT, then stop; with a token service URL the
   * first failure stops.
   */
  private ProtocolAndEndpointAction changeProtocolAndEndpoint(boolean httpsInUse, String endpoint) {
    boolean retry = true;
    boolean retryWithHttps = httpsInUse;
    String newEndpoint = endpoint;
    //if a token service url is provided, we only try it once
    if (StringUtil.isNotNullOrEmpty(mTokenServiceUrl)) {
      retry = false;
    }
    // Try ALT_ENDPOINT
    else if (httpsInUse && TOKEN_ENDPOINT.equals(endpoint)) {
      newEndpoint = ALT_ENDPOINT;
    }
    // Fall back to HTTP with the default endpoint
    else if (httpsInUse && ALT_ENDPOINT.equals(endpoint)) {
      retryWithHttps = false;
      newEndpoint = TOKEN_ENDPOINT;
    }
    // Try ALT_ENDPOINT over HTTP
    else if (!httpsInUse && TOKEN_ENDPOINT.equals(endpoint)) {
      newEndpoint = ALT_ENDPOINT;
    }
    // Try chances exhausted
    else if (!httpsInUse && ALT_ENDPOINT.equals(endpoint)) {
      retry = false;
    }

    return new ProtocolAndEndpointAction(retry, retryWithHttps, newEndpoint);
  }

  @Override
  protected Request generateRequest() {
    // The default request uses the primary endpoint over HTTPS.
    return generateRequest(TOKEN_ENDPOINT, true);
  }

  private Request generateRequest(String endpoint, boolean https) {
    // A supplied token service URL wins, and the endpoint and https arguments are then ignored.
    String url = StringUtil.isNotNullOrEmpty(mTokenServiceUrl) ? mTokenServiceUrl : buildUrl(
        endpoint, https);
    Request request = Request
        .createPost(url)
        .bodyForm(generateFormFields());

    return request.applyRequestConfiguration(getRequestConfiguration());
  }

  private String buildUrl(String endpoint, boolean https) {
    // For a FederatedCredential the token is requested from the federating URL instead of the
    // resource's server; a null context becomes empty before the scheme is applied.
    String serverContext = CoreURLUtils.getServerContext(mBaseUrl);
    Credential credential = getCredential();
    if (credential instanceof FederatedCredential) {
      serverContext = ((FederatedCredential) credential).getFederatingUrl();
    }
    if (serverContext == null) {
      serverContext = "";
    }

    String base = https ? RequestUtil.https(serverContext) : RequestUtil.http(serverContext);
    return String.format(endpoint, base);
  }

  @Override
  protected String buildUrl() {
    // Blocks the base class's URL path, since the URL here depends on the endpoint pattern and
    // protocol of each attempt.
    throw new UnsupportedOperationException("TokenRequest has a specific scheme for building " +
        "URLs. This method should never be called by BaseRequest");
  }

  private Iterable<NameValuePair> generateFormFields() {
    try {
      List<NameValuePair> params = createParamsWithFJson();
      Credential credential = getCredential();

      //Check the type of credential: user name or federated
      if (credential instanceof UserCredential) {
        params.add(new BasicNameValuePair("username", credential.getUsername()));
        params.add(new BasicNameValuePair("password", ((UserCredential) credential).getPassword()));

        //Handle the referer
        String referer = RequestUtil.getReferer(credential, getRequestConfiguration());
        params.add(new BasicNameValuePair("referer", referer));
      } else if (credential instanceof FederatedCredential) {
        Credential updatedCredential = null;
        FederatedCredential federatedCredential = (FederatedCredential) credential;
        String token = "";

        // OAuth federation prefers a credential cached for the federating URL's server context;
        // with none cached, a copy of the federating credential is cached later, and after a
        // refresh of a cached one the resource receives a copy.
        if (federatedCredential.getFederatingCredential() instanceof OAuthTokenCredential) {
          OAuthTokenCredential federatingCredential =
              (OAuthTokenCredential) federatedCredential.getFederatingCredential();
          Credential cachedCredential = null;

          CredentialCacheValue cacheValue = findPortalCredentialCacheValue(federatedCredential);
          if (cacheValue != null && cacheValue.getCredential() != null) {
            cachedCredential = cacheValue.getCredential();
            federatingCredential = (OAuthTokenCredential) cachedCredential;
            if (cacheValue.isValidating()) {
              updatedCredential = cacheValue.getCredential();
            }
          }

          // Refreshes tokens if needed before the access token is read; the result decides whether
          // the resource's credential is replaced below.
          boolean refreshTokens = federatingCredential.checkTokensAndRefresh();
          token = federatingCredential.getAccessToken();
          if (cachedCredential == null) {
            updatedCredential = federatingCredential.copy();
          }

          if (refreshTokens && cachedCredential != null) {
            mRemoteResource.setCredential(cachedCredential.copy());
          }
        } else if (federatedCredential.getFederatingCredential() instanceof UserCredential) {
          // A nested TokenRequest against the federating URL with caching off; it runs inside LOCK
          // on this thread, which Java's reentrant monitors allow.
          UnknownRemoteResource federatingUrl = new UnknownRemoteResource(
              federatedCredential.getFederatingUrl(),
              federatedCredential.getFederatingCredential(),
              getRequestConfiguration());

          TokenRequest tokenRequest = new TokenRequest(federatingUrl, null, mTokenServiceUrl,
              null, false);
          token = tokenRequest.execute().getToken();

          Credential currentCredential = mRemoteResource.getCredential();

          if (currentCredential instanceof UserCredential &&
              tokenRequest.getCredential() instanceof UserCredential && token != null) {
            UserCredential newCredential = (UserCredential) tokenRequest.getCredential();
            UserCredential oldCredential = (UserCredential) currentCredential;
            String newUsername = newCredential.getUsername();
            String newPassword = newCredential.getPassword();
            // If the nested request ended with a different username or password, a fresh
            // UserCredential replaces both the resource's and the federating credential.
            if (!Objects.equals(newUsername, oldCredential.getUsername()) ||
                !Objects.equals(newPassword, oldCredential.getPassword())) {
              newCredential = new UserCredential(newUsername, newPassword);
              mRemoteResource.setCredential(newCredential);
              federatedCredential.setFederatingCredential(newCredential);
            }
          }
          // A cache entry that is still validating is re-marked; with no entry, a copy carrying
          // the federating credential's token is cached.
          CredentialCacheValue cacheValue = findPortalCredentialCacheValue(federatedCredential);
          if (cacheValue != null && cacheValue.getCredential() != null) {
            if (cacheValue.isValidating()) {
              updatedCredential = cacheValue.getCredential();
            }
          } else {
            updatedCredential = federatedCredential.getFederatingCredential().copy();
            ((UserCredential) updatedCredential).setToken(
                ((UserCredential) federatedCredential.getFederatingCredential()).getToken());
          }
        }
        // An empty or null token is left out of the form rather than sent blank.
        if (StringUtil.isNotNullOrEmpty(token)) {
          params.add(new BasicNameValuePair("token", token));
        }
        // serverUrl is always the resource's server context, even though the request goes to the
        // federating server.
        params.add(new BasicNameValuePair("serverUrl", CoreURLUtils.getServerContext(mBaseUrl)));

        if (updatedCredential != null) {
          // The cache entry is keyed by the federating URL's server context, the same key that
          // findPortalCredentialCacheValue reads.
          CredentialCacheImpl.getInstance()
              .validateCredential(RequestUtil
                      .getServerContext(new URL(federatedCredential.getFederatingUrl())),
                  updatedCredential, CredentialCacheValidity.VALID);
        }
      }
      // Sent only when positive, so the default of 0 leaves the lifetime to the server.
      if (sExpiration > 0) {
        // Set the expiration time for the token (in minutes)
        params.add(new BasicNameValuePair("expiration", Integer.toString(sExpiration)));
      }
      return params;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private CredentialCacheValue findPortalCredentialCacheValue(FederatedCredential credential)
      throws MalformedURLException {
    // Throws MalformedURLException when the federating URL does not parse.
    String serverContext = RequestUtil.getServerContext(new URL(credential.getFederatingUrl()));
    return CredentialCacheImpl.getInstance().getCredentialCacheValue(serverContext);
  }

  /**
   * The federated override supplied to the constructor takes precedence over the resource's
   * credential.
   */
  private Credential getCredential() {
    if (mFederatedCredential != null) {
      return mFederatedCredential;
    }
    return mRemoteResource.getCredential();
  }

  /**
   * Sets the default expiration time to be used by Portal, when generating token.
   * This expiration can be in range of [0, 1440].
   *
   * @param expValueInMinutes value given in minutes
   */
  public static void setTokenExpirationInterval(int expValueInMinutes) {
    // Clamped to the top of the range: 2000 becomes 1440, 30 stays 30, and 0 or -5 become 0.
    if (expValueInMinutes > 0) {
      sExpiration = Math.min(expValueInMinutes, MAX_TOKEN_EXPIRATION_INTERVAL);
    } else {
      sExpiration = DEFAULT_TOKEN_EXPIRATION_VALUE;
    }
  }

  public static int getTokenExpirationInterval() {
    return sExpiration;
  }

  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as an unchecked type at the call site and the cast is erased, so the original
    // throwable propagates; the RuntimeException return type lets callers write throw.
    throw (T) thrown;
  }

  /**
   * Immutable result of changeProtocolAndEndpoint telling execute whether to retry, which protocol
   * to use and which endpoint pattern to try next.
   */
  class ProtocolAndEndpointAction {
    private final boolean mRetry;
    private final boolean mHttps;
    private final String mEndpoint;

    public ProtocolAndEndpointAction(boolean retry, boolean https, String endpoint) {
      mRetry = retry;
      mHttps = https;
      mEndpoint = endpoint;
    }

    public boolean isRetry() {
      return mRetry;
    }

    public boolean isHttps() {
      return mHttps;
    }

    public String getEndpoint() {
      return mEndpoint;
    }
  }
}
