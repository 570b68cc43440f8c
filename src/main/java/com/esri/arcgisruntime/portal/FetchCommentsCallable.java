/*
 * Wraps the portal item's blocking comment fetch in a Callable, so it can run off the calling
 * thread with any IOException passed through.
 */
package com.esri.arcgisruntime.portal;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

class FetchCommentsCallable implements Callable<List<PortalItemComment>> {

  final PortalItem portalItem;

  FetchCommentsCallable(PortalItem item) {
    this.portalItem = item;
  }

  @Override
  public List<PortalItemComment> call() throws IOException {
    return this.portalItem.fetchComments();
  }
}
