package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.ServerRestInfo;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.EasyTrustManager;
import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.jni.CoreURLUtils;
import com.esri.arcgisruntime.internal.security.AuthenticationManagerImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.ArcGISKeyStoreException;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.JsonEmbeddedException;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalUser;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.AuthenticationType;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.SelfSignedResponse;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.security.cert.CertPathValidatorException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLProtocolException;

import lombok.SneakyThrows;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.ClassicHttpResponse;
import org.apache.hc.core5.http.message.BasicNameValuePair;
import org.apache.hc.core5.http.Header;
import org.apache.hc.core5.http.HttpEntity;

/**
 * Utility methods for building, authenticating and inspecting REST HTTP requests.
 */
public final class RequestUtil {

  /**
   * Keyed by server context (lower case, no scheme) and shared by every request in the process.
   * Updates that read before writing synchronize on this map.
   */
  private static final ServerContextConcurrentHashMap<AuthenticationType> sAuthCache = new ServerContextConcurrentHashMap<>(4, 0.75f, 4);
  private static final String URL_PREFIX_HTTP = "http://";
  private static final String URL_PREFIX_HTTPS = "https://";
  private static final String ARCGIS_DOT_COM = "arcgis.com";
  private static final String ARCGIS_ONLINE_DOT_COM = "arcgisonline.com";
  public static final String HEADER_REFERER = "referer";

  /**
   * Prefixes a String used to describe a URL with https if the scheme is missing. If the url starts with http, the
   * scheme will be replaced with https.
   *
   * @param urlString a String describing a url
   */
  public static String https(String urlString) {
    String url = urlString;
    if (url.startsWith(URL_PREFIX_HTTP)) {
      url = url.replace(URL_PREFIX_HTTP, URL_PREFIX_HTTPS);
    } else if (!url.contains("://")) {
      url = URL_PREFIX_HTTPS + url;
    }
    return url;
  }

