/*
 * Maps native builder type integers to constants. fromValue searches values() in order and throws
 * UnsupportedOperationException when nothing matches: 3 gives POLYLINEBUILDER, while 0 throws
 * because no constant holds 0.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeometryBuilderType {
  UNKNOWN(-1),
  POINTBUILDER(1),
  ENVELOPEBUILDER(2),
  POLYLINEBUILDER(3),
  POLYGONBUILDER(4),
  MULTIPOINTBUILDER(5);

  public static CoreGeometryBuilderType fromValue(int value) {
    CoreGeometryBuilderType match = null;
    for (CoreGeometryBuilderType v : CoreGeometryBuilderType.values()) {
      if (value == v.mValue) {
        match = v;
        break;
      }
    }
    if (match == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryBuilderType.values()");
    }
    return match;
  }

  private final int mValue;

  private CoreGeometryBuilderType(int value) {
    mValue = value;
  }

  public final int getValue() {
    return mValue;
  }
}
