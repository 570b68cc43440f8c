package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.io.FederatedCredential;
import com.esri.arcgisruntime.internal.io.ServerRestInfo;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.EasyTrustManager;
import com.esri.arcgisruntime.internal.io.handler.HttpHandler;
import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.io.handler.request.portal.OAuthTokenRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalCustomRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalInfoRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestAttachment;
import com.esri.arcgisruntime.internal.security.AuthenticationManagerImpl;
import com.esri.arcgisruntime.internal.security.CredentialCacheImpl;
import com.esri.arcgisruntime.internal.security.CredentialCacheImpl.CredentialCacheValidity;
import com.esri.arcgisruntime.internal.security.CredentialCacheImpl.CredentialCacheValue;
import com.esri.arcgisruntime.internal.security.Token;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.ArcGISKeyStoreException;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.JsonEmbeddedException;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalInfo;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallenge.Type;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse.Action;
import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.security.AuthenticationType;
import com.esri.arcgisruntime.security.CertificateCredential;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.OAuthConfiguration;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.SelfSignedResponse;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.logging.Logger;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLProtocolException;

import lombok.SneakyThrows;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;
import org.apache.hc.core5.net.URLEncodedUtils;

/**
 * Base class for constructing a request to fetch response from URL.
 * <p>
 * Before executing a request it will check if authentication is required and then construct the request appropriately
 * i.e. add query parameters, additional authentication headers with details. If an exception occurs during fetching of
 * the response, it is analyzed to determine the cause. If it indicates any authentication failure, an
 * {@link AuthenticationChallenge} is issued to get the appropriate credential and the request re-issued with the right
 * credential for authentication. If any other error occurs it is thrown to the caller.
 */
public abstract class BaseRequest<T> {

  protected static final String CHARSET = "UTF-8";

  protected static final NameValuePair PARAM_F_JSON = new BasicNameValuePair("f", "json");

  protected static final String PARAM_TOKEN = "token";

  protected static final String HEADER_TOKEN = "X-Esri-Authorization";

  /**
   * Maximum URL length to use a GET request instead of POST.
   */
  protected static final int HTTP_GET_LENGTH_LIMIT = 2000;

  private static final Set<String> HOSTS_NOT_SUPPORTING_AUTHORIZATION_HEADER =
    new HashSet<>(Arrays.asList("geocode.arcgis.com", "geoenrich.arcgis.com",
      "basemaps-api.arcgis.com", "basemapsdev-api.arcgis.com",
      "ibasemaps-api.arcgis.com", "ibasemapsdev-api.arcgis.com"));

  private static String sLocalServerUrl;

  protected final RemoteResource mRemoteResource;
  protected final CoreRequest mCoreRequest;

  protected String mBaseUrl;
  protected String mServerContext;
  protected String mHostname;
  protected AuthenticationChallenge mChallenge;
  protected int mFailureCount = 0;

  private ServerRestInfo mServerRestInfo;
  private final Map<String, String> mRedirectParams = new HashMap<>();
  boolean mIsRedirect = false;
  private boolean mCanCacheCredential = true;

  private boolean mUseAuthTypeTokenWhenUnsecured = false;

  private boolean mUseToken = true;

  private String mOAuthAccessToken;

  private boolean mIsPKCESupported = false;

  private static ResponseFetcher mResponseFetcher = new ResponseFetcher();

  /**
   * Constructor to create request.
   *
   * @param coreRequest native request, may be null
   * @param remoteResource remote resource of the request
   * @param baseUrl base url (null to use the URI of the remote resource)
   */
  public BaseRequest(final CoreRequest coreRequest, RemoteResource remoteResource, String baseUrl) {
    Check.throwIfNull(remoteResource, "remoteResource");
    mCoreRequest = coreRequest;
    mRemoteResource = remoteResource;
    setupBaseUrl(baseUrl != null ? baseUrl : mRemoteResource.getUri());
  }

  private void setupBaseUrl(String baseUrl) {
    if (baseUrl != null && !baseUrl.isEmpty()) {
      mBaseUrl = StringUtil.removeTrailingSlashIfNoToken(baseUrl);
      try {
        final URL url = new URL(mBaseUrl);
        mServerContext = RequestUtil.getServerContext(url);
        mHostname = url.getProtocol() + "://" + mServerContext;
      } catch (final MalformedURLException e) {
        throw new IllegalArgumentException(e.getMessage(), e.getCause());
      }
    } else {
      throw new IllegalArgumentException("URL must not be null or empty");
    }
  }

  /**
   * Sets the {@link ResponseFetcher} to use when fetching responses for REST API requests.
   *
   * @param responseFetcher the response fetcher to set.
   */
  public static void setResponseFetcher(ResponseFetcher responseFetcher) {
    if (responseFetcher == null) {
      throw new IllegalArgumentException("responseFetcher must not be null");
    }
    mResponseFetcher = responseFetcher;
  }

  protected static ResponseFetcher getResponseFetcher() {
    return mResponseFetcher;
  }

  /**
   * Execute the request.
   */
  public abstract T execute() throws SocketException, SocketTimeoutException;

  /**
   * Execute the request asynchronously.
   *
   * @return - FutureTask that can be used to cancel the request <p>
   *                                  This implementation is based on ListenableFutureTask.
   */
  public ListenableFuture<T> executeAsync() {
    ListenableFutureTask objListenableFutureTask = new ListenableFutureTask<>(new BaseRequestExecuteCallable(this));
    ThreadPools.getDefaultExecutorService().execute(objListenableFutureTask);
    return objListenableFutureTask;
  }

  /**
   * Generates the parts of the request object required to fetch response.
   *
   * @return request object used to fetch response
   */
  protected abstract Request generateRequest();

  protected abstract String buildUrl();

