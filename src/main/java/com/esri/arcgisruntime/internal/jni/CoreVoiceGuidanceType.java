package com.esri.arcgisruntime.internal.jni;

/**
 * Enumerates the types of voice guidances.
 */
public enum CoreVoiceGuidanceType {

  /**
   * Guidance for an approaching maneuver.
   */
  APPROACHINGMANEUVER(0),

  /**
   * Guidance at a maneuver.
   */
  ATMANEUVER(1),

  /**
   * Guidance for an approaching destination.
   */
  APPROACHINGDESTINATION(2);

  private final int mValue;

  private CoreVoiceGuidanceType(int value) {
    mValue = value;
  }

  /**
   * Maps a native int back to a constant by linear search. Only 0, 1 and 2 match. Any other value
   * throws UnsupportedOperationException rather than returning null.
   */
  public static CoreVoiceGuidanceType fromValue(int value) {
    CoreVoiceGuidanceType ret = null;
    for (CoreVoiceGuidanceType e : CoreVoiceGuidanceType.values()) {
      if (value == e.mValue) {
        ret = e;
        break;
      }
    }
    if (ret == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreVoiceGuidanceType.values()");
    }
    return ret;
  }

  /**
   * This is the inverse of fromValue, and it is the int passed to native code.
   */
  public final int getValue() {
    return mValue;
  }
}
