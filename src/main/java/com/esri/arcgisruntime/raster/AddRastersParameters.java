package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreAddRastersParameters;

/**
 * The parameters used to create Raster layers inside of a {@linkplain RasterMosaicDataset}.
 */
public class AddRastersParameters {

  /**
   * Every getter and setter delegates to this core object; this wrapper keeps no state of its own.
   */
  private final CoreAddRastersParameters mCoreAddRastersParameters;

  /**
   * Creates new Rasters parameters.
   */
  public AddRastersParameters() {
    // Public constructor makes a new empty core object, so nothing is shared with other instances.
    mCoreAddRastersParameters = new CoreAddRastersParameters();
  }

  /* Protected constructor to communicate with the coreObject internally. */
  protected AddRastersParameters(CoreAddRastersParameters coreObject) {
    // Wraps an existing core object without copying it, so changes made through this wrapper show
    // in any other holder of it.
    mCoreAddRastersParameters = coreObject;
  }

  /**
   * @return the file name filter to make sure only specified rasters are selected
   */
  public String getFilter() {
    // Value comes straight from the core object each call, with no caching.
    return mCoreAddRastersParameters.getFilter();
  }

  /**
   * Sets a filter to determine which rasters to include.
   *
   * @param filter the filter to make sure only specified rasters are selected
   */
  public void setFilter(String filter) {
    mCoreAddRastersParameters.setFilter(filter);
  }

  /**
   * The parent directory which contains the raster files in a raster catalog.
   *
   * @return the directory containing the raster files
   */
  public String getInputDirectory() {
    return mCoreAddRastersParameters.getInputDirectory();
  }

  /**
   * Sets the parent directory which contains the raster files in a raster catalog.
   *
   * @param inputDirectory the parent directory which contains the raster files
   */
  public void setInputDirectory(String inputDirectory) {
    mCoreAddRastersParameters.setInputDirectory(inputDirectory);
  }

  /**
   * The file containing the list of raster files.
   *
   * @return the file containing the list of raster files
   */
  public String getInputFile() {
    return mCoreAddRastersParameters.getInputFile();
  }

  /**
   * Sets the file containing the list of raster files.
   *
   * @param inputFile the file containing the list of raster files
   */
  public void setInputFile(String inputFile) {
    mCoreAddRastersParameters.setInputFile(inputFile);
  }

  /**
   * The minimum pixel size factor value.
   *
   * @return the minimum pixel size factor value
   */
  public double getMinPixelSizeFactor() {
    // Read from the core object on each call, so it reflects any setter call made through a shared
    // core object.
    return mCoreAddRastersParameters.getMinPixelSizeFactor();
  }

  /**
   * Sets the minimum pixel size factor value.
   *
   * @param minPixelSizeFactor the minimum pixel size factor value
   */
  public void setMinPixelSizeFactor(double minPixelSizeFactor) {
    mCoreAddRastersParameters.setMinPixelSizeFactor(minPixelSizeFactor);
  }

  /**
   * The maximum pixel size factor value.
   *
   * @return the maximum pixel size factor value
   */
  public double getMaxPixelSizeFactor() {
    return mCoreAddRastersParameters.getMaxPixelSizeFactor();
  }

  /**
   * Sets the maximum pixel size factor value.
   *
   * @param maxPixelSizeFactor the maximum pixel size factor value
   */
  public void setMaxPixelSizeFactor(double maxPixelSizeFactor) {
    mCoreAddRastersParameters.setMaxPixelSizeFactor(maxPixelSizeFactor);
  }

  /**
   * The template raster function file.
   *
   * @return the template raster function file
   */
  public String getRasterFunctionTemplateFile() {
    return mCoreAddRastersParameters.getRasterFunctionTemplateFile();
  }

  /**
   * Sets the template raster function file.
   *
   * @param rasterFunctionTemplateFile the template raster function file
   */
  public void setRasterFunctionTemplateFile(String rasterFunctionTemplateFile) {
    mCoreAddRastersParameters.setRasterFunctionTemplateFile(rasterFunctionTemplateFile);
  }

  /**
   * Returns the internal core Object.
   *
   * @return the core object
   */
  protected CoreAddRastersParameters getInternal() {
    // Returns the same core object this wrapper delegates to, not a copy.
    return mCoreAddRastersParameters;
  }

  /**
   * Creates and returns a new AddRastersParameters given the internal core Object.
   *
   * @param coreObject an internal core Object
   * @return AddRastersParameters or null
   */
  public static AddRastersParameters createFromInternal(CoreAddRastersParameters coreObject) {
    // A null core object gives a null wrapper instead of an exception.
    if (coreObject == null) {
      return null;
    }
    return new AddRastersParameters(coreObject);
  }
}
