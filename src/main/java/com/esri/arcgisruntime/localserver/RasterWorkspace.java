/*
 * Describes a raster-directory workspace: the constructor rejects a null or empty folder path,
 * then stores it and a derived DATABASE= connection string.
 */
package com.esri.arcgisruntime.localserver;

import com.esri.arcgisruntime.internal.util.Check;

public final class RasterWorkspace extends DynamicWorkspace {

  /**
   * Transient, so default serialization omits it.
   */
  private final transient String mFolderPath;
  private final String mWorkspaceConnection;

  public RasterWorkspace(String name, String folderPath) {
    super(name, DynamicWorkspace.Type.RASTER_DIRECTORY);
    Check.throwIfNullOrEmpty(folderPath, "folderPath");
    mFolderPath = LocalServer.makeAbsolutePath(folderPath);
    mWorkspaceConnection = "DATABASE=" + mFolderPath;
  }

  public final String getFolderPath() {
    return mFolderPath;
  }

}
