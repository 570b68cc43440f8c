package com.esri.arcgisruntime.raster;

/**
 * Specifies how overlapping mosaic items are sorted. This enum is used to specify how
 * {@link MosaicRule} locates each item in a mosaic location requested by the client.
 */
public enum MosaicMethod {

  /** Items are sorted based on the value of the field specified by {@link MosaicRule#setSortField(String)} */
  NONE,

  /** Items whose center is closest to a specified center of interest point are sorted first. */
  CENTER,

  /** Items closest to the specified point (the lower-left, or northwest, corner) are sorted first. */
  NORTHWEST,

  /**
   * Items are sorted based on the distance of their centroids to the nadir. The output image looks like the original
   * images taken by the camera with the nadir on top.
   */
  NADIR,

  /**
   * Items are sorted based on the distance of their centroids to a specified viewpoint. This rule is useful when
   * displaying changes in interesting areas.
   */
  VIEWPOINT,

  /**
   * Items are sorted by a specified field value acquired from each item's source metadata. This method can be used
   * together with the sort value and ascending data properties. The items in the output image are in a specified order
   * with the first value having the highest (or lowest) priority. This method is useful when specific items need to be
   * displayed on top, but also if the desired range of items can be achieved only with the selection and ordering of
   * multiple attributes.
   */
  ATTRIBUTE,

  /** The mosaic result includes only the rasters specified by the user. */
  LOCK_RASTER,

  /** Items are sorted based on the sequence of the operational layer. */
  SEAMLINE
}
