/*
 * Maps native symbol layer type codes to constants; CoreSymbolLayer.createFromHandle uses it to
 * pick a wrapper class.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSymbolLayerType {
  UNKNOWN(-1),
  SYMBOLLAYER(0),
  MARKERSYMBOLLAYER(1),
  VECTORMARKERSYMBOLLAYER(2),
  STROKESYMBOLLAYER(3),
  SOLIDSTROKESYMBOLLAYER(4),
  PICTUREMARKERSYMBOLLAYER(5),
  FILLSYMBOLLAYER(6),
  SOLIDFILLSYMBOLLAYER(7),
  PICTUREFILLSYMBOLLAYER(8),
  HATCHFILLSYMBOLLAYER(9),
  MATERIALFILLSYMBOLLAYER(10);

  private final int mValue;

  private CoreSymbolLayerType(int value) { mValue = value; }

  /**
   * Scans values() in order. A code with no constant, such as 11, throws
   * UnsupportedOperationException instead of returning null.
   */
  public static CoreSymbolLayerType fromValue(int value) {
    CoreSymbolLayerType result = null;
    for (CoreSymbolLayerType possibleResult : CoreSymbolLayerType.values()) {
      if (value == possibleResult.mValue) {
        result = possibleResult;
        break;
      }
    }
    if (null == result) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolLayerType.values()");
    }

    return result;
  }

  public final int getValue() {
    return mValue;
  }
}