  /**
   * Creates a new POST request using the given map of name-value pairs as query parameter.
   *
   * @param params parameters to include in the request body
   * @param forcePost determines if request should always use POST
   * @return entity for making http request
   */
  protected final Request createRequest(final List<NameValuePair> params, boolean forcePost) {

    String token = null;
    RequestConfiguration requestConfiguration;

    // After a redirect the credential goes only to a host with which canShareCredential allows it
    // to be shared. Otherwise the request is sent without prepareAuthentication.
    if (mRemoteResource.getCredential() != null &&
      (mIsRedirect == false || RequestUtil.canShareCredential(mBaseUrl, mRemoteResource.getUri()))) {
      token = prepareAuthentication();
    }

    if (token == null) {
      // Attempt to fetch app license information.
      token = getOAuthAccessTokenForFetchingAppInfo();
    }

    // The token goes either into the parameters or into a header, never both.
    // isTokenInHeaderSupported decides which, and it must give the same answer for both checks.
    if (token != null && isUseToken() && !isTokenInHeaderSupported()) {
      params.add(new BasicNameValuePair(BaseRequest.PARAM_TOKEN, token));
    }

    // Caller parameters whose name, ignoring case, matches a redirect parameter are dropped, so
    // the redirect's value wins. Only the first match per key is removed.
    if (!mRedirectParams.isEmpty()) {
      for (Map.Entry<String, String> entry : mRedirectParams.entrySet()) {
        Iterator<NameValuePair> iter = params.iterator();
        while (iter.hasNext()) {
          NameValuePair param = iter.next();
          if (param.getName().equalsIgnoreCase(entry.getKey())) {
            iter.remove();
            break;
          }
        }
      }
    }

    final String urlWithoutParams = buildUrl();
    // Use the redirected base url if the request was redirected
    final String url = mIsRedirect ? RequestUtil.encodeUrl(mBaseUrl) : RequestUtil.encodeUrl(urlWithoutParams);

    if ((requestConfiguration = getRequestConfiguration()) != null && requestConfiguration.isForcePost()) {
      // force the use of the POST request method
      // no need to check whether the URL is too long
      // in contrast to GET, POST requests do not have a max URL length
      forcePost = true;
    }

    StringBuilder builder = null;

    if (!forcePost) {
      // If the request isn't forced to POST, then attempt to generate a GET request

      builder = new StringBuilder(url);
      if ((params != null && !params.isEmpty()) || !mRedirectParams.isEmpty()) {
        // any params exist

        if (builder.indexOf("?") < 0) {
          builder.append('?');
        } else {
          builder.append('&');
        }

        // "first" means a parameter has already been written, so "&" goes in before each redirect
        // pair. Redirect values are appended as given, without further encoding.
        boolean first = false;
        if (params != null && !params.isEmpty()) {
          first = true;
          builder.append(URLEncodedUtils.format(params, Charset.forName("UTF-8")));
        }
        for (Map.Entry<String, String> entry : mRedirectParams.entrySet()) {
          if (first) {
            builder.append("&");
          }
          builder.append(entry.getKey());
          builder.append("=");
          builder.append(entry.getValue());
          first = true;
        }
      }
    }

    Request request;
    // builder is null only when forcePost is true, and the short-circuit then avoids reading it. A
    // GET URL over 2000 characters falls back to POST with the parameters in the body, which
    // leaves out the redirect parameters.
    if (forcePost || builder.length() > HTTP_GET_LENGTH_LIMIT) {
      // if either the POST has been forced OR the URL length is too long, use POST
      request = Request.createPost(url);

      if (params != null) {
        // There are params so include a request body
        request = request.bodyForm(params, Charset.forName("UTF-8"));
      }

    } else {
      // the URL length allows the GET to proceed
      request = Request.createGet(builder.toString());
    }

    if (token != null && isUseToken() && isTokenInHeaderSupported()) {
      request.addHeader(HEADER_TOKEN, String.format("Bearer %s", token));
    }

    if ((RequestUtil.allowReferrer(urlWithoutParams))) {
      // The credential and the effective configuration decide the referer value.
      final String referer = RequestUtil.getReferer(mRemoteResource.getCredential(), getRequestConfiguration());
      request.addHeader("referer", referer);
    }

    // this is where the global and local request configuration is applied
    return request.applyRequestConfiguration(requestConfiguration);
  }

  /**
   * Creates an multipart HTTP request. This is required for services including attachments.
   *
   * @param params parameters to include in the request
   * @param attachment file attachment to be included in the request
   * @return entity for making http multipart request
   */
  protected Request createAttachmentRequest(final List<NameValuePair> params, final CoreRequestAttachment attachment) {
    String token = null;
    if (mRemoteResource.getCredential() != null) {
      token = prepareAuthentication();
    }

    // The token goes in the parameters or the header, but unlike createRequest this does not check
    // setUseToken.
    if (token != null && !isTokenInHeaderSupported()) {
      params.add(new BasicNameValuePair(BaseRequest.PARAM_TOKEN, token));
    }

    final String url = buildUrl();
    final MultipartHttpEntity httpEntity = new MultipartHttpEntity(params);
    // The attachment's data is added in full as a byte array, so the whole file is held in memory.
    httpEntity.addFilePart(attachment.getParameterName(), attachment.getContentType(), attachment.getFileName(),
      attachment.getData().getByteArray());
    Request request = Request.createPostWithEntity(url, httpEntity);
    if (token != null && isTokenInHeaderSupported()) {
      request.addHeader(HEADER_TOKEN, String.format("Bearer %s", token));
    }

    // Add referer header, if allowed
    if ((RequestUtil.allowReferrer(url))) {
      final String referer = RequestUtil.getReferer(mRemoteResource.getCredential(), getRequestConfiguration());
      request.addHeader("referer", referer);
    }

    return request.applyRequestConfiguration(getRequestConfiguration());
  }

  /**
   * Creates a {@link List}&lt;{@link E}&gt; with request parameters including default parameters.
   *
   * @return List&lt;E&gt; with request parameters.
   */
  protected List<NameValuePair> createParamsWithFJson() {
    final List<NameValuePair> params = new ArrayList<>();
    // Add default parameters
    params.add(PARAM_F_JSON);
    return params;
  }

  /**
   * Fetches the response stream for the request from the request {@code url}. If needed, it retries generating a valid
   * response by issuing an {@link AuthenticationChallenge} and retries.
   * <p>
   * It returns an {@link InputStream} on successful processing of response.
   *
   * @return {@link InputStream} object representing response.
   */
  protected InputStream fetchStreamResponseWithRetries(ResponseListener responseListener) {
    return (InputStream) fetchResponse(ResponseType.STREAM, responseListener);
  }

