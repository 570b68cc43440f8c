package com.esri.arcgisruntime.localserver;

/**
 * The kinds of data a dynamic workspace can hold.
 */
public enum DynamicWorkspace$Type {

  /**
   * A folder of raster files.
   */
  RASTER_DIRECTORY,

  /**
   * A folder of shapefiles.
   */
  SHAPEFILE_DIRECTORY
}
