/*
 * Runs the portal item's blocking group fetch as a Callable and returns its PortalItemGroups
 * result unchanged, passing any IOException through.
 */
package com.esri.arcgisruntime.portal;

import java.io.IOException;
import java.util.concurrent.Callable;

class FetchGroupsCallable implements Callable<PortalItemGroups> {

  final PortalItem portalItem;

  FetchGroupsCallable(PortalItem item) {
    this.portalItem = item;
  }

  @Override
  public PortalItemGroups call() throws IOException {
    return this.portalItem.fetchGroups();
  }
}
