package com.esri.arcgisruntime.geometry;

/**
 * Specifies how corner vertices are handled in curve offsetting.
 */
public enum GeometryOffsetType {
  /**
   * Unlike GeometryType and GeometryDimension, there is no UNKNOWN member.
   */
  MITERED,
  BEVELLED,
  ROUNDED,
  SQUARED
}
