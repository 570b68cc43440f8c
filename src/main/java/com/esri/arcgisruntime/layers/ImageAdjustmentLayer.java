package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreImageAdjustmentLayer;

/**
 * A base class for raster layers with adjustment capabilities.
 */
public abstract class ImageAdjustmentLayer extends Layer {

  /**
   * Stored with the subclass type so the adjustment calls can reach the native image layer without
   * a cast on each call.
   */
  private final CoreImageAdjustmentLayer mCoreImageAdjustmentLayer;

  /**
   * Initializes a new instance.
   *
   * @param coreImageAdjustmentLayer CoreImageAdjustmentLayer to wrap
   */
  protected ImageAdjustmentLayer(CoreImageAdjustmentLayer coreImageAdjustmentLayer) {
    super(coreImageAdjustmentLayer);
    mCoreImageAdjustmentLayer = coreImageAdjustmentLayer;
  }

  /**
   * Gets the brightness for the layer image.
   *
   * @return the brightness value
   */
  public float getBrightness() {
    // Brightness, contrast and gamma are read from and written to the native layer, with no check
    // or clamping of the values here.
    return mCoreImageAdjustmentLayer.getBrightness();
  }

  /**
   * Sets the brightness for the layer image.
   *
   * @param brightness the brightness value
   */
  public void setBrightness(float brightness) {
    mCoreImageAdjustmentLayer.setBrightness(brightness);
  }

  /**
   * Gets the contrast for the layer image.
   *
   * @return the contrast value
   */
  public float getContrast() {
    return mCoreImageAdjustmentLayer.getContrast();
  }

  /**
   * Sets the contrast for the layer image.
   *
   * @param contrast the contrast value
   */
  public void setContrast(float contrast) {
    mCoreImageAdjustmentLayer.setContrast(contrast);
  }

  /**
   * Gets the gamma for the layer image.
   *
   * @return the gamma value
   */
  public float getGamma() {
    return mCoreImageAdjustmentLayer.getGamma();
  }

  /**
   * Sets the gamma for the layer image.
   *
   * @param gamma the gamma value
   */
  public void setGamma(float gamma) {
    mCoreImageAdjustmentLayer.setGamma(gamma);
  }
}
