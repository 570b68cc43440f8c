/*
 * Runs the portal item's property update as a Callable; it returns null and passes any IOException
 * through.
 */
package com.esri.arcgisruntime.portal;

import java.io.IOException;
import java.util.concurrent.Callable;

class UpdateItemPropertiesCallable implements Callable<Void> {

  final PortalItem portalItem;

  UpdateItemPropertiesCallable(PortalItem item) {
    this.portalItem = item;
  }

  @Override
  public Void call() throws IOException {
    this.portalItem.updateItemProperties();
    return null;
  }
}
