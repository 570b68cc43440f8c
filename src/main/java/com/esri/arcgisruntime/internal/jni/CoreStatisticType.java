package com.esri.arcgisruntime.internal.jni;

/** Specifies the type of statistic that a definition will calculate on a dataset.
 */
public enum CoreStatisticType
{
  /** Calculate average.
   */
  AVERAGE(0),
  /** Calculate count.
   */
  COUNT(1),
  /** Calculate maximum.
   */
  MAXIMUM(2),
  /** Calculate minimum.
   */
  MINIMUM(3),
  /** Calculate standard deviation.
   */
  STANDARDDEVIATION(4),
  /** Calculate sum.
   */
  SUM(5),
  /** Calculate variance.
   */
  VARIANCE(6),
  /**
   * The numbers passed to the constructors are the codes exchanged with native code, so they must
   * not be renumbered.
   */
  ;

  private final int mValue;

  private CoreStatisticType(int value) {
    mValue = value;
  }

  public final int getValue() {
    return mValue;
  }

  /**
   * Linear scan over seven values; an unknown code throws UnsupportedOperationException rather
   * than returning null.
   */
  public static CoreStatisticType fromValue(int value) {
    CoreStatisticType result =  null;
    for (CoreStatisticType v : values()) {
      if (value == v.mValue) {
        result = v;
        break;
      }
    }
    // Reached only when no constant matched, for example a code added natively that this enum
    // lacks.
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreStatisticType.values()");
    }
    return result;
  }
}
