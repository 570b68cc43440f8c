/*
 * Holds the request defaults that HttpHandler gives its client and that Request copies when
 * applying a configuration: 10 s to connect, 30 s to wait for a response, and redirects not
 * followed.
 */
package com.esri.arcgisruntime.internal.io.handler;

import java.util.concurrent.TimeUnit;

import org.apache.hc.client5.http.config.RequestConfig;

public class NetworkDefaults {
  public static final int        CONNECTION_TIMEOUT_MILLISECONDS = 10000;
  public static final int        SOCKET_TIMEOUT_MILLISECONDS     = 30000;

  private static final RequestConfig DEFAULT_REQUEST_CONFIG         =
      RequestConfig.custom()
      .setConnectTimeout(CONNECTION_TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)
      .setResponseTimeout(SOCKET_TIMEOUT_MILLISECONDS,   TimeUnit.MILLISECONDS)
      .setRedirectsEnabled(false)
      .build();

  public static RequestConfig getDefaultRequestConfig() {
    return DEFAULT_REQUEST_CONFIG;
  }
}
