/*
 * Wraps a group search as a Callable: call runs the portal's blocking findGroups with the stored
 * parameters and returns one page of results.
 */
package com.esri.arcgisruntime.portal;

import java.io.IOException;
import java.util.concurrent.Callable;

class PortalFindGroupsCallable implements Callable<PortalQueryResultSet<PortalGroup>> {
  final Portal portal;
  /**
   * Set the query, the page size and the start index of the page that is fetched.
   */
  final PortalQueryParameters queryParameters;

  PortalFindGroupsCallable(Portal portal, PortalQueryParameters queryParameters) {
    this.portal = portal;
    this.queryParameters = queryParameters;
  }

  @Override
  public PortalQueryResultSet<PortalGroup> call() throws IOException {
    return portal.findGroups(queryParameters);
  }
}
