package com.esri.arcgisruntime.arcgisservices;

/**
 * Identifies the session type.
 */
public enum FeatureServiceSessionType {
  /**
   * The declaration order sets ordinal(), so reordering changes any code that relies on ordinals.
   */
  TRANSIENT, PERSISTENT;
}
