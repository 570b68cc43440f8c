package com.esri.arcgisruntime.arcgisservices;

/** Option for setting image service layer pixel type. */
public enum PixelType {

  /**
   * Real numbers stored in 32 bits.
   */
  FLOAT_32_BIT,

  /**
   * Real numbers stored in 64 bits.
   */
  FLOAT_64_BIT,

  /**
   * Signed 8-bit integer value.
   */
  INTEGER_8_BIT,

  /**
   * Signed 16-bit integer value.
   */
  INTEGER_16_BIT,

  /**
   * Signed 32-bit integer value.
   */
  INTEGER_32_BIT,

  /**
   * Unsigned 1-bit integer value.
   */
  UNSIGNED_1_BIT,

  /**
   * Unsigned 2-bit integer value.
   */
  UNSIGNED_2_BIT,

  /**
   * Unsigned 4-bit integer value.
   */
  UNSIGNED_4_BIT,

  /**
   * Unsigned 8-bit integer value.
   */
  UNSIGNED_8_BIT,

  /**
   * Unsigned 16-bit integer value.
   */
  UNSIGNED_16_BIT,

  /**
   * Unsigned 32-bit integer value.
   */
  UNSIGNED_32_BIT,

  /**
   * Pixel type is unknown.
   */
  UNKNOWN;
}
