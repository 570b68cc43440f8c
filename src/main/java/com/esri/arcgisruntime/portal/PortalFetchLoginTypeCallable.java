/*
 * Runs the static lookup of a URL's login type as a Callable, needing only the URL string and no
 * portal instance.
 */
package com.esri.arcgisruntime.portal;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.Callable;

class PortalFetchLoginTypeCallable implements Callable<Portal.LoginType> {

  final String url;

  PortalFetchLoginTypeCallable(String url) {
    this.url = url;
  }

  @Override
  public Portal.LoginType call() throws SocketException, SocketTimeoutException {
    // Socket errors from the lookup reach the caller unchanged.
    return Portal.fetchLoginTypeForUrl(url);
  }
}
