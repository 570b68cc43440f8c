/*
 * Runs the move of a single portal item into a destination folder as a Callable<Void>, delegating
 * to PortalUser.movePortalItem.
 */
package com.esri.arcgisruntime.portal;

import java.io.IOException;
import java.util.concurrent.Callable;

class PortalUserMoveItemCallable implements Callable<Void> {

  private final PortalUser portalUser;
  private final PortalItem portalItem;
  private final PortalFolder destinationFolder;

  PortalUserMoveItemCallable(PortalUser portalUser, PortalItem portalItem, PortalFolder destinationFolder) {
    this.portalUser = portalUser;
    this.portalItem = portalItem;
    this.destinationFolder = destinationFolder;
  }

  @Override
  public Void call() throws IOException {
    portalUser.movePortalItem(portalItem, destinationFolder);
    // Nothing is reported back on success; a failed move surfaces as the exception thrown by the
    // delegate.
    return null;
  }
}
