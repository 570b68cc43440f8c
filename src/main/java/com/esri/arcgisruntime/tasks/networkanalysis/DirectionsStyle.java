package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * Specifies direction text format.
 */
public enum DirectionsStyle {

  /**
   * Format the text as a desktop product, for example, print.
   */
  DESKTOP,

  /**
   * Format the text as a navigation product, ready for text-to-speech output.
   */
  NAVIGATION,

  /**
   * Format the text in the campus style.
   */
  CAMPUS

}
