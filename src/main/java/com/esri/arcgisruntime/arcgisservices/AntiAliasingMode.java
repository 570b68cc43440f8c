package com.esri.arcgisruntime.arcgisservices;

/**
 * Specifies the anti-aliasing mode for the screen image.
 */
public enum AntiAliasingMode {
  /**
   * No anti-aliasing is used.
   */
  NONE,
  /**
   * Anti-aliasing is applied with low quality. This anti-aliasing mode
   * offers a compromise between screen image quality and export time.
   */
  FASTEST,
  /**
   * Anti-aliasing is applied with good quality.
   */
  FAST,
  /**
   * Anti-aliasing is applied with better quality.
   */
  NORMAL,
  /**
   * Anti-aliasing is applied with the best quality.
   */
  BEST
}
