/*
 * Maps the native integer codes for KML viewpoint kinds to Java constants and back; UNKNOWN uses
 * -1, outside the 0 and 1 used by CAMERA and LOOKAT.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLViewpointType {

  UNKNOWN(-1), CAMERA(0), LOOKAT(1);

  
  private final int mValue;

  public final int getValue() {
    return mValue;
  }

  private CoreKMLViewpointType(int value) {
    mValue = value;
    
  }

  /**
   * Linear scan over values(); a code with no constant, such as 5, throws.
   */
  public static CoreKMLViewpointType fromValue(int value) {
    CoreKMLViewpointType enumValue = null;

    for (CoreKMLViewpointType type : CoreKMLViewpointType.values()) {
      if (value == type.mValue) {
        enumValue = type;
        break;
      }

    }

    if (null == enumValue) {
      throw new UnsupportedOperationException("Value " + value
          + " not found in CoreKMLViewpointType.values()");
    }

    return enumValue;
    
  }
}
