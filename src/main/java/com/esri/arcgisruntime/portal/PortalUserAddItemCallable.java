/*
 * Packages adding an item to a user's content as a Callable so the work can be handed to an
 * executor. The constructor captures the user, new item, content parameters and target folder, and
 * call() hands all four to PortalUser.addPortalItem and returns its String, with IOException
 * propagating.
 */
package com.esri.arcgisruntime.portal;

import java.io.IOException;
import java.util.concurrent.Callable;

class PortalUserAddItemCallable implements Callable<String> {

  private final PortalUser portalUser;
  private final PortalItem portalItem;
  private final PortalItemContentParameters contentParameters;
  private final PortalFolder portalFolder;

  PortalUserAddItemCallable(PortalUser portalUser, PortalItem newPortalItem,
    PortalItemContentParameters contentParameters, PortalFolder portalFolder) {
    this.portalUser = portalUser;
    this.portalItem = newPortalItem;
    this.contentParameters = contentParameters;
    this.portalFolder = portalFolder;
  }

  @Override
  public String call() throws IOException {
    return portalUser.addPortalItem(portalItem, contentParameters, portalFolder);
  }
}
