package com.esri.arcgisruntime.io;

import com.esri.arcgisruntime.internal.io.handler.HttpHandler;
import com.esri.arcgisruntime.security.UserCredential;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides configuration for HTTP requests. Options contains connection and socket timeouts, headers, retry times and
 * some security authentication properties
 */
public final class RequestConfiguration {

  /**
   * The object is shared by the whole process; resources without a configuration of their own fall
   * back to it. Replacing it does not copy anything, and changes made through a setter show in
   * every user of it.
   */
  private static RequestConfiguration sGlobalRequestConfiguration = new RequestConfiguration();

  /**
   * Timeouts are in milliseconds: 10000 ms is 10 s for connecting, and 30000 ms is 30 s for the
   * socket.
   */
  private int mConnectionTimeout = 10000; // 10 seconds

  private int mSocketTimeout = 30000; // 30 seconds
  private int mMaxNumberOfAttempts = 5;

  private final Map<String, String> mHeaders = new HashMap<>();
  private boolean mForcePost = false;
  private boolean mIssueAuthenticationChallenge = true;

  /**
   * Static, so one value applies to all configurations; it is kept here only to be read back, and
   * the HTTP handler receives its own copy in the setter.
   */
  private static String sAdditionalUserAgentInfo;

  public RequestConfiguration() {
    super();
  }

  // construct this object with parameterized values
  public RequestConfiguration(final int connectionTimeout, final int socketTimeout, final int maxNumberOfAttempts,
                       final Map<String, String> headers, final boolean forcePost,
                       final boolean issueAuthenticationChallenge) {
    super();
    mConnectionTimeout = connectionTimeout;
    mSocketTimeout = socketTimeout;
    mMaxNumberOfAttempts = maxNumberOfAttempts;
    mForcePost = forcePost;
    mIssueAuthenticationChallenge = issueAuthenticationChallenge;
    // A null headers map leaves the headers empty; other maps are copied, so later changes to the
    // caller's map have no effect here.
    if (headers != null) {
      mHeaders.putAll(headers);
    }
  }

  /**
   * Gets the connection timeout, in milliseconds.
   *
   * @return the connection timeout
   */
  public final int getConnectionTimeout() {
    return mConnectionTimeout;
  }

  /**
   * Sets the connection timeout, in milliseconds. Default value is 10000 ms (10 s).
   *
   * @param connectionTimeout the connection timeout
   * @return this default request configuration, allowing chained assignment
   */
  public final RequestConfiguration setConnectionTimeout(final int connectionTimeout) {
    mConnectionTimeout = connectionTimeout;
    return this;
  }

  /**
   * Gets the socket timeout, in milliseconds.
   *
   * @return the socket timeout
   */
  public final int getSocketTimeout() {
    return mSocketTimeout;
  }

  /**
   * Sets the socket timeout, in milliseconds. Default value is 30000 ms (30 s).
   *
   * @param socketTimeout the socket timeout
   * @return this default request configuration, allowing chained assignment
   */
  public final RequestConfiguration setSocketTimeout(final int socketTimeout) {
    mSocketTimeout = socketTimeout;
    return this;
  }

  /**
   * Gets the maximum number of attempts that this request configuration will be used for.
   *
   * @return the maximum network send attempts
   */
  public final int getMaxNumberOfAttempts() {
    return mMaxNumberOfAttempts;
  }

  /**
   * Sets the maximum number of times that this request configuration will be used for. Default value is 5.
   *
   * @param maxNumberOfAttempts number of times this request configuration will be used
   * @return this default request configuration, allowing chained assignment
   */
  public final RequestConfiguration setMaxNumberOfAttempts(final int maxNumberOfAttempts) {
    mMaxNumberOfAttempts = maxNumberOfAttempts;
    return this;
  }

  /**
   * Gets the request configuration's headers.
   *
   * @return the headers
   */
  public final Map<String, String> getHeaders() {
    // The live internal map is returned, not a copy, so changes made through it change this
    // configuration.
    return mHeaders;
  }

  /**
   * Sets the headers of this request configuration.
   * This will replace all the pre-existing headers.
   *
   * @param headers new headers
   * @return this default request configuration, allowing chained assignment
   */
  public final RequestConfiguration setHeaders(final Map<String, String> headers) {
    // Clears first, so a null map removes all headers instead of being ignored.
    mHeaders.clear();
    if (headers != null) {
      mHeaders.putAll(headers);
    }
    return this;
  }

