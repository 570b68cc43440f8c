/*
 * Wraps one portal request as a Callable: call() passes the stored URL to Portal.sendRequest and
 * returns its String result, letting any IOException propagate.
 */
package com.esri.arcgisruntime.portal;

import java.io.IOException;
import java.util.concurrent.Callable;

class PortalSendRequestCallable implements Callable<String> {

  final String requestUrl;
  final Portal portal;

  PortalSendRequestCallable(Portal portal, String requestUrl) {
    this.portal = portal;
    this.requestUrl = requestUrl;
  }

  @Override
  public String call() throws IOException {
    return portal.sendRequest(requestUrl);
  }
}
