/*
 * Maps native int codes 0, 1 and 2 to the three direction styles and back, through each constant's
 * stored value.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreDirectionsStyle
{
DESKTOP(0), 
  NAVIGATION(1), 
  CAMPUS(2);

private final int mValue;

private CoreDirectionsStyle(int value) {
  this.mValue = value;
}

/**
 * Returns the constant whose stored code matches. For example, fromValue(2) is CAMPUS, and any
 * other code, such as 3, throws UnsupportedOperationException.
 */
public static CoreDirectionsStyle fromValue(int value) {
  CoreDirectionsStyle toReturn = null;
  CoreDirectionsStyle[] styles;
  int length = (styles = values()).length; for (int index = 0; index < length; index++) { CoreDirectionsStyle style = styles[index];
    if (value == style.mValue) {
      toReturn = style;
      break;
    }
  }
  if (toReturn == null) {
    UnsupportedOperationException e = new UnsupportedOperationException("Value " + value + " not found in CoreDirectionsStyle.values()");

    throw e; }
  return toReturn;
}

public final int getValue() {
  return this.mValue;
}
}
