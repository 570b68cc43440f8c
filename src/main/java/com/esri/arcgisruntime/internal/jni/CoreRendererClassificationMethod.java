/*
 * Maps the classification method numbers used by native code, 0 through 6, to enum constants.
 * fromValue does a linear scan and throws UnsupportedOperationException for any unmatched number,
 * for example 7.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRendererClassificationMethod {
  DEFINEDINTERVAL(0), EQUALINTERVAL(1), GEOMETRICALINTERVAL(2), NATURALBREAKS(3), QUANTILE(4), STANDARDDEVIATION(5), MANUAL(6);

  private final int mValue;

  private CoreRendererClassificationMethod(int value) {
    mValue = value;
  }

  public static CoreRendererClassificationMethod fromValue(int value) {
    CoreRendererClassificationMethod obj = null;
    for (CoreRendererClassificationMethod val : values()) {
      if (value == val.mValue) {
        obj = val;
        break;
      }
    }
    if (obj == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreRendererClassificationMethod.values()");
    }
    return obj;
  }

  public final int getValue() {
    return mValue;
  }
}