  /**
   * Fetches the string response for the request from the request {@code url}. If needed, it retries generating a valid
   * response by issuing an {@link AuthenticationChallenge} and retries.
   * <p>
   * It returns a {@link String} on successful processing of response.
   *
   * @return String object representing response.
   */
  protected String fetchStringResponseWithRetries() {
    return (String) fetchResponse(ResponseType.STRING, null);
  }

  /**
   * Fetches the bytes response for the request from the request {@code url}. If needed, it retries generating a valid
   * response by issuing an {@link AuthenticationChallenge} and retries.
   * <p>
   * It returns a byte array on successful processing of response.
   *
   * @return byte array representing response.
   */
  protected byte[] fetchByteResponseWithRetries() {
    return (byte[]) fetchResponse(ResponseType.BYTES, null);
  }

  protected HeadersAndBytesResponse fetchResponseHeadersAndBytesWithRetries() {
    return (HeadersAndBytesResponse) fetchResponse(ResponseType.HEADERS_AND_BYTES, null);
  }

  @SneakyThrows
  private Object fetchResponse(ResponseType responseType, ResponseListener responseListener) {
    IOException ioex = null;
    boolean authRetry = true;
    Credential credential = null;
    Object response = null;
    // Each loop builds a new request with generateRequest, so changes made by the challenge
    // handling, such as a new base URL, credential, token or redirect parameters, apply to the
    // retry.
    while (authRetry) {
      authRetry = false;
      try {
        Request request = generateRequest();
        switch (responseType) {
          case STREAM:
            response = getResponseFetcher().fetchStreamResponse(request, responseListener);
            break;
          case STRING:
            response = getResponseFetcher().fetchStringResponse(request);
            break;
          case BYTES:
            response = getResponseFetcher().fetchByteResponse(request);
            break;
          case HEADERS_AND_BYTES:
            response = getResponseFetcher().fetchResponseHeadersAndBytes(request);
            break;
        }

        //mark the credential as valid.
        if ((credential = mRemoteResource.getCredential()) != null && canCacheCredential()) {
          CredentialCacheImpl.getInstance()
            .validateCredential(mServerContext, credential, CredentialCacheValidity.VALID);
          String owningSystemContext;
          if (StringUtil.isNotNullOrEmpty(owningSystemContext = getOwningSystemContext()) && isPortalRequest()) {
            CredentialCacheImpl.getInstance()
              .validateCredential(owningSystemContext, credential, CredentialCacheValidity.VALID);
          }
        }

      } catch (IOException e) {
        ioex = e;
        //mark the credential as invalid.
        if ((credential = mRemoteResource.getCredential()) != null &&
          RequestUtil.isAuthException(ioex, this) && canCacheCredential()) {
          CredentialCacheImpl.getInstance()
            .validateCredential(mServerContext, credential, CredentialCacheValidity.INVALID);
        }
        authRetry = issueAndHandleAuthChallenge(ioex);

        if (!authRetry) {
          // mark the credential that was assigned by caching mechanism as determined.
          if (credential != null && canCacheCredential()) {
            // When retries end, a credential this request was validating is released, so requests
            // waiting on it in checkAndSetCachedCredential do not block forever.
            CredentialCacheImpl.getInstance().invalidateCredentialIfIsValidating(mServerContext, credential);
          }

          throw getInvalidApiKeyException(ioex);
        }
      }
    }
    return response;
  }

  private IOException getInvalidApiKeyException(IOException ioex) {
    if (mCoreRequest != null && StringUtil.isNotNullOrEmpty(mCoreRequest.getAPIKey()) &&
      RequestUtil.isAuthException(ioex, this)) {
      // Only a shortened form of the key goes into the message and the log.
      String truncatedKey = StringUtil.truncateApiKey(mCoreRequest.getAPIKey());
      final String message = String.format("The API key `%s` is invalid, expired, or " +
        "does not have access to the resource: `%s`. Please visit " +
        "https://developers.arcgis.com/api-keys to configure the " +
        "API key to access the resource, or to create a new API key.",
        truncatedKey, mRemoteResource.getUri());
      Logger.getLogger("ArcGISRuntime")
        .info(message);
      return new IOException(message, ioex);
    }
    return ioex;
  }

