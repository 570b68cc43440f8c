/*
 * Maps pixel types to the integer codes exchanged with native code: UNKNOWN is -1 and the rest run
 * from 0 to 10 in declaration order.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CorePixelType {
  UNKNOWN(-1),
  UINT1(0),
  UINT2(1),
  UINT4(2),
  UINT8(3),
  INT8(4),
  UINT16(5),
  INT16(6),
  UINT32(7),
  INT32(8),
  FLOAT32(9),
  FLOAT64(10);

  private final int mValue;

  CorePixelType(int value) {
    mValue = value;
  }

  public final int getValue() {
    return mValue;
  }

  /**
   * Linear search over values(); for example, 5 returns UINT16, -1 returns UNKNOWN, and 11 throws
   * UnsupportedOperationException rather than returning null.
   */
  public static CorePixelType fromValue(int value) {
    CorePixelType returnEntry = null;
    for (CorePixelType entry : CorePixelType.values()) {
      if (value == entry.mValue) {
        returnEntry = entry;
        break;
      }
    }
    if (returnEntry == null) {
      throw new UnsupportedOperationException(
              "Value " + value + " not found in CorePixelType.values()");
    }
    return returnEntry;
  }

}
