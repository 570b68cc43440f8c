/*
 * Runs folder creation for one PortalUser as a Callable: call() asks the user to create a folder
 * with the stored title and returns the PortalFolder it gets back.
 */
package com.esri.arcgisruntime.portal;

import java.io.IOException;
import java.util.concurrent.Callable;

class PortalUserCreateFolderCallable implements Callable<PortalFolder> {

  private final PortalUser portalUser;
  private final String title;

  PortalUserCreateFolderCallable(PortalUser portalUser, String title) {
    this.portalUser = portalUser;
    this.title = title;
  }

  @Override
  public PortalFolder call() throws IOException {
    return portalUser.createFolder(title);
  }
}
