/*
 * Runs the portal item's data fetch as a Callable and hands back the stream unread, leaving
 * reading it to the caller.
 */
package com.esri.arcgisruntime.portal;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

class FetchDataCallable implements Callable<InputStream> {

  final PortalItem portalItem;

  FetchDataCallable(PortalItem item) {
    this.portalItem = item;
  }

  @Override
  public InputStream call() throws IOException {
    return this.portalItem.fetchData();
  }
}
