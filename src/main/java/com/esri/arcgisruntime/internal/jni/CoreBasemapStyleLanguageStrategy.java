/*
 * Maps each basemap style language strategy to the integer code exchanged with native methods, and
 * turns a code back into a constant through fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreBasemapStyleLanguageStrategy {
  DEFAULT(0),
  GLOBAL(1),
  LOCAL(2),
  APPLICATIONLOCALE(3);

  private final int mValue;

  private CoreBasemapStyleLanguageStrategy(int value) {
    mValue = value;
  }

  /**
   * Scans values() in order, so fromValue(3) gives APPLICATIONLOCALE; a code with no match, such
   * as 4, throws UnsupportedOperationException.
   */
  public static CoreBasemapStyleLanguageStrategy fromValue(int value) {
    CoreBasemapStyleLanguageStrategy result = null;
    for (CoreBasemapStyleLanguageStrategy item : values()) {
      if (value == item.getValue()) {
        result = item;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value
          + " not found in CoreBasemapStyleLanguageStrategy.values()");
    }
    return result;
  }

  public final int getValue() {
    return mValue;
  }
}
