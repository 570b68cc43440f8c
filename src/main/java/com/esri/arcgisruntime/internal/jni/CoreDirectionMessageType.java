/*
 * Maps native int codes for direction message kinds, 0 to 14 in declaration order, to enum
 * constants and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreDirectionMessageType
{
LENGTH(0), 
  TIME(1), 
  SUMMARY(2), 
  TIMEWINDOW(3), 
  VIOLATIONTIME(4), 
  WAITTIME(5), 
  SERVICETIME(6), 
  ESTIMATEDARRIVALTIME(7), 
  CUMULATIVELENGTH(8), 
  STREETNAME(9), 
  ALTERNATIVENAME(10), 
  BRANCH(11), 
  TOWARD(12), 
  CROSSSTREET(13), 
  EXIT(14);

private final int mValue;

private CoreDirectionMessageType(int value) {
  this.mValue = value;
}

/**
 * A linear scan by stored code: fromValue(9) returns STREETNAME, and an unmatched code such as 15
 * throws UnsupportedOperationException.
 */
public static CoreDirectionMessageType fromValue(int value) {
  CoreDirectionMessageType toReturn = null;
  CoreDirectionMessageType[] types;
  int length = (types = values()).length; for (int index = 0; index < length; index++) { CoreDirectionMessageType type = types[index];
    if (value == type.mValue) {
      toReturn = type;
      break;
    }
  }
  if (toReturn == null) {
    UnsupportedOperationException e = new UnsupportedOperationException("Value " + value + " not found in CoreDirectionMessageType.values()");

    throw e; }
  return toReturn;
}

public final int getValue() {
  return this.mValue;
}
}
