/*
 * Runs the portal item's data update as a Callable with the JSON text captured at construction,
 * returning null once the update returns.
 */
package com.esri.arcgisruntime.portal;

import java.io.IOException;
import java.util.concurrent.Callable;

class UpdateDataCallable implements Callable<Void> {

  final PortalItem portalItem;
  final String jsonContent;

  UpdateDataCallable(PortalItem item, String jsonContent) {
    this.portalItem = item;
    this.jsonContent = jsonContent;
  }

  @Override
  public Void call() throws IOException {
    this.portalItem.updateData(this.jsonContent);
    return null;
  }
}
