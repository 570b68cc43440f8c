package com.esri.arcgisruntime.mapping.view;

/**
 * Specifies the easing of a viewpoint animation: how its speed changes between the start and the end.
 */
public enum AnimationCurve {

  /**
   * Constant speed from start to end.
   */
  LINEAR,

  /**
   * Eases in with a quad curve.
   */
  EASE_IN_QUAD,

  /**
   * Eases out with a quad curve.
   */
  EASE_OUT_QUAD,

  /**
   * Eases in and out with a quad curve.
   */
  EASE_IN_OUT_QUAD,

  /**
   * Eases in with a cubic curve.
   */
  EASE_IN_CUBIC,

  /**
   * Eases out with a cubic curve.
   */
  EASE_OUT_CUBIC,

  /**
   * Eases in and out with a cubic curve.
   */
  EASE_IN_OUT_CUBIC,

  /**
   * Eases in with a quart curve.
   */
  EASE_IN_QUART,

  /**
   * Eases out with a quart curve.
   */
  EASE_OUT_QUART,

  /**
   * Eases in and out with a quart curve.
   */
  EASE_IN_OUT_QUART,

  /**
   * Eases in with a quint curve.
   */
  EASE_IN_QUINT,

  /**
   * Eases out with a quint curve.
   */
  EASE_OUT_QUINT,

  /**
   * Eases in and out with a quint curve.
   */
  EASE_IN_OUT_QUINT,

  /**
   * Eases in with a sine curve.
   */
  EASE_IN_SINE,

  /**
   * Eases out with a sine curve.
   */
  EASE_OUT_SINE,

  /**
   * Eases in and out with a sine curve.
   */
  EASE_IN_OUT_SINE,

  /**
   * Eases in with a expo curve.
   */
  EASE_IN_EXPO,

  /**
   * Eases out with a expo curve.
   */
  EASE_OUT_EXPO,

  /**
   * Eases in and out with a expo curve.
   */
  EASE_IN_OUT_EXPO,

  /**
   * Eases in with a circ curve.
   */
  EASE_IN_CIRC,

  /**
   * Eases out with a circ curve.
   */
  EASE_OUT_CIRC,

  /**
   * Eases in and out with a circ curve.
   */
  EASE_IN_OUT_CIRC
}