  /**
   * Returns true if the url starts with "http://" and the domain is either "arcgis.com" or
   * "arcgisonline.com", false otherwise. E.g., "http://jsapi.js.arcgis.com/tiles/Layers/ArcGIS.js" and
   * "http://servicesbeta.arcgisonline.com/some/path" are both eligible for switching to https.
   */
  public static boolean schemeShouldBeHttps(String urlString) {
    String localUrl = urlString.toLowerCase(Locale.ENGLISH);
    if (localUrl.startsWith(URL_PREFIX_HTTP)) {
      String hostname = getNormalizedHostname(urlString);
      boolean isEligibleDomain = hostname.endsWith(ARCGIS_DOT_COM) || hostname.endsWith(ARCGIS_ONLINE_DOT_COM);
      if (isEligibleDomain) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true if the specified url starts with "https://", false otherwise.
   */
  protected static boolean isHttps(String urlString) {
    return urlString.startsWith(URL_PREFIX_HTTPS);
  }

  /**
   * Replaces an https scheme with http, or prefixes http if the scheme is missing.
   */
  protected static String http(String urlString) {
    String url = urlString;
    if (url.startsWith(URL_PREFIX_HTTPS)) {
      url = url.replace(URL_PREFIX_HTTPS, URL_PREFIX_HTTP);
    } else if (!url.contains("://")) {
      url = URL_PREFIX_HTTP + url;
    }
    return url;
  }

  /**
   * Returns true if the specified url starts with "http://", false otherwise.
   */
  protected static boolean isHttp(String urlString) {
    return urlString.startsWith(URL_PREFIX_HTTP);
  }

  /**
   * Decides whether a failed request should go through authentication. A JSON 403 counts only when
   * the portal has neither user nor credential, or when a non-portal server is not federated;
   * otherwise it means missing permission, not a missing sign-in.
   */
  protected static boolean isAuthException(IOException exception, BaseRequest request) {
    boolean isAuthenticationException = false;

    if (exception instanceof JsonEmbeddedException) {
      int code = ((JsonEmbeddedException) exception).getCode();
      String message = ((JsonEmbeddedException) exception).getMessage();
      String details = Arrays.toString(((JsonEmbeddedException) exception).getDetails());

      switch (code) {
        case 400:
          if (message != null && message.toLowerCase().contains("unable to generate token")) {
            isAuthenticationException = true;
          } else if (details != null && (details.toLowerCase().contains("unauthorized access") || details
              .toLowerCase().contains("invalid username or password"))) {
            isAuthenticationException = true;
          }
          break;

        case 401:
        case 498:
        case 499:
          isAuthenticationException = true;
          break;

        // A JSON error with code 200 counts only when both phrases are present.
        case 200:
          if (message != null && message.toLowerCase().contains("not authorized") && details != null && details
              .toLowerCase().contains("invalid credentials")) {
            isAuthenticationException = true;
          }
          break;

        case 403:
          RemoteResource remoteResource = request.getRemoteResource();

          if (remoteResource instanceof Portal) {
            Portal portal = (Portal) remoteResource;
            PortalUser portalUser = portal.getUser();
            Credential credential = portal.getCredential();

            if (portalUser == null && credential == null) {
              isAuthenticationException = true;
            }
          } else {
            ServerRestInfo info = request.getServerRestInfo();
            boolean isFederatedServer = info != null && info.isFederated(request.isPortalRequest());
            if (!isFederatedServer) {
              isAuthenticationException = true;
            }
          }
          break;
      }
    } else if (exception instanceof SSLException) {
      // Every SSLException counts, so certificate and trust handling can run.
      isAuthenticationException = true;
    } else if (exception instanceof HttpResponseException) {
      int statusCode = ((HttpResponseException) exception).getStatusCode();
      switch (statusCode) {
        case 401:
        case 499:
        case 498:
        case 403:
          isAuthenticationException = true;
          break;

        default:
          // isAuthenticationException set to false in initialization
          break;
      }
    } else if (exception instanceof ArcGISKeyStoreException) {
      isAuthenticationException = true;
    }

    return isAuthenticationException;
  }

  /**
   * Returns the protocol of the given url followed by its server context.
   *
   * @param inputUrlString a string representation of the url
   * @return the protocol and server context, or null if the string is null or empty
   * @throws IllegalArgumentException if the argument is not a well-formed URL
   */
  public static String getHostname(String inputUrlString) {
    if (StringUtil.isNullOrEmpty(inputUrlString)) {
      return null;
    }

    String hostname;
    try {
      URL url = new URL(inputUrlString);
      hostname = getServerContext(url);
      // The protocol is added back because the server context has no scheme.
      hostname = url.getProtocol() + "://" + hostname; // add protocol after converting to server context
    } catch (MalformedURLException ex) {
      throw new IllegalArgumentException(ex.getMessage(), ex.getCause());
    }

    return hostname;
  }

  /**
   * Do not use to create a hostname - call getHostname instead.
   *
   * @param inputUrl the given URL
   * @return The extracted server context from the given url in lower case, without the scheme, or null if none.
   */
  public static String getServerContext(URL inputUrl) {
    if (inputUrl == null || inputUrl.toExternalForm().length() == 0) {
      return null;
    }

    String tileServerContext = CoreURLUtils.getServerContext(inputUrl.toString());
    if (tileServerContext == null) {
      return null;
    }
    return tileServerContext.substring(tileServerContext.indexOf("//") + 2).toLowerCase();
  }

  protected static boolean requiresAuthentication(String url) {
    // Called without the TOKEN fallback; NONE and UNKNOWN both mean no authentication. Errors from
    // the probe propagate.
    AuthenticationType authType = getServiceAuthenticationType(url, false);
    return authType != AuthenticationType.NONE && authType != AuthenticationType.UNKNOWN;
  }

  /**
   * Returns the cached authentication type for the server context of the given url, or null if none is cached.
   */
  public static AuthenticationType getAuthCacheEntry(String url) throws MalformedURLException {
    URL urlObject = new URL(url);
    return sAuthCache.get(RequestUtil.getServerContext(urlObject));
  }

  /**
   * Consults the rest in order to determine the authentication type for the given url.
   *
   * @param url            the url to check
   * @param defaultToToken If true and the authentication type is null, NONE or UNKNOWN, return TOKEN instead.
   * @return The authentication type found, or TOKEN if none was found and defaultToToken is true.
   */
  @SneakyThrows
  public static AuthenticationType getServiceAuthenticationType(String url, boolean defaultToToken) {

    if (StringUtil.isNullOrEmpty(url)) {
      throw new IllegalArgumentException("Must pass in a non-null, non empty string for service URL");
    }

    URL urlObject;
    try {
      urlObject = new URL(url);
    } catch (MalformedURLException e) {
      // Thrown unchecked although it is not declared.
      throw sneakyThrow(e);
    }
    String serverContext = RequestUtil.getServerContext(urlObject);
    AuthenticationType cachedValue;

    // A cached value other than NONE is returned directly. A cached NONE may still be turned into TOKEN below.
    cachedValue = sAuthCache.get(serverContext);
    // A cached NONE is not returned here, so defaultToToken can still turn it into TOKEN below.
    // That TOKEN then overwrites NONE in the cache, and later calls get TOKEN even when they pass
    // false.
    if (cachedValue != null && cachedValue != AuthenticationType.NONE) {
      return cachedValue;
    }

    // make sure only one thread is executing logic involving the static map.
    synchronized (sAuthCache) {

      // The cache is read again under the lock so that only one thread probes a given server
      // context; others wait and then reuse its result.
      AuthenticationType resultType = sAuthCache.get(serverContext);
      if (resultType == null) {
        String urlWithjson;
        if (url.contains("?")) {
          urlWithjson = url + "&f=json";
        } else {
          urlWithjson = url + "?f=json";
        }

        IOException exception = null;

        String response = null;
        try {
          response = makeRequestToDetermineAuthType(urlWithjson);
        } catch (IOException e) {
          exception = e;

          // Handle UntrustedHostException by asking for prompt with self-signed certificate challenge
          if (EasyTrustManager.isUntrustedHostException(e)) {
            // Throw exception on MITM attack so that message is shown to user to notify them.
            if (EasyTrustManager.isPossibleMITMAttack(e) || EasyTrustManager.isBlocked(e)) {
              throw sneakyThrow(e);
            }

            // Ask for self-signed certificate prompt to try again
            UnknownRemoteResource remote = new UnknownRemoteResource(url, null, null);
            AuthenticationChallenge challenge = new AuthenticationChallenge(AuthenticationChallenge.Type.SELF_SIGNED_CHALLENGE,
                e,
                remote,
                0
            );

            AuthenticationChallengeResponse challengeResponse = AuthenticationManagerImpl.issue(challenge);
            // A null response rethrows the original error. Actions other than continuing with a
            // self-signed response fall through and keep the exception for classification.
            if (challengeResponse == null) {
              throw sneakyThrow(e); // Challenge was handled but there's no response. We should throw original exception.
            } else if (challengeResponse.getAction() == AuthenticationChallengeResponse.Action.CONTINUE_WITH_SELF_SIGNED_RESPONSE) {
              SelfSignedResponse selfSignedResponse = ((SelfSignedResponse) challengeResponse.getParam());
              if (selfSignedResponse.isTrusted()) {
                // If user continues with selfSignedCertificate after being prompt then we should try the request again.
                try {
                  response = makeRequestToDetermineAuthType(urlWithjson);
                } catch (IOException retryException) {
                  // A failed retry replaces the exception, so the retry's error is the one
                  // classified.
                  exception = retryException;
                }
              } else {
                throw sneakyThrow(e);
              }
            }
          }

          // Follows chains of 301 and 302 responses. With reAppendQueryParams false the location
          // is used with its query intact, and relative locations are resolved against the
          // previous hop. A url already visited ends the chain.
          String redirectFrom = urlWithjson;
          List<String> visitedUrls = new ArrayList<>();
          visitedUrls.add(urlWithjson);
          while (isRedirectException(exception)) {
            String urlWithoutParams = getRedirectUrl(redirectFrom, (HttpResponseException) exception, null, false);
            if (StringUtil.isNullOrEmpty(urlWithoutParams) || visitedUrls.contains(urlWithoutParams)) {
              break;
            } else {
              visitedUrls.add(urlWithoutParams);
              redirectFrom = urlWithoutParams;
              try {
                response = makeRequestToDetermineAuthType(urlWithoutParams);
                exception = null;
              } catch (IOException redirectException) {
                exception = redirectException;
              }
            }
          }
        }

        // if we do not have an exception, check to see if there was an error in json. if not, assume unauthenticated
        try {
          if (exception == null) {
            // A successful response can still carry a JSON error, which is then classified like an
            // HTTP error.
            checkJsonException(response);
          }
        } catch (IOException e) {
          exception = e;
        }

        // getAuthenticationType gets a null server context here so it caches nothing itself; the
        // put below does it. Non-authentication IOExceptions are rethrown from there, and then
        // nothing is cached.
        if (exception != null || response == null) {
          resultType = RequestUtil.getAuthenticationType(exception, null);
        } else {
          // if we do not have an exception but have a response, we can assume this request is unauthenticated
          resultType = AuthenticationType.NONE;
        }
      }

      // fall back to TOKEN if requested and nothing usable was determined
      if (defaultToToken && (resultType == null || resultType == AuthenticationType.NONE || resultType == AuthenticationType.UNKNOWN)) {
        resultType = AuthenticationType.TOKEN;
      }

      // Even if we have no AuthType, cache the result so that we do not keep trying to determine AuthType.
      sAuthCache.put(serverContext, resultType);

      return resultType;
    }
  }

  private static String makeRequestToDetermineAuthType(String url) throws IOException {

    // A one-element array holds the response because the lambda can only capture effectively final
    // locals.
    ClassicHttpResponse[] wrapper = new ClassicHttpResponse[1];
    String response = "";
    Request request = Request.createGet(url);

    try (InputStream is = BaseRequest.getResponseFetcher().fetchStreamResponse(request, httpResponse -> {
      wrapper[0] = httpResponse;
    })) {
      long length = getContentLength(wrapper[0]);
      // Bodies longer than 1500 bytes are not read and the request is aborted, so the response
      // stays "" and the caller records NONE. An unknown length (negative, or 0 without a
      // response) is below the limit, so the body is read in full.
      if (length <= 1500) {
        response = ResponseFetcher.responseToString(wrapper[0]);
      } else {
        request.abort();
      }
    }

    return response;
  }

  /**
   * Returns 0 when there is no response or entity. A negative entity length means unknown; then
   * "attachment; size=2048" in Content-Disposition gives 2048. An empty or too large number keeps
   * the negative length.
   */
  public static long getContentLength(ClassicHttpResponse response) {
    if (response != null) {
      HttpEntity entity = response.getEntity();
      if (entity != null) {
        long length = entity.getContentLength();
        if (length < 0) {
          // fall back to the size given in the Content-Disposition header
          Header[] headers = response.getHeaders("Content-Disposition");
          if (headers != null && headers.length > 0) {
            String attachmentSize = headers[0].getValue();
            if (attachmentSize != null) {
              Pattern compile = Pattern.compile("size=(\\d*)");
              Matcher matcher = compile.matcher(attachmentSize);
              if (matcher.find() && StringUtil.isNotNullOrEmpty(matcher.group(1))) {
                try {
                  length = Long.parseLong(matcher.group(1));
                } catch (NumberFormatException e) {
                  // keep the entity's length
                }
              }
            }
          }
        }
        return length;
      }
    }
    return 0;
  }

  /**
   * Checks the http status code for a 301 or 302 error which indicates that a redirect occurred.
   *
   * @param e the HttpResponseException.
   * @return true if the error indicates that a redirect occurred, false otherwise.
   */
  public static boolean isRedirectException(IOException e) {
    if (e instanceof HttpResponseException) {
      int statusCode = ((HttpResponseException) e).getStatusCode();
      return (statusCode == 301 || statusCode == 302);
    } else {
      return false;
    }
  }

  /**
   * Extracts the redirect url from the reason phrase of a redirect exception. A relative location is resolved against
   * the protocol and host of the original url. If reAppendQueryParams is true and the redirect url contains query
   * parameters, they are removed from the returned url and, if extractedQueryParams is not null, stored in it.
   *
   * @param url                  original url that caused the redirect
   * @param redirectException    the exception whose reason phrase holds the redirect location.
   * @param extractedQueryParams optional map in which to store the query parameters.
   * @param reAppendQueryParams  whether query parameters should be removed from the returned url.
   * @return returns the url that should be redirected to.
   */
  public static String getRedirectUrl(String url, HttpResponseException redirectException, Map<String, String> extractedQueryParams, boolean reAppendQueryParams) {

    String errorPhrase = redirectException.getReasonPhrase();
    URL urlWithoutParams;
    try {
      urlWithoutParams = new URL(url);
    } catch (MalformedURLException ignore) {
      urlWithoutParams = null;
    }

    // make a relative redirect location absolute using the original url
    if (!errorPhrase.startsWith("http") && urlWithoutParams != null) {
      if (!errorPhrase.startsWith("/")) {
        errorPhrase = "/" + errorPhrase;
      }

      // the authority keeps a port the original url names
      errorPhrase = urlWithoutParams.getProtocol() + "://" + urlWithoutParams.getAuthority() + errorPhrase;
    }

    int charPos = errorPhrase.indexOf("?");
    // charPos > 0, so a location that starts with "?" keeps its query.
    if (reAppendQueryParams && charPos > 0) {
      boolean success = true;

      if (extractedQueryParams != null) {
        String queryParams = errorPhrase.substring(charPos + 1);
        for (String param : queryParams.split("&")) {
          String pair[] = param.split("=", 2);
          // A parameter without "=" (as in "a=1&flag") empties the map and leaves the query in the
          // url.
          if (pair.length <= 1) {
            success = false;
            // not a valid query parameter so remove all and break - the query is kept in the url
            extractedQueryParams.clear();
            break;
          }
          extractedQueryParams.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
      }
      // With a null map the query is still cut off and discarded.
      if (success) {
        errorPhrase = errorPhrase.substring(0, charPos);
      }
    }

    return errorPhrase;
  }

  /**
   * Returns a URI-safe String of the provided url. Will not alter the input URL if it already contains percent-
   * encoded characters.
   */
  public static String encodeUrl(String url) {
    // Any "%" is taken to mean the url is already encoded. A null url is returned as null.
    if (url == null || url.contains("%")) {
      return url;
    }

    String encodedUrl = url;
    try {
      URL u = new URL(url);
      encodedUrl = new URI(u.getProtocol(), u.getUserInfo(), u.getHost(), u.getPort(), u.getPath(), u.getQuery(), u.getRef()).toASCIIString();
    } catch (Exception e) {
      // Any exceptions then return the original unchanged URL
    }
    return encodedUrl;
  }

  /**
   * Given the identified response codes and exception, do further checks to identify the authentication type. If a
   * server context is given, a determined type is cached for it. Exceptions that do not identify an authentication
   * type are rethrown.
   *
   * @param e             the exception that occurred.
   * @param servercontext the server context (optional).
   * @return the authentication that is required for the given exception.
   */
  protected static AuthenticationType getAuthenticationType(IOException e, String servercontext) throws IOException {
    AuthenticationType authenticationType = AuthenticationType.UNKNOWN;
    if (e instanceof JsonEmbeddedException) {
      int code = ((JsonEmbeddedException) e).getCode();

      // keep a cached certificate authentication for a 403
      if (code == 403 && servercontext != null && AuthenticationType.CERTIFICATE.equals(sAuthCache.get(servercontext))) {
        authenticationType = AuthenticationType.CERTIFICATE;
      } else if (e.getMessage().trim().contains("Unauthorized access") || code == 401 || code == 499 || code == 403 || code == 498) {
        authenticationType = AuthenticationType.TOKEN;
      }
    } else if (e instanceof HttpResponseException) {
      int code = ((HttpResponseException) e).getStatusCode();
      if (code == 401) {
        if (servercontext != null && (sAuthCache.get(servercontext) == AuthenticationType.CERTIFICATE)) {
          // keep a cached certificate authentication for a 401
          authenticationType = AuthenticationType.CERTIFICATE;
        } else {
          authenticationType = AuthenticationType.HTTP;
        }
      } else if (code == 403) {
        // An HTTP 403 means CERTIFICATE, while a JSON 403 above means TOKEN; checkHtmlException
        // relies on this split.
        authenticationType = AuthenticationType.CERTIFICATE;
      } else if (code == 499) {//token required
        authenticationType = AuthenticationType.TOKEN;
      } else if (code == 404) {
        authenticationType = AuthenticationType.NONE;
      }
    } else if (e instanceof SSLException && !EasyTrustManager.isUntrustedHostException(e) && (e.getCause() == null || !(e.getCause()
        .getCause() instanceof CertPathValidatorException))) {
      authenticationType = AuthenticationType.CERTIFICATE;
    } else if (e instanceof ArcGISKeyStoreException) {
      authenticationType = AuthenticationType.CERTIFICATE;
    } else if (e != null) {
      // Any other IOException is rethrown unchecked, and nothing is cached for it.
      throw sneakyThrow(e);
    } // else == null then just return the default UNKNOWN type, leaving it to the caller to handle

    // UNKNOWN is never cached here, so a later call probes again.
    if (authenticationType != AuthenticationType.UNKNOWN && servercontext != null) {
      sAuthCache.put(servercontext, authenticationType);
    }

    return authenticationType;
  }

  public static void clearAuthCache() {
    sAuthCache.clear();
  }

  /**
   * Removes every server context cached with this type, leaving the others.
   */
  public static void clearAuthMap(AuthenticationType authenticationType) {
    Iterator it = sAuthCache.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry entry = (Map.Entry) it.next();
      if (entry.getValue() == authenticationType) {
        it.remove();
      }
    }
  }

  public static void removeAuthCacheEntry(String serverContext) {
    Check.throwIfNullOrEmpty(serverContext, "serverContext");
    sAuthCache.remove(serverContext);
  }

  /**
   * Does a very lightweight check of the string that represent the full json response. If a json exception is found,
   * throw that exception; otherwise, nothing happens. A json error with code 404 is thrown as an
   * HttpResponseException.
   *
   * @param response the full response.
   * @throws IOException the error found in the response
   */
  public static void checkJsonException(String response) throws IOException {
    JsonEmbeddedException e = null;
    // Only the first 15 characters are searched, so '{"error":{...' matches at index 1. A response
    // of 14 characters or fewer is never treated as an error.
    if (response != null && response.length() > 14 && response.substring(0, 15).indexOf("\"error\"") >= 0) {
      e = JsonEmbeddedException.fromJson(response);
      if (e != null) {
        e.setResponseData(response.getBytes("UTF-8"));
      }
    }
    if (e != null) {
      // A JSON 404 is thrown as an HTTP 404, which getAuthenticationType maps to NONE.
      if (e.getCode() == 404) {
        throw new HttpResponseException(e.getCode(), e.getMessage());
      } else {
        throw e;
      }
    }
  }

  /**
   * Checks an html response for authentication errors and throws a matching exception.
   *
   * @param code the code.
   * @param html the html.
   * @throws IOException if the response indicates an authentication error.
   */
  public static void checkHtmlException(int code, String html) throws IOException {
    if (html != null && html.length() > 0) {
      // The 401 checks come first, so a 200 page containing "HTTP Status 401" is still reported as
      // 401.
      if ((code == 401) || (html.contains("401 - Unauthorized")) || (html.contains("HTTP Status 401"))) {
        throw new HttpResponseException(401, "Unauthorized: Access is denied due to invalid credentials.");
      } else if (code == 403) {
        if (html.toLowerCase().contains("forbidden:")) {
          throw new HttpResponseException(403, "Forbidden: Access is denied due to missing client certificate.");
        } else {
          // Used for token authentication
          throw getJsonTokenException();
        }
      } else if (code == 200 && html.contains("403 - Forbidden")) {
        // Used for token authentication
        throw getJsonTokenException();
      } else if (code == 200 && html.toLowerCase().contains("ssl required")) {
        throw new HttpResponseException(403, "SSL Required.", html.getBytes("UTF-8"));
      } else if (code == 200 && html.toLowerCase(Locale.ENGLISH).contains("credcollector/x509")) {
        throw new HttpResponseException(403, "Client certificate required.");
      }
    }
  }

  public static JsonEmbeddedException getJsonTokenException() {
    // A json error with code 403 for a resource the user has no permission to access
    String details = "{\"error\":{\"code\":403,\"message\":\"You do not have permissions to access this resource or perform this operation.\",\"details\":[]}}";
    return JsonEmbeddedException.fromJson(details);
  }

  /**
   * Null values are passed through. The list follows the map's iteration order.
   */
  public static List<NameValuePair> createParamsListFromMap(Map<String, String> parameters) {
    if (parameters == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "parameters"));
    }

    List<NameValuePair> retVal = new ArrayList<>();
    for (Map.Entry<String, String> entry : parameters.entrySet()) {
      retVal.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
    }

    return retVal;
  }

