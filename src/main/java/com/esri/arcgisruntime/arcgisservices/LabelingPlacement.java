package com.esri.arcgisruntime.arcgisservices;

/** Labeling placement options. */
public enum LabelingPlacement {

  /** | The placement position is unknown. */
  UNKNOWN,
  /** | The equivalent of an 'Automatic' placement option. */
  AUTOMATIC,
  /** | The 'Line Above After' position. */
  LINE_ABOVE_AFTER,
  /** | The 'Line Above Along' placement position. */
  LINE_ABOVE_ALONG,
  /** | The 'Line Above Before' placement position. */
  LINE_ABOVE_BEFORE,
  /** | The 'Line Above End' placement position. */
  LINE_ABOVE_END,
  /** | The 'Line Above Start' placement position. */
  LINE_ABOVE_START,
  /** | The 'Line Below After' placement position. */
  LINE_BELOW_AFTER,
  /** | The 'Line Below Along' placement position. */
  LINE_BELOW_ALONG,
  /** | The 'Line Below Before' placement position. */
  LINE_BELOW_BEFORE,
  /** | The 'Line Below End' placement position. */
  LINE_BELOW_END,
  /** | The 'Line Below Start' placement position. */
  LINE_BELOW_START,
  /** | The 'Line Center After' placement position. */
  LINE_CENTER_AFTER,
  /** | The 'Line Center Along' placement position. */
  LINE_CENTER_ALONG,
  /** | The 'Line Center Before' placement position. */
  LINE_CENTER_BEFORE,
  /** | The 'Line Center End' placement position. */
  LINE_CENTER_END,
  /** | The 'Line Center Start' placement position. */
  LINE_CENTER_START,
  /** | The 'Point Above Center' placement position. */
  POINT_ABOVE_CENTER,
  /** | The 'Point Above Left' placement position. */
  POINT_ABOVE_LEFT,
  /** | The 'Point Above Right' placement position. */
  POINT_ABOVE_RIGHT,
  /** | The 'Point Below Center' placement position. */
  POINT_BELOW_CENTER,
  /** | The 'Point Below Left' placement position. */
  POINT_BELOW_LEFT,
  /** | The 'Point Below Right' placement position. */
  POINT_BELOW_RIGHT,
  /** | The 'Point Center Center' placement position. */
  POINT_CENTER_CENTER,
  /** | The 'Point Center Left' placement position. */
  POINT_CENTER_LEFT,
  /** | The 'Point Center Right' placement position. */
  POINT_CENTER_RIGHT,
  /** | The 'Polygon Always Horizontal' placement position. */
  POLYGON_ALWAYS_HORIZONTAL;
}