  @SneakyThrows
  protected boolean issueAndHandleAuthChallenge(final IOException ioex) {

    // The failure count is incremented before it is compared, so a maximum of 3 allows two retries
    // after the first failure. Every path below, redirect and SSL upgrade included, counts against
    // this limit.
    if (++mFailureCount >= getRequestConfiguration().getMaxNumberOfAttempts()) {
      // do not allow more than the maximum allowed number of retries
      return false;
    }

    // If URL is redirected, retry with new redirected url
    if (isRedirect(ioex)) {
      mIsRedirect = true;
      return true;
    }

    // If SSL required - Udate base url to https
    if (requiresSsl(ioex)) {
      return true;
    }

    // Determine if the failure is due to a authentication issue.
    if (!RequestUtil.isAuthException(ioex, this) || EasyTrustManager.isPossibleMITMAttack(ioex)
      || EasyTrustManager.isBlocked(ioex)) {
      // If we could not trust cert, then dont retry
      return false;
    }

    // An API key cannot be swapped for a credential through a challenge, so an authentication
    // failure with an API key is final. fetchResponse then turns it into the API-key message.
    if (mCoreRequest != null && StringUtil.isNotNullOrEmpty(mCoreRequest.getAPIKey())
      && RequestUtil.isAuthException(ioex, this)) {
      // If using an API key, authentication challenge cannot be issued, do not retry request
      return false;
    }

    AuthenticationType authType = AuthenticationType.UNKNOWN;
    try {
      authType = RequestUtil.getAuthenticationType(ioex, mServerContext);
    } catch (IOException e) {
      // continue
    }

    // Set the cacheable property to true if the request requires authentication.
    if (authType != AuthenticationType.NONE) {
      setCanCacheCredential(true);
    }

    AuthenticationChallengeResponse challengeResponse = null;

    // Check if a refresh token has expired. If it is expired and OAuth is possible we should skip
    // retrieving a user token
    boolean isRefreshTokenExpired = false;
    // An expired refresh token during OAuth token generation must not fall back to user token
    // regeneration. The flag skips the token and cached-credential paths so the user is asked for
    // OAuth again.
    if ((this instanceof OAuthTokenRequest) && authType == AuthenticationType.TOKEN &&
      RequestUtil.isRefreshTokenExpiredException(ioex)) {
      isRefreshTokenExpired = true;
    }

    // Check if it is a ArcGIS server. If it is, then token could have expired
    // and needs to be regenerated. If not an ArcGIS server then skip this code.
    if (!isRefreshTokenExpired && authType == AuthenticationType.TOKEN &&
      RequestUtil.isTokenInvalidException(ioex) &&
      RequestUtil.isValidUserCredentialForTokenGeneration(mRemoteResource.getCredential())) {
      ((UserCredential) mRemoteResource.getCredential()).setToken(null);
      return true;
    }

    boolean isCertificateApplied = false;

    //Check if it is a certificate authentication based server
    if (!isRefreshTokenExpired && authType == AuthenticationType.TOKEN && mServerRestInfo == null) {
      try {
        fetchServerRestInfo();
      } catch (IOException e) {
        // continue
      }

      if (mServerRestInfo != null && mServerRestInfo.isFederated(isPortalRequest()) &&
        (RequestUtil.getAuthCacheEntry(mServerRestInfo.getOwningSystemUrl()) == AuthenticationType.CERTIFICATE ||
          mRemoteResource.getCredential() instanceof CertificateCredential)) {

        if (mRemoteResource.getCredential() == null) {
          // check if a certificate credential exists
          CredentialCacheValue value = null;
          String owningSystemContext = RequestUtil
            .getServerContext(new URL(mServerRestInfo.getOwningSystemUrl()));
          // A certificate credential cached for the owning system is reused. Otherwise an empty
          // CertificateCredential is set, so the retry goes ahead in certificate mode.
          if ((value = CredentialCacheImpl.getInstance().getCredentialCacheValue(owningSystemContext)) != null &&
            value.getCredential() != null) {
            mRemoteResource.setCredential(value.getCredential());
          } else {
            mRemoteResource.setCredential(new CertificateCredential(null, null, null));
          }
        }
        challengeResponse = new AuthenticationChallengeResponse(Action.CONTINUE_AFTER_APPLYING_CLIENT_CERT, null);
        isCertificateApplied = true;
      }
    }

    if (!isCertificateApplied) {
      // An SSL protocol "internal error" is retried as-is, with no challenge. It still uses up one
      // attempt.
      if (ioex instanceof SSLProtocolException && ioex.getMessage() != null &&
        ioex.getMessage().toLowerCase(Locale.ENGLISH).contains("internal error")) {
        // Retry the same request on an SSL internal error.
        return true;
      }
      if (!isRefreshTokenExpired && (authType == AuthenticationType.TOKEN || authType == AuthenticationType.HTTP ||
        authType == AuthenticationType.CERTIFICATE)) {
        // Retry if the server is federated and the credential is a UserCredential without a token.
        if (isIwaWebTierFederatedAuthentication(authType, ioex)) {
          return true;
        }

        // check if there is a cached credential.
        if (checkAndSetCachedCredential(authType)) {
          return true;
        }
      }

      // When challenges are turned off in the request configuration, the failure is final once the
      // cached-credential paths have been tried.
      if (!getRequestConfiguration().isIssueAuthenticationChallenge()) {
        // Skip authentication challenge
        return false;
      }

      // With no handler registered, only an informational message is logged and the original
      // exception is thrown by the caller.
      if (AuthenticationManagerImpl.getAuthenticationChallengeHandler() == null) {
        Logger.getLogger("ArcGISRuntime").info(
          String.format("A network authentication error occurred when accessing '%s'. A credential may be required. " +
            "For more information see 'https://developers.arcgis.com/java/security-and-authentication'.", mHostname)
        );
        return false;
      }

      final Type authChallengeType;
      // An unknown challenge type rethrows the original exception directly, instead of the
      // cancellation that follows a refused challenge.
      if ((authChallengeType = determineChallengeType(ioex, authType)) == null ||
        authChallengeType == Type.UNKNOWN) {
        // Unable to handle auth challenge, rethrow.
        throw ioex;
      }

      mChallenge = new AuthenticationChallenge(
        authChallengeType, ioex, mRemoteResource, mFailureCount,
        mServerRestInfo == null ? null : RequestUtil.getHostname(mServerRestInfo.getOwningSystemUrl()),
        mServerRestInfo == null ? false : mServerRestInfo.isFederated(isPortalRequest()), false);

      mChallenge.setPKCESupported(isPKCESupported());
      challengeResponse = AuthenticationManagerImpl.issue(mChallenge);
      // A handler that returns null is treated as a cancel.
      if (challengeResponse == null) {
        // Default action for null challenge response.
        challengeResponse = new AuthenticationChallengeResponse(Action.CANCEL, null);
      }
    }

    switch (challengeResponse.getAction()) {

      case CONTINUE_WITH_CREDENTIAL:
        final Credential credential = (Credential) challengeResponse.getParam();

        // For HTTP-level authentication the new user credential is also registered with the HTTP
        // handler for this host. A failure here is ignored, because prepareAuthentication
        // registers it again on the retry.
        if (authType == AuthenticationType.HTTP && (credential instanceof UserCredential)) {
          try {
            HttpHandler.auth(mHostname, credential);
          } catch (IOException ex) {
            // Do nothing.
          }
        }
        return true;

      case CONTINUE_WITH_SELF_SIGNED_RESPONSE:

        final SelfSignedResponse ssResponse = (SelfSignedResponse) challengeResponse.getParam();
        // A self-signed certificate is retried only if the user trusted it.
        return ssResponse.isTrusted();

      case CONTINUE_AFTER_APPLYING_CLIENT_CERT:
        return true;

      default:
        // Rest info and token requests are nested inside a parent request. Setting their count to
        // the maximum makes the parent, which inherits the count minus one, stop at its next check
        // instead of prompting again.
        if (this instanceof ServerRestInfoRequest || this instanceof TokenRequest) {
          // Fail fast for ServerRestInfoRequest and TokenRequest.
          mFailureCount = getRequestConfiguration().getMaxNumberOfAttempts();
        }
        if (challengeResponse.getAuthenticationError() instanceof IOException) {
          throw (IOException) challengeResponse.getAuthenticationError();
        }
        // Cancelling, or any other action, surfaces as a CancellationException that keeps the
        // original failure as its cause, unless the response carries its own IOException.
        final CancellationException cex = new CancellationException("User cancelled authentication challenge");
        cex.initCause(ioex);
        throw cex;
    }
  }