  /**
   * @param e the exception
   * @return true if the exception requires a relogin (i.e. it is a JsonEmbedded exception with the message
   * containing "refresh_token" or "user session invalidated", and code = 498)
   */
  public static boolean isRefreshTokenExpiredException(Exception e) {
    if(e instanceof JsonEmbeddedException) {
      int code = ((JsonEmbeddedException) e).getCode();
      if (e.getMessage() != null) {
        // Needs one of the phrases and code 498; a null message gives false.
        return (e.getMessage().toLowerCase().contains("refresh_token") || e.getMessage().toLowerCase().contains("user session invalidated")) && code == 498;
      }
    }

    return false;
  }

  /**
   * @param e the exception
   * @return true if the token of the request is invalid or has expired (i.e. it is a JsonEmbedded exception
   * with code = 498)
   */
  public static boolean isTokenInvalidException(Exception e) {
    if(e instanceof JsonEmbeddedException) {
      int code = ((JsonEmbeddedException) e).getCode();
      if (code == 498) {
        return true;
      }
    }

    return false;
  }


  /**
   * @param e the exception
   * @return true if the exception is produced due to missing token when accessing secure resource (i.e. it generated a JsonEmbedded exception with the message
   * containing "token required" and code = 499)
   */
  public static boolean isTokenRequiredException(Exception e) {
    if(e instanceof JsonEmbeddedException) {
      int code = ((JsonEmbeddedException) e).getCode();
      if (e.getMessage() != null) {
        return e.getMessage().toLowerCase().contains("token required") && code == 499;
      }
    }

    return false;
  }

