/*
 * Maps the int codes native code uses for maneuver kinds to enum constants and back. Each constant
 * stores its code, and here the codes run from 0 to 31 in declaration order.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreDirectionManeuverType
{
UNKNOWN(0), 
  STOP(1), 
  STRAIGHT(2), 
  BEARLEFT(3), 
  BEARRIGHT(4), 
  TURNLEFT(5), 
  TURNRIGHT(6), 
  SHARPLEFT(7), 
  SHARPRIGHT(8), 
  UTURN(9), 
  FERRY(10), 
  ROUNDABOUT(11), 
  HIGHWAYMERGE(12), 
  HIGHWAYEXIT(13), 
  HIGHWAYCHANGE(14), 
  FORKCENTER(15), 
  FORKLEFT(16), 
  FORKRIGHT(17), 
  DEPART(18), 
  TRIPITEM(19), 
  ENDOFFERRY(20), 
  RAMPRIGHT(21), 
  RAMPLEFT(22), 
  TURNLEFTRIGHT(23), 
  TURNRIGHTLEFT(24), 
  TURNRIGHTRIGHT(25), 
  TURNLEFTLEFT(26), 
  PEDESTRIANRAMP(27), 
  ELEVATOR(28), 
  ESCALATOR(29), 
  STAIRS(30), 
  DOORPASSAGE(31);

private final int mValue;

private CoreDirectionManeuverType(int value) {
  this.mValue = value;
}

/**
 * Scans values() in order and compares stored codes, not ordinals. For example, fromValue(5)
 * returns TURNLEFT, while a code with no match, such as 32, throws UnsupportedOperationException
 * instead of returning null.
 */
public static CoreDirectionManeuverType fromValue(int value) {
  CoreDirectionManeuverType toReturn = null;
  CoreDirectionManeuverType[] types;
  int length = (types = values()).length; for (int index = 0; index < length; index++) { CoreDirectionManeuverType type = types[index];
    if (value == type.mValue) {
      toReturn = type;
      break;
    }
  }
  if (toReturn == null) {
    UnsupportedOperationException e = new UnsupportedOperationException("Value " + value + " not found in CoreDirectionManeuverType.values()");

    throw e; }
  return toReturn;
}

/**
 * The inverse of fromValue: TURNLEFT.getValue() is 5.
 */
public final int getValue() {
  return this.mValue;
}
}
