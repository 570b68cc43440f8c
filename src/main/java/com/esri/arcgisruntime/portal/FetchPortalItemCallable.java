/*
 * Runs the portal item's fetch as a Callable returning raw bytes; call declares no checked
 * exception.
 */
package com.esri.arcgisruntime.portal;

import java.util.concurrent.Callable;

class FetchPortalItemCallable implements Callable<byte[]> {

  final PortalItem portalItem;

  FetchPortalItemCallable(PortalItem item) {
    this.portalItem = item;
  }

  @Override
  public byte[] call() {
    return this.portalItem.fetchPortalItem();
  }
}