  /**
   * To determine the value of the referer HTTP header. If the referer has been specified in the credential object, then use that.
   *
   * @param credential the credential that may define a referer.
   * @param config     that the request may be using. If a configuration contains a referer, that overrides the default one.
   * @return the referer to use.
   */
  public static String getReferer(Credential credential, RequestConfiguration config) {
    // check if someone specified a referer in a credential object
    if ((credential instanceof UserCredential) && ((UserCredential) credential).getReferer() != null) {
      return ((UserCredential) credential).getReferer();
    }

    // check if someone has specified a referer directly on a request, under a header name of any case
    String definedReferer = (config == null) ? null : config.getHeaders().entrySet().stream()
        .filter(header -> HEADER_REFERER.equalsIgnoreCase(header.getKey())).map(Map.Entry::getValue)
        .findFirst().orElse(null);
    if (definedReferer != null) {
      return definedReferer;
    }

    // if no referer has been defined then use the default one
    return "app://arcgis-maps";
  }

  /**
   * Always returns true for local server resource requests
   *
   * @param url resource request URL
   * @return true if specified URL points to local server resource
   */
  public static boolean isLocalServerRequest(String url) {
    // A prefix match; false when no local server url is set.
    return !StringUtil.isNullOrEmpty(BaseRequest.getLocalServerUrl()) && url.startsWith(BaseRequest.getLocalServerUrl());
  }