  private boolean checkAndSetCachedCredential(AuthenticationType authType) throws IOException {
    CredentialCacheValue value = null;
    boolean isCredentialSet = false;

    if (authType == AuthenticationType.TOKEN) {
      // Get the token auth url from the RestInfo
      fetchServerRestInfo();
    }

    Credential ioCredential = null;
    String owningSystemContext = null;
    // if the resource has already been authenticated.
    //check the original base url
    if ((value = CredentialCacheImpl.getInstance().getCredentialCacheValue(mServerContext)) == null &&
      mServerRestInfo != null && mServerRestInfo.isFederated(isPortalRequest())) {
      //check within the portal
      try {
        owningSystemContext = RequestUtil.getServerContext(new URL(mServerRestInfo.getOwningSystemUrl()));
        value = CredentialCacheImpl.getInstance().getCredentialCacheValue(owningSystemContext);
      } catch (MalformedURLException e) {
        //Do nothing
      }
    }
    final Credential requestCredential = mRemoteResource.getCredential();

    if (value != null) {
      //if the credential in resource is not the same as the one in cache.
      if (!value.getCredential().equals(requestCredential)) {
        // The cache value is the monitor used by every request that checks this credential. Only
        // one request validates an UNDETERMINED credential. The others wait until its validity
        // leaves UNDETERMINED or validation stops. This assumes the cache calls notify on the
        // value when validity changes.
        synchronized (value) {
          if (value.getValidity() == CredentialCacheValidity.UNDETERMINED && !value.isValidating()) {
            //if no other request is currently validating for this credential, set the flag.
            value.setIsValidating(true);
            ioCredential = value.getCredential();
            isCredentialSet = true;
          } else {
            //wait till an existing request validates the credential.
            while (value.getValidity() == CredentialCacheValidity.UNDETERMINED && value.isValidating()) {
              try {
                // An interrupt is swallowed and the loop waits again, so the wait ends only when
                // the validity or the validating flag changes.
                value.wait();
              } catch (InterruptedException e) {
                //continue
              }
            }

            CredentialCacheValidity validity = value.getValidity();
            //if the current credential is valid
            if (validity == CredentialCacheValidity.VALID) {
              ioCredential = value.getCredential();
              isCredentialSet = true;
            } else if (validity == CredentialCacheValidity.INVALID) { //if invalid credential.
              //remove the credential from the cache.
              CredentialCacheImpl.getInstance().removeCredential(mServerContext, requestCredential);
            }
          }
        }
      } else {
        //if the credential is the same.
        //check if it is known to be invalid.
        if (value.getValidity() == CredentialCacheValidity.INVALID) {
          //remove the credential from the cache.
          CredentialCacheImpl.getInstance().removeCredential(mServerContext, requestCredential);
        } else {
          ioCredential = requestCredential;
          isCredentialSet = true;
        }
      }
    }

    if (isCredentialSet) {
      //if the credential matches the one cached for the owning system, make a copy of the credential for no conflict
      if (owningSystemContext != null &&
        CredentialCacheImpl.getInstance().getCredentialCacheValue(owningSystemContext) != null &&
        ioCredential.equals(CredentialCacheImpl.getInstance().getCredentialCacheValue(owningSystemContext)
          .getCredential())) {
        Credential newCredential = ioCredential.copy();
        mRemoteResource.setCredential(newCredential);
      } else {
        mRemoteResource.setCredential(ioCredential);
      }
    }
    return isCredentialSet;
  }

  /*
   * Checks whether the server is federated and the request uses a UserCredential without a token
   * on a token required error, in which case the request can be retried so that a valid token is generated.
   */
  private boolean isIwaWebTierFederatedAuthentication(AuthenticationType authType, IOException ioex)
    throws IOException {
    boolean isIWASet = false;
    if (authType == AuthenticationType.TOKEN) {
      // Get the token auth url from the RestInfo
      fetchServerRestInfo();
    }

    // A federated server that reports "token required" while the user credential has no token yet
    // can simply be retried. Token generation through the owning system then produces one.
    if (mServerRestInfo != null && mServerRestInfo.isFederated(isPortalRequest()) &&
      mRemoteResource.getCredential() instanceof UserCredential &&
      ((UserCredential) mRemoteResource.getCredential()).getToken() == null &&
      RequestUtil.isTokenRequiredException(ioex)) {
      isIWASet = true;
    }

    return isIWASet;
  }

  private boolean requiresSsl(final IOException ioex) {
    boolean requiresSsl = false;

    // Only a 403 whose message contains "ssl required" counts. Both the JSON error code and the
    // HTTP status are checked, because either form can carry it. The message is assumed non-null
    // here.
    if (ioex instanceof JsonEmbeddedException) {
      JsonEmbeddedException je = (JsonEmbeddedException) ioex;
      if (je.getCode() == 403) {
        String message = je.getMessage();
        if (message.toLowerCase().contains("ssl required")) {
          requiresSsl = true;
        }
      }
    } else if (ioex instanceof HttpResponseException) {
      HttpResponseException e = (HttpResponseException) ioex;
      if (e.getStatusCode() == 403) {
        String message = e.getMessage();
        if (message.toLowerCase().contains("ssl required")) {
          requiresSsl = true;
        }
      }
    }

    if (requiresSsl) {
      mBaseUrl = RequestUtil.https(mBaseUrl);
    }

    return requiresSsl;
  }

  private boolean isRedirect(IOException ioex) {
    int statusCode;
    boolean returnValue = false;
    // If URL is redirected, retry with new redirected url in all cases
    if (ioex instanceof HttpResponseException) {
      statusCode = ((HttpResponseException) ioex).getStatusCode();
      if (statusCode == 301 || statusCode == 302) {
        if (StringUtil.isNotNullOrEmpty(ioex.getMessage())) {
          // Parameters from the previous redirect are cleared before the new redirect URL fills
          // them again. Stale keys would otherwise be sent twice.
          mRedirectParams.clear();
          String url = RequestUtil
            .getRedirectUrl(mBaseUrl, (HttpResponseException) ioex, mRedirectParams, true);
          setupBaseUrl(url);
          returnValue = true;
        }
      }
    }
    return returnValue;
  }

