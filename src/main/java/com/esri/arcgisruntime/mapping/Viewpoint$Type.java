package com.esri.arcgisruntime.mapping;

/**
 * The type of viewpoint.
 */
public enum Viewpoint$Type {
  /**
   * The viewpoint has a center and a scale. An example of a {@link Viewpoint viewpoint} with a center
   * and a {@link Viewpoint#getTargetScale scale} is:
   * <pre>
   *    // create a Viewpoint with a center and a scale
   *    double targetScale = 50000d;
   *    Point targetCenter = new Point(456289.742231, 6366095.65728, SpatialReference.create(32632));
   *    Viewpoint targetViewpoint = new Viewpoint(targetCenter, targetScale);
   *
   *    // set the viewpoint on the map view
   *    mapView.setViewpointAsync(targetViewpoint, 3).addDoneListener(() -> statusTextView.setText("Animation Complete"));
   *  </pre>
   */
  CENTER_AND_SCALE,

  /**
   * The viewpoint has a bounding geometry (aka a {@link Viewpoint#getTargetGeometry geometry}). When the
   * viewpoint is created its type will automatically be set to {@code BOUNDING_GEOMETRY }.
   * For example, this Viewpoint zooms to a specific {@code Envelope}:
   * <pre>
   *   // create a Viewpoint with geometry (a point and a scale)
   *   Envelope targetEnv = new Envelope(-14654890, 2093847, -10536574, 8360390, SpatialReferences.getWebMercator());
   *   Viewpoint targetViewpoint = new Viewpoint(targetEnv);
   *
   *   // set the map's viewpoint and animates the operation
   *   mapView.setViewpointAsync(targetViewpoint, 3);
   * </pre>
   */
  BOUNDING_GEOMETRY
}