  /**
   * Determines if a referer header should be added to the HTTP request.
   * The referer is not added to local server requests or to requests to openstreetmap.org.
   *
   * @param url the String of the url.
   * @return true if the referer should be added to the HTTP request.
   */
  public static boolean allowReferrer(String url) {
    // Matches "openstreetmap.org" anywhere in the url, including path and query.
    return !isLocalServerRequest(url) && !url.contains("openstreetmap.org");
  }

  /**
   * @param credential the credential to check.
   * @return returns true if the credential has username and password, so a token can be generated from it. False otherwise.
   */
  public static boolean isValidUserCredentialForTokenGeneration(Credential credential) {
    if (credential instanceof UserCredential) {
      UserCredential cred = (UserCredential) credential;
      return cred.getUsername() != null && cred.getPassword() != null;
    }
    return false;
  }

  public static boolean canShareCredential(String url, String otherUrl) {
    String urlHostname = getNormalizedHostname(url);
    String otherUrlHostname = getNormalizedHostname(otherUrl);

    if (urlHostname.equals(otherUrlHostname)) {
      return true;
    } else if (isOnArcGISDotCom(urlHostname) && isOnArcGISDotCom(otherUrlHostname)) {
      return true;
    }

    return false;
  }

  public static String getNormalizedHostname(String url) {
    try {
      String hostname = new URL(url).getHost().toLowerCase(Locale.ENGLISH);
      if (hostname.startsWith("www.")) {
        hostname = hostname.substring("www.".length());
      }
      return hostname;
    }
    catch (MalformedURLException e) {
      return "";
    }
    }


