/*
 * Maps Bing Maps layer styles to the integer codes used by native methods, with UNKNOWN as -1.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreBingMapsLayerStyle {
  UNKNOWN(-1),
  AERIAL(0),
  HYBRID(1),
  ROAD(2);

  private final int mValue;

  private CoreBingMapsLayerStyle(int value) {
    mValue = value;
  }

  /**
   * Scans values() in order, so fromValue(-1) gives UNKNOWN, while a code such as 3 throws
   * UnsupportedOperationException.
   */
  public static CoreBingMapsLayerStyle fromValue(int value) {
    CoreBingMapsLayerStyle result = null;
    for (CoreBingMapsLayerStyle item : values()) {
      if (value == item.getValue()) {
        result = item;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value
          + " not found in CoreBingMapsLayerStyle.values()");
    }
    return result;
  }

  public final int getValue() {
    return mValue;
  }
}
