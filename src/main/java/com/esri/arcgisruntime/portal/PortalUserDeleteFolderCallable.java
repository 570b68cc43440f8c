/*
 * Runs deletion of one folder of a PortalUser as a Callable<Void>.
 */
package com.esri.arcgisruntime.portal;

import java.io.IOException;
import java.util.concurrent.Callable;

class PortalUserDeleteFolderCallable implements Callable<Void> {

  private final PortalUser portalUser;
  private final PortalFolder portalFolder;

  PortalUserDeleteFolderCallable(PortalUser portalUser, PortalFolder portalFolder) {
    this.portalUser = portalUser;
    this.portalFolder = portalFolder;
  }

  @Override
  public Void call() throws IOException {
    portalUser.deleteFolder(portalFolder);
    // Void has no instances, so null is the only possible return; finishing without an exception
    // is what signals the delete went through.
    return null;
  }
}