  private AuthenticationChallenge.Type determineChallengeType(final IOException ioex,
    final AuthenticationType authType) {
    Type authenticationType = Type.UNKNOWN;
    int statusCode;

    // Determine the correct type of Authentication Challenge
    if (ioex instanceof SSLException) {

      //handle exceptions related to Client Certificates and other SSLExceptions
      if (RequestUtil.isLinuxPortalPKIException(ioex) && authType == AuthenticationType.CERTIFICATE) {
        authenticationType = Type.CERTIFICATE_CHALLENGE;
      } else if (EasyTrustManager.isUntrustedHostException(ioex)) {
        // certificate errors for test and self-signed certificates
        authenticationType = Type.SELF_SIGNED_CHALLENGE;
      }
    } else if (ioex instanceof HttpResponseException || ioex instanceof JsonEmbeddedException) {

      //handle 401 and 403 for both smartcards and certificates
      statusCode =
        ioex instanceof HttpResponseException ? ((HttpResponseException) ioex).getStatusCode()
          : ((JsonEmbeddedException) ioex).getCode();

      // A 403, or a 401 on a certificate-secured service, becomes a certificate challenge. For a
      // JSON error this holds only when the service uses certificate authentication. Any other
      // case falls through to a user credential challenge.
      if (((statusCode == 403) || (statusCode == 401 && authType.equals(AuthenticationType.CERTIFICATE))) &&
        ((ioex instanceof HttpResponseException) ||
          (ioex instanceof JsonEmbeddedException) && authType.equals(AuthenticationType.CERTIFICATE))) {
        //Certificate challenge type
        authenticationType = Type.CERTIFICATE_CHALLENGE;
      } else {
        authenticationType = Type.USER_CREDENTIAL_CHALLENGE;

        // For 498, 499 and 403 the user challenge can be upgraded to OAuth, when an OAuth
        // configuration exists for this host or its owning portal and the portal supports OAuth.
        // Finding this out may run an extra blocking portal info request, which also records PKCE
        // support for the challenge.
        if (statusCode == 499 || statusCode == 403 || statusCode == 498) {
          boolean oauthCredentialToRetrieveAppLicense = false;
          // Check if a refresh token has expired, a token refresh is required
          if ((this instanceof OAuthTokenRequest) && RequestUtil.isRefreshTokenExpiredException(ioex)) {
            authenticationType = Type.OAUTH_CREDENTIAL_CHALLENGE;
          }

          OAuthConfiguration authorizable = null;
          try {
            authorizable = AuthenticationManager.getOAuthConfiguration(mHostname);
          } catch (MalformedURLException e) {
            // We can continue if we do not have an OAuth config, so exception is discarded.
          }
          // Scenario: server rest info request for a portal accessed with an OAuth credential
          if (this instanceof ServerRestInfoRequest && mRemoteResource instanceof Portal &&
            authorizable != null && mRemoteResource.getCredential() instanceof OAuthTokenCredential) {
            oauthCredentialToRetrieveAppLicense = true;
          }
          if (this instanceof PortalRequest) {
            oauthCredentialToRetrieveAppLicense = ((PortalRequest) this).isSupportsOauth();
          } else if (mServerRestInfo != null && StringUtil.isNotNullOrEmpty(mServerRestInfo.getOwningSystemUrl())) {
            // Try to get the PortalRequest if it supports OAuth
            try {
              if (authorizable == null) {
                authorizable = AuthenticationManager.getOAuthConfiguration(mServerRestInfo.getOwningSystemUrl());
              }

              if (authorizable != null) {
                final PortalInfoRequest infoRequest =
                  new PortalInfoRequest(mRemoteResource, mServerRestInfo.getOwningSystemUrl());
                final PortalInfo info = infoRequest.execute();
                // Set the retrieveAppLicense based on the supportsOAuth property of the PortalInfo
                if (info != null) {
                  oauthCredentialToRetrieveAppLicense = info.isSupportsOAuth();
                  mIsPKCESupported = info.isPKCESupported();
                }
              }
            } catch (IOException e) {
              // The request was not able to determine the PortalInfo, continue.
            }
          }
          // If the retrieveAppLicense flag for the above scenarios is set, then an
          // OAuthCredentialChallenge is acceptable to attempt to retrieve license info
          if (oauthCredentialToRetrieveAppLicense && authorizable != null) {
            authenticationType = Type.OAUTH_CREDENTIAL_CHALLENGE;
          }
        }
      }
    } else if (ioex instanceof ArcGISKeyStoreException) {
      // Local client certificate error
      authenticationType = Type.CERTIFICATE_CHALLENGE;
    }

    return authenticationType;
  }

  /**
   * Creates a {@link List}&lt;{@link BasicNameValuePair}&gt; from a {@link Map}&lt;{@link String},{@link String}&gt;
   * of parameters.
   *
   * @return List&lt;BasicNameValuePair&gt; representing the given {@link Map}&lt;{@link String},{@link String}&gt; of
   * parameters.
   */
  public static List<NameValuePair> createParams(final Map<String, String> parameters) {
    final List<NameValuePair> params = new ArrayList<>();

    if (parameters == null) {
      return params;
    }

    for (final Map.Entry<String, String> entry : parameters.entrySet()) {
      final String key = entry.getKey();
      final String value = entry.getValue();

      // Ignore null or empty key and null value.
      if (!StringUtil.isNotNullOrEmpty(key) || value == null) {
        continue;
      }
      params.add(new BasicNameValuePair(key, value));
    }
    return params;
  }

