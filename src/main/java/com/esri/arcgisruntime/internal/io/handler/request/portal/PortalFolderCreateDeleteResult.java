package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.PortalFolder;

/**
 * Result of a request to create or delete a folder of a user's content.
 */
public final class PortalFolderCreateDeleteResult {

  /**
   * No code in this class sets these fields, so they read false and null until they are filled
   * from outside.
   */
  private boolean mSuccess;
  private PortalFolder mFolder;

  /**
   * Gets whether the folder was created or deleted.
   *
   * @return true if the request succeeded
   */
  public final boolean isSuccess() {
    return mSuccess;
  }

  /**
   * Gets the folder the request created or deleted.
   *
   * @return the folder
   */
  public final PortalFolder getPortalFolder() {
    return mFolder;
  }
}
