/*
 * Lists animation easing curves by the integer code used in native calls. The codes run from 0 to
 * 21 in declaration order, so each code equals its constant's ordinal. fromValue still scans
 * values() linearly; for example, 21 is found only after all 22 constants have been checked. Any
 * code outside 0 to 21 throws UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreAnimationCurve
{
  LINEAR(0),  EASEINQUAD(1),  EASEOUTQUAD(2),  EASEINOUTQUAD(3),  EASEINCUBIC(4),  EASEOUTCUBIC(5),  EASEINOUTCUBIC(6),  EASEINQUART(7),  EASEOUTQUART(8),  EASEINOUTQUART(9),  EASEINQUINT(10),  EASEOUTQUINT(11),  EASEINOUTQUINT(12),  EASEINSINE(13),  EASEOUTSINE(14),  EASEINOUTSINE(15),  EASEINEXPO(16),  EASEOUTEXPO(17),  EASEINOUTEXPO(18),  EASEINCIRC(19),  EASEOUTCIRC(20),  EASEINOUTCIRC(21);

  private CoreAnimationCurve(int value) { this.mValue = value; }

  private final int mValue;
  public final int getValue() { return this.mValue; }

  public static CoreAnimationCurve fromValue(int code) {
    CoreAnimationCurve result = null;
    for (CoreAnimationCurve value : values()) { result = value;
      if (code == result.getValue()) {
        break;
      }
      result = null;
    }

    if (result != null) {
      return result;
    }
    throw new UnsupportedOperationException(
      "Value " + code + " not found in CoreAnimationCurve.values()");
  }
}
