/*
 * Runs the portal item's blocking thumbnail fetch as a Callable, returning the thumbnail bytes and
 * passing any IOException through.
 */
package com.esri.arcgisruntime.portal;

import java.io.IOException;
import java.util.concurrent.Callable;

class FetchThumbnailCallable implements Callable<byte[]> {

  final PortalItem portalItem;

  FetchThumbnailCallable(PortalItem item) {
    this.portalItem = item;
  }

  @Override
  public byte[] call() throws IOException {
    return this.portalItem.fetchThumbnail();
  }
}
