/*
 * Runs the portal's initialize step as a Callable, yielding no value, only completion or one of
 * the declared URL and socket exceptions.
 */
package com.esri.arcgisruntime.portal;

import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.Callable;

class PortalInitializeCallable implements Callable<Void> {
  final Portal portal;

  PortalInitializeCallable(Portal portal) {
    this.portal = portal;
  }

  @Override
  public Void call() throws MalformedURLException, SocketException, SocketTimeoutException {
    portal.initialize();
    // A Callable of Void has only null to return.
    return null;
  }
}
