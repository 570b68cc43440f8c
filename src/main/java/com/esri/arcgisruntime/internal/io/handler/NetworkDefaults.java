package com.esri.arcgisruntime.internal.io.handler;

import java.util.concurrent.TimeUnit;

import org.apache.hc.client5.http.e.d;

public class NetworkDefaults {
  public static final int        CONNECTION_TIMEOUT_MILLISECONDS = 10000;
  public static final int        SOCKET_TIMEOUT_MILLISECONDS     = 30000;

  private static final d DEFAULT_REQUEST_CONFIG         =
      d.o()
      .a(CONNECTION_TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)
      .b(SOCKET_TIMEOUT_MILLISECONDS,   TimeUnit.MILLISECONDS)
      .b(false)
      .a();

  public static d getDefaultRequestConfig() {
    return DEFAULT_REQUEST_CONFIG;
  }
}
