/*
 * Posts to a portal URL as a Callable and returns the String that the portal's postRequest gives.
 */
package com.esri.arcgisruntime.portal;

import java.io.IOException;
import java.util.concurrent.Callable;

class PortalPostRequestCallable implements Callable<String> {

  final String requestUrl;
  final Portal portal;

  PortalPostRequestCallable(Portal portal, String requestUrl) {
    this.portal = portal;
    this.requestUrl = requestUrl;
  }

  @Override
  public String call() throws IOException {
    return portal.postRequest(requestUrl);
  }
}