  /**
   * Generates a download url with a token (if required).
   *
   * @param downloadUrl remote resource file or image.
   * @param credential Credential for the saved state
   * @return download url with token (if required).
   */
  public static String createDownloadUrl(final String downloadUrl, final Credential credential) {
    String tokenEmbedUrl = downloadUrl;

    final Map<String, String> params = new HashMap<>();
    // Add default parameters
    params.put("f", "json");
    final UrlRequest request =
      new UrlRequest(null, new UnknownRemoteResource(downloadUrl, credential, null), null, params, false);

    AuthenticationType authType;
    // A token-secured URL with no credential gets a simulated 499 error. This sends the user
    // through the normal credential challenge before a token is generated. The result of the
    // challenge is ignored, and prepareAuthentication then uses whatever credential was set.
    if ((authType = RequestUtil.getServiceAuthenticationType(downloadUrl, false)) == AuthenticationType.TOKEN) {
      if (credential == null) {
        // Simulate token exception for us to setup a UserCredentialChallenge.
        request.issueAndHandleAuthChallenge(
          JsonEmbeddedException
            .fromJson("{\"error\":{\"code\":499,\"message\":\"Unauthorized access\",\"details\":[]}}"));
      }

      // Generate the url with the token, if there is one.
      final String token = request.prepareAuthentication();
      if (StringUtil.isNotNullOrEmpty(token)) {
        if (downloadUrl.contains("?")) {
          // The token is appended without URL encoding. "&" is used when the URL already has a
          // query string.
          tokenEmbedUrl = String.format("%s&token=%s", downloadUrl, token);
        } else {
          tokenEmbedUrl = String.format("%s?token=%s", downloadUrl, token);
        }
      }
    }
    return tokenEmbedUrl;
  }

  /**
   * Checks whether authentication is required based on authentication configuration details of the remote server and
   * credential present in {@link RemoteResource}.
   * <p>
   *
   * @return the token to use for the request, or null if there is none
   */
  @SneakyThrows
  protected String prepareAuthentication() {
    String token = null;
    AuthenticationType authType = null;

    // FInd the authenticationType required to access the remoteResource
    if (this instanceof ServerRestInfoRequest) {
      authType = AuthenticationType.NONE;
    } else {
      authType = RequestUtil.getServiceAuthenticationType(mBaseUrl, isUseAuthTypeTokenWhenUnsecured());
    }
    // Set the cacheable property. Do not cache if it is not secured
    if (authType == AuthenticationType.NONE) {
      setCanCacheCredential(false);
    }
    if (authType == AuthenticationType.TOKEN && mServerRestInfo == null) {
      fetchServerRestInfo();
    }

    final Credential credential = mRemoteResource.getCredential();

    if (credential != null) {
      if (credential instanceof CertificateCredential) {
        // A certificate credential's private key is loaded into the client keystore before any
        // request uses it.
        HttpHandler.extractPrivateKeyAndSetItToClientKeystore(((CertificateCredential) credential).getInternal());
      }

      String tokenAuthUrl =
        mServerRestInfo == null ? null : mServerRestInfo.getAuthInfo().getTokenServicesUrl();

      Credential ioCredential = credential;

      // On a federated server the credential is wrapped, so the token comes from the owning
      // system's token service.
      if (mServerRestInfo != null && mServerRestInfo.isFederated(isPortalRequest())) {
        // Need to wrap the credential in FederatedCredential
        ioCredential = new FederatedCredential(
          mServerRestInfo.getOwningSystemUrl(), credential);
      }
      // If credential is OAuth token and we are accessing an ArcGIS REST service we use the
      // access token from the credential
      if (ioCredential instanceof OAuthTokenCredential && authType == AuthenticationType.TOKEN) {
        // Get a token for the OAuthTokenCredential
        final OAuthTokenCredential oauthTokenCredential = (OAuthTokenCredential) ioCredential;
        oauthTokenCredential.checkTokensAndRefresh();
        token = oauthTokenCredential.getAccessToken();
      } else if (authType == AuthenticationType.TOKEN) {
        // ArcGIS Server REST service is token secured, use credential

        //first check ifAuthManager has the token
        Token authToken = CredentialCacheImpl.getInstance()
          .getCachedToken(mServerContext, mRemoteResource.getCredential());

        if (authToken == null) {
          // If that fails check if UserCredential has a token
          if (ioCredential instanceof UserCredential) {
            authToken = ((UserCredential) ioCredential).getToken();
          }
          // If we did not find a token on the credential use the token request
          if (authToken == null) {
            // Get token using our credential
            FederatedCredential tempfedCred =
              (ioCredential instanceof FederatedCredential) ? (FederatedCredential) ioCredential : null;
            TokenRequest tokenRequest =
              new TokenRequest(mRemoteResource, mBaseUrl, tokenAuthUrl, tempfedCred, true);
            // The child token request starts from this request's failure count, so nested retries
            // count against the same maximum number of attempts.
            tokenRequest.mFailureCount = mFailureCount;
            try {
              authToken = tokenRequest.execute();
            } catch (IOException e) {
              // Update failure count and rethrow
              mFailureCount = tokenRequest.mFailureCount - 1;
              throw e;
            }
          }
        }

        // If we have a token, get its access token to authenticate
        if (authToken != null) {
          token = authToken.getToken();
        }
      } else if (authType == AuthenticationType.HTTP) {
        // ArcGIS Server REST service is not OAuth secured, use credential in standard HTTP form
        HttpHandler.auth(mHostname, ioCredential);
      }
    }
    return token;
  }

  /*
   * fetches the server rest info if it has not been fetched yet
   */
  private void fetchServerRestInfo() throws IOException {
    // Rest info and token requests never fetch rest info themselves. Without this guard each would
    // spawn another rest info request and recurse without end. The fetch happens at most once per
    // request, because it stops once mServerRestInfo is set.
    if (!(this instanceof ServerRestInfoRequest) && !(this instanceof TokenRequest) && mServerRestInfo == null) {
      final ServerRestInfoRequest serverRestInfoRequest =
        new ServerRestInfoRequest(mRemoteResource, getRestInfoUrl(mBaseUrl, mHostname));

      // inherit the failure count from this request to its child request
      serverRestInfoRequest.mFailureCount = mFailureCount;

      try {
        mServerRestInfo = serverRestInfoRequest.execute();
      } catch (IOException e) {
        // The parent BaseRequest failure count should record the child's failures
        mFailureCount = serverRestInfoRequest.mFailureCount - 1;
        throw e;
      }
    }
  }

