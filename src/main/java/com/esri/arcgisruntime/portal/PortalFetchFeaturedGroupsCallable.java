/*
 * Wraps the portal's blocking fetch of featured groups as a Callable so it can run on another
 * thread.
 */
package com.esri.arcgisruntime.portal;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

class PortalFetchFeaturedGroupsCallable implements Callable<List<PortalGroup>> {
  final Portal portal;

  PortalFetchFeaturedGroupsCallable(Portal portal) {
    this.portal = portal;
  }

  @Override
  public List<PortalGroup> call() throws IOException {
    // Any IOException from the portal reaches the caller of call unchanged.
    return portal.fetchFeaturedGroups();
  }
}
