package com.esri.arcgisruntime.localserver;

import com.esri.arcgisruntime.internal.util.Check;

/**
 * A workspace that a local map service adds to its data at start, so that sublayer sources can show data that
 * is not in its package. Sublayer sources name it by its id.
 */
public abstract class DynamicWorkspace {

  /**
   * The id and type are serialized with the subclass's connection string when the workspaces are handed to the
   * server.
   */
  private final String mId;
  /**
   * Never null, because the constructor checks the type before it is stored.
   */
  private final Type mWorkspaceType;

  /**
   * Creates a workspace with the id that sublayer sources name it by.
   *
   * @param id the workspace id
   * @param type the kind of data the workspace holds
   */
  protected DynamicWorkspace(String id, Type type) {
    // An id that is null or empty is rejected, so every workspace carries an id that a sublayer
    // source can name.
    Check.throwIfNullOrEmpty(id, "id");
    Check.throwIfNull(type, "type");
    mId = id;
    mWorkspaceType = type;
  }

  /**
   * The kinds of data a dynamic workspace can hold.
   */
  public enum Type {

    /**
     * A folder of raster files.
     */
    RASTER_DIRECTORY,

    /**
     * A folder of shapefiles.
     */
    SHAPEFILE_DIRECTORY
  }
}