  public static boolean isOnArcGISDotCom(String hostname) {
    // The leading dot is required, so "notarcgis.com" does not match.
    return hostname.equals("arcgis.com") || hostname.endsWith(".arcgis.com");
  }

  /**
   * Tries to process the supplied username with 'DOMAIN\name' format and returns it in 'name@DOMAIN' format.
   * If the provided username does not match the DOMAIN\name format then the username will be returned unchanged.
   *
   * @param userName the username to process
   * @return the processed username.
   */
  public static String processUsername(String userName) {
    Check.throwIfNullOrEmpty(userName, "username");
    // checking for legacy domain format of 'DOMAIN\name' and change to 'name@DOMAIN'
    String[] parts = userName.split("\\\\", 2);
    if (parts.length == 2) {
      userName = parts[1] + "@" + parts[0];
    }
    return userName;
  }

  public static boolean isLinuxPortalPKIException(Exception e) {
    // Only SSLProtocolException messages with these alert texts count.
    if (!(e instanceof SSLProtocolException) || e.getMessage() == null) return false;
    String message = e.getMessage();

    return message.contains("ALERT_BAD_CERTIFICATE") || message.contains("ALERT_CERTIFICATE_UNKNOWN") || message.contains("alert certificate unknown");
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased, so the original exception is thrown as it is. The RuntimeException
    // return type lets callers write "throw sneakyThrow(e)"; it never returns.
    throw (T) thrown;
  }
}
