package com.esri.arcgisruntime.internal.jni;

/**
 * The type of viewpoint.
 */
public enum CoreViewpointType {

  /**
   * The viewpoint type is unknown.
   */
  UNKNOWN(-1),

  /**
   * A viewpoint defined by a center point and a scale.
   */
  CENTERANDSCALE(0),

  /**
   * A viewpoint defined by a bounding geometry.
   */
  BOUNDINGGEOMETRY(1);

  private final int mValue;

  private CoreViewpointType(int value) {
    mValue = value;
  }

  /**
   * Linear search over the constants; -1 maps to UNKNOWN. Any other unmatched value throws
   * UnsupportedOperationException instead of returning UNKNOWN or null.
   */
  public static CoreViewpointType fromValue(int value) {
    CoreViewpointType ret = null;
    for (CoreViewpointType e : CoreViewpointType.values()) {
      if (value == e.mValue) {
        ret = e;
        break;
      }
    }
    if (ret == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreViewpointType.values()");
    }
    return ret;
  }

  public final int getValue() {
    return mValue;
  }
}
