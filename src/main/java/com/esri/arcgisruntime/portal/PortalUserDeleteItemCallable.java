/*
 * Runs deletion of one portal item through its PortalUser as a Callable<Void>.
 */
package com.esri.arcgisruntime.portal;

import java.io.IOException;
import java.util.concurrent.Callable;

class PortalUserDeleteItemCallable implements Callable<Void> {

  private final PortalUser portalUser;
  private final PortalItem portalItem;

  PortalUserDeleteItemCallable(PortalUser portalUser, PortalItem portalItem) {
    this.portalUser = portalUser;
    this.portalItem = portalItem;
  }

  @Override
  public Void call() throws IOException {
    portalUser.deletePortalItem(portalItem);
    // Null is the only value a Void can hold; success shows as returning without an IOException.
    return null;
  }
}
