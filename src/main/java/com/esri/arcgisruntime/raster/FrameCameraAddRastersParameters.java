package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreFrameCameraAddRastersParameters;

/**
 * The parameters used to create Raster layers inside of a {@linkplain RasterMosaicDataset} based on images taken with
 * a frame camera.
 */
public final class FrameCameraAddRastersParameters extends AddRastersParameters {

  /**
   * Kept beside the parent's field so the frame camera getters and setters can reach them without
   * a cast.
   */
  private final CoreFrameCameraAddRastersParameters mCoreFrameCameraAddRastersParameters;

  /**
   * Creates new frame camera Rasters parameters.
   */
  public FrameCameraAddRastersParameters() {
    // Builds a frame camera core object and hands it to the parent too, so both classes wrap the
    // same object.
    this(new CoreFrameCameraAddRastersParameters());
  }

  /* Private constructor to communicate with the coreObject internally. */
  private FrameCameraAddRastersParameters(CoreFrameCameraAddRastersParameters coreObject) {
    // The parent wraps the same object, so the shared settings and these settings live in one core
    // object.
    super(coreObject);
    mCoreFrameCameraAddRastersParameters = coreObject;
  }

  /**
   * The ASCII file of camera calibration information where the raster information will be stored.
   *
   * @return the ASCII file of camera calibration information
   */
  public final String getCamerasFile() {
    // Read from the core object on each call, with no caching.
    return mCoreFrameCameraAddRastersParameters.getCamerasFile();
  }

  /**
   * Sets the ASCII file of camera calibration information.
   *
   * @param camerasFile the ASCII file of camera calibration information
   */
  public final void setCamerasFile(String camerasFile) {
    mCoreFrameCameraAddRastersParameters.setCamerasFile(camerasFile);
  }

  /**
   * The ASCII file with information about the coordinates of the camera perspective followed by the rotation around
   * the X, Y, and Z axes.
   *
   * @return the ASCII file with information about the coordinates of the camera perspective
   */
  public final String getFramesFile() {
    return mCoreFrameCameraAddRastersParameters.getFramesFile();
  }

  /**
   * Sets the ASCII file with information about the coordinates of the camera perspective.
   *
   * @param framesFile the ASCII file with information about the coordinates of the camera perspective
   */
  public final void setFramesFile(String framesFile) {
    mCoreFrameCameraAddRastersParameters.setFramesFile(framesFile);
  }

  /**
   * Determines if the raster information is stored. Enables storing information into a shared information database
   * over storing it in each individual raster file.
   *
   * @return true if the raster information will be stored
   */
  public final boolean isShareRasterInfo() {
    // Read from the core object on each call, so it matches the last setter call.
    return mCoreFrameCameraAddRastersParameters.getShareRasterInfo();
  }

  /**
   * Sets if the raster information is stored. Enables storing information into a shared information database over
   * storing it in each individual raster file.
   *
   * @param storeRaster true value to store the raster information
   */
  public final void setShareRasterInfo(boolean storeRaster) {
    mCoreFrameCameraAddRastersParameters.setShareRasterInfo(storeRaster);
  }

  /**
   * Creates and returns a new FrameCameraAddRastersParameters given the internal core Object.
   *
   * @param coreObject an internal core Object
   * @return FrameCameraAddRastersParameters or null
   */
  public static FrameCameraAddRastersParameters createFromInternal(CoreFrameCameraAddRastersParameters coreObject) {
    // A null core object gives a null wrapper instead of an exception.
    if (coreObject == null) {
      return null;
    }
    return new FrameCameraAddRastersParameters(coreObject);
  }
}
