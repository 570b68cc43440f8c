/*
 * Runs a batch move of several portal items into one destination folder as a Callable, delegating
 * to PortalUser.movePortalItems and returning the list of PortalItemMoveError values it produces.
 */
package com.esri.arcgisruntime.portal;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

class PortalUserMoveItemsCallable implements Callable<List<PortalItemMoveError>> {

  private final PortalUser portalUser;
  /**
   * Passed on exactly as received; this class never iterates it.
   */
  private final Iterable portalItems;
  private final PortalFolder destinationFolder;

  PortalUserMoveItemsCallable(PortalUser portalUser, Iterable portalItems, PortalFolder destinationFolder) {
    this.portalUser = portalUser;
    this.portalItems = portalItems;
    this.destinationFolder = destinationFolder;
  }

  @Override
  public List<PortalItemMoveError> call() throws IOException {
    return portalUser.movePortalItems(portalItems, destinationFolder);
  }
}