  private String getRestInfoUrl(final String baseURL, final String hostname) throws MalformedURLException {
    if (isPortalRequest() && !(this instanceof PortalCustomRequest)) {
      return hostname + "/sharing/rest/info";
    } else {
      final String baseUrlLowerCase = baseURL.toLowerCase(Locale.ENGLISH);
      int index = baseUrlLowerCase.indexOf("/rest/services/");
      int index1 = baseUrlLowerCase.indexOf("/sharing/rest");

      if (index > 0) {
        StringBuilder sb = new StringBuilder();
        return sb.append(baseURL.substring(0, index)).append("/rest/info").toString();
      } else if (index1 > 0) {
        StringBuilder sb = new StringBuilder();
        return sb.append(baseURL.substring(0, index1)).append("/sharing/rest/info").toString();
      } else {
        boolean hasRestNode = false;
        boolean hasMapServerNode = false;
        boolean hasImageServerNode = false;
        boolean hasWMSServerNode = false;
        // KmlServer services use the 'rest/info' endpoint
        boolean hasKMLServerNode = false;
        final URL url = new URL(baseUrlLowerCase);
        for (final String node : url.getPath().split("/")) {
          if ("rest".equals(node)) {
            hasRestNode = true;
          } else if ("mapserver".equals(node)) {
            hasMapServerNode = true;
          } else if ("imageserver".equals(node)) {
            hasImageServerNode = true;
          } else if ("wmsserver".equals(node)) {
            hasWMSServerNode = true;
          } else if ("kmlserver".equals(node)) {
            hasKMLServerNode = true;
          }
        }

        if (hasRestNode || (hasMapServerNode && hasWMSServerNode) ||
          (hasImageServerNode && hasWMSServerNode) || (hasMapServerNode && hasKMLServerNode)) {
          return hostname + "/rest/info";
        } else {
          return hostname + "/info";
        }
      }
    }

  }

  protected RequestConfiguration getRequestConfiguration() {
    RequestConfiguration configuration;
    // A resource's own configuration replaces the global one entirely. The two are not merged.
    if ((configuration = mRemoteResource.getRequestConfiguration()) == null) {
      // this gets the global configuration
      configuration = RequestConfiguration.getGlobalRequestConfiguration();
    }
    return configuration;
  }

  public static void setLocalServerUrl(String localServerUrl) {
    sLocalServerUrl = localServerUrl;
  }

  public static String getLocalServerUrl() {
    return sLocalServerUrl;
  }

  private String getOwningSystemContext() {
    String owningSystemContext = null, owningSystemUrl = null;
    URL url;
    owningSystemUrl = (mServerRestInfo != null) ? mServerRestInfo.getOwningSystemUrl() : null;
    if (StringUtil.isNotNullOrEmpty(owningSystemUrl)) {
      try {
        url = new URL(StringUtil.removeTrailingSlash(owningSystemUrl));
        owningSystemContext = RequestUtil.getServerContext(url);
      } catch (final MalformedURLException e) {
        owningSystemContext = null;
      }
    }
    return owningSystemContext;
  }

  protected boolean canCacheCredential() {
    return mCanCacheCredential;
  }

  private void setCanCacheCredential(boolean canCacheCredential) {
    this.mCanCacheCredential = canCacheCredential;
  }

  private boolean isUseAuthTypeTokenWhenUnsecured() {
    return mUseAuthTypeTokenWhenUnsecured;
  }

  public void setUseAuthTypeTokenWhenUnsecured(boolean mUseAuthTypeTokenWhenUnsecured) {
    this.mUseAuthTypeTokenWhenUnsecured = mUseAuthTypeTokenWhenUnsecured;
  }

  public boolean isPortalRequest() {
    // A URL containing "/sharing/rest" counts as a portal request even for classes that are not
    // portal requests.
    return (this instanceof PortalRequest ||
      mBaseUrl.toLowerCase(Locale.ROOT).contains("/sharing/rest"));
  }

  protected boolean isPKCESupported() {
    return this.mIsPKCESupported;
  }

  private boolean isUseToken() {
    return mUseToken;
  }

  public void setUseToken(boolean useToken) {
    this.mUseToken = useToken;
  }

  public String getOAuthAccessTokenForFetchingAppInfo() {
    return mOAuthAccessToken;
  }

  public void setOAuthAccessTokenForFetchingAppInfo(String oauthAccessToken) {
    this.mOAuthAccessToken = oauthAccessToken;
  }

  protected boolean isTokenInHeaderSupported() {
    // Resolution order: an explicit supportsAuthorizationTokenHeader in the server's auth info
    // wins; otherwise hosts in the exclusion set never get the header; otherwise the header is
    // used only for portal version 5.1 or later or server version 10.5.1 or later, e.g. server
    // "10.5" gives false and "10.6" gives true. With no version known the token goes in the query
    // or body instead.
    return serverRestInfoIndicatesSupportForTokenHeader().orElseGet(() -> {
      if (HOSTS_NOT_SUPPORTING_AUTHORIZATION_HEADER.contains(RequestUtil.getNormalizedHostname(mBaseUrl))) {
        return false;
      }

      if (this instanceof PortalRequest) {
        String portalVersion = ((PortalRequest) this).getPortalVersion();
        if (StringUtil.isNotNullOrEmpty(portalVersion)) {
          return StringUtil.compareVersions(portalVersion, "5.1") >= 0;
        }
      } else if (mServerRestInfo != null) {
        String currentVersion = mServerRestInfo.getFullVersion();
        if (StringUtil.isNullOrEmpty(currentVersion)) {
          currentVersion = mServerRestInfo.getCurrentVersion();
        }
        if (StringUtil.isNotNullOrEmpty(currentVersion)) {
          return StringUtil.compareVersions(currentVersion, "10.5.1") >= 0;
        }
      }

      return false;
    });
  }

  /**
   * Returns true/false if the RestInfo file indicates whether the authorization token header is supported.
   *
   * @return return true/false if server indicates support. If not, Optional.Empty is returned
   */
  private Optional<Boolean> serverRestInfoIndicatesSupportForTokenHeader() {
    if (mServerRestInfo != null && mServerRestInfo.getAuthInfo() != null) {
      return mServerRestInfo.getAuthInfo().getSupportsAuthorizationTokenHeader();
    }
    return Optional.empty();
  }

  /**
   * Gets the remote resource for this request.
   *
   * @return remote resource
   */
  public RemoteResource getRemoteResource() {
    return mRemoteResource;
  }

  /**
   * Gets the server rest info for this request.
   *
   * @return server rest info
   */

  public ServerRestInfo getServerRestInfo() {
    return mServerRestInfo;
  }
}
