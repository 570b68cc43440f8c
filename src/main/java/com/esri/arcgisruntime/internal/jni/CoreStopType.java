package com.esri.arcgisruntime.internal.jni;

/** Defines the state of the stop in relation to the route in which the stop belongs.
 */
public enum CoreStopType
{
  /** Stops can be added,removed and re-ordered along the route.
   */
  STOP(0),
  /** The order of these stops will stay fixed along the routes; however can be skipped.
   */
  WAYPOINT(1),
  /** Defines a rest break for a route. Rest stops must be part of a route. These stops are
* moved along the route to the desired location for the rest break.
   */
  RESTBREAK(2),
  /**
   * The numbers in the constructors are the values that cross the native boundary and must stay
   * fixed.
   */
  ;

  private final int mValue;

  private CoreStopType(int value) {
    mValue = value;
  }

  public final int getValue() {
    return mValue;
  }

  /**
   * Search by code; any code without a matching constant throws.
   */
  public static CoreStopType fromValue(int value) {
    CoreStopType result =  null;
    for (CoreStopType v : values()) {
      if (value == v.mValue) {
        result = v;
        break;
      }
    }
    // Throwing here means an unknown native value surfaces as an error rather than a null stop
    // type.
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreStopType.values()");
    }
    return result;
  }
}
