/*
 * Runs the portal item's share call as a Callable with both flags fixed at construction, so the
 * work can run off the calling thread.
 */
package com.esri.arcgisruntime.portal;

import java.io.IOException;
import java.util.concurrent.Callable;

class ShareWithCallable implements Callable<Void> {

  final PortalItem portalItem;
  final boolean everyone;
  final boolean organization;

  ShareWithCallable(PortalItem portalItem, boolean everyone, boolean organization) {
    this.portalItem = portalItem;
    this.everyone = everyone;
    this.organization = organization;
  }

  @Override
  public Void call() throws IOException {
    this.portalItem.shareWith(this.everyone, this.organization);
    // A Callable of Void has no value to give, so the call returns null.
    return null;
  }
}
