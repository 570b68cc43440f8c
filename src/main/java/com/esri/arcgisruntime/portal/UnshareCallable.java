/*
 * Runs the portal item's unshare call as a Callable; the result is always null, with any
 * IOException passed through.
 */
package com.esri.arcgisruntime.portal;

import java.io.IOException;
import java.util.concurrent.Callable;

class UnshareCallable implements Callable<Void> {

  final PortalItem portalItem;

  UnshareCallable(PortalItem portalItem) {
    this.portalItem = portalItem;
  }

  @Override
  public Void call() throws IOException {
    this.portalItem.unshare();
    return null;
  }
}
