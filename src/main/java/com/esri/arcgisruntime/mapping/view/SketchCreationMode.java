package com.esri.arcgisruntime.mapping.view;

/**
 * The kind of geometry a SketchEditor creates, and how it is drawn.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public enum SketchCreationMode {

  /**
   * A point, placed with a click or tap.
   */
  POINT,

  /**
   * A multipoint, one point per click or tap.
   */
  MULTIPOINT,

  /**
   * A polyline, one vertex per click or tap.
   */
  POLYLINE,

  /**
   * A polygon, one vertex per click or tap.
   */
  POLYGON,

  /**
   * A polyline drawn freehand by dragging.
   */
  FREEHAND_LINE,

  /**
   * A polygon drawn freehand by dragging.
   */
  FREEHAND_POLYGON,

  /**
   * A rectangular polygon, drawn by dragging from one corner to the opposite one.
   */
  RECTANGLE
}