  /**
   * Gets the force post state. (default is false)
   *
   * @return the force post state
   */
  public final boolean isForcePost() {
    return mForcePost;
  }

  /**
   * Sets the force post state. Set to true to force network send attempts to use the POST method.
   * Default is false.
   *
   * @param forcePost force post state
   * @return this default request configuration, allowing chained assignment
   */
  public final RequestConfiguration setForcePost(final boolean forcePost) {
    mForcePost = forcePost;
    return this;
  }

  /**
   * Gets the issue authentication challenge state. (default is true)
   *
   * @return the issue authentication challenge state
   */
  public final boolean isIssueAuthenticationChallenge() {
    return mIssueAuthenticationChallenge;
  }

  /**
   * Sets the issue authentication challenge state. Default is true.
   *
   * @param issueAuthenticationChallenge issue authentication challenge state
   * @return this default request configuration, allowing chained assignment
   */
  public final RequestConfiguration setIssueAuthenticationChallenge(final boolean issueAuthenticationChallenge) {
    mIssueAuthenticationChallenge = issueAuthenticationChallenge;
    return this;
  }

  /**
   * Sets the proxy information for network send attempts.
   *
   * @param host the fully qualified host name (ex: proxy.example) of the proxy
   * @param port the port to use to connect to the proxy
   */
  public static void setProxyInfo(final String host, final int port) {
    // The scheme defaults to "http" when none is given.
    setProxyInfo(host, port, "http");
  }

  /**
   * Sets the proxy information for network send attempts.
   *
   * @param host the fully qualified host name (ex: proxy.example) of the proxy
   * @param port the port to use to connect to the proxy
   * @param scheme the scheme to use to connect to the proxy
   */
  public static void setProxyInfo(final String host, final int port, final String scheme) {
    setProxyInfo(host, port, scheme, null);
  }

  /**
   * Sets the proxy information for network send attempts.
   *
   * @param host the fully qualified host name (ex: proxy.example) of the proxy
   * @param port the port to use to connect to the proxy
   * @param credential a UserCredential to use to connect to the proxy
   */
  public static void setProxyInfo(final String host, final int port, final UserCredential credential) {
    setProxyInfo(host, port, "http", credential);
  }

  /**
   * Sets the proxy information for network send attempts.
   *
   * @param host the fully qualified host name (ex: proxy.example) of the proxy
   * @param port the port to use to connect to the proxy
   * @param scheme the scheme to use to connect to the proxy
   * @param credential a UserCredential to use to connect to the proxy
   */
  public static void setProxyInfo(final String host, final int port, final String scheme,
      final UserCredential credential) {
    // Proxy settings live in the HTTP handler for all requests, not in any single configuration
    // object.
    HttpHandler.setProxyInfo(host, port, scheme, credential);
  }

  /**
   * Gets the global request configuration.
   *
   * @return the default global preference
   */
  public static RequestConfiguration getGlobalRequestConfiguration() {
    return sGlobalRequestConfiguration;
  }

  /**
   * Sets the global request configuration.
   *
   * @param globalRequestConfiguration the new default global preference
   */
  public static void setGlobalRequestConfiguration(final RequestConfiguration globalRequestConfiguration) {
    // A null global configuration is refused so the fallback is always there.
    if (globalRequestConfiguration == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "globalRequestConfiguration"));
    } else {
      sGlobalRequestConfiguration = globalRequestConfiguration;
    }
  }

  /**
   * Gets the additional user agent information.
   */
  public static String getAdditionalUserAgentInfo() {
    return sAdditionalUserAgentInfo;
  }

  /**
   * Sets the additional user agent information and passes it on to the HTTP handler.
   */
  public static void setAdditionalUserAgentInfo(final String additionalUserAgentInfo) {
    sAdditionalUserAgentInfo = additionalUserAgentInfo;
    HttpHandler.setAdditionalUserAgentInfo(additionalUserAgentInfo);
  }

  /**
   * The headers map is copied, so changes to the copy's headers do not reach this instance; the
   * static settings are not part of the copy.
   */
  public final RequestConfiguration copy() {
    return new RequestConfiguration(mConnectionTimeout, mSocketTimeout, mMaxNumberOfAttempts,
        new HashMap<>(mHeaders), mForcePost, mIssueAuthenticationChallenge);
  }
}
