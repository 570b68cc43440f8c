/*
 * Wraps an item search as a Callable: call runs the portal's blocking findItems with the stored
 * parameters and returns one page of results.
 */
package com.esri.arcgisruntime.portal;

import java.io.IOException;
import java.util.concurrent.Callable;

class PortalFindItemsCallable implements Callable<PortalQueryResultSet<PortalItem>> {
  final Portal portal;
  /**
   * Set the query, the page size and the start index of the page that is fetched.
   */
  final PortalQueryParameters queryParameters;

  PortalFindItemsCallable(Portal portal, PortalQueryParameters queryParameters) {
    this.portal = portal;
    this.queryParameters = queryParameters;
  }

  @Override
  public PortalQueryResultSet<PortalItem> call() throws IOException {
    return portal.findItems(queryParameters);
  }
}
