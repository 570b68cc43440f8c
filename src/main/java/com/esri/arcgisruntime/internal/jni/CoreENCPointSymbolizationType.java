/*
 * Maps the two point symbolization styles to the ints exchanged with native code and converts in
 * both directions.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreENCPointSymbolizationType {
  
  PAPERCHART(1),
  SIMPLIFIED(2);

 private final int mValue;

 CoreENCPointSymbolizationType(int value) {
   mValue = value;
 }

 /**
  * Scans values() in order; for example fromValue(2) returns SIMPLIFIED, while fromValue(0) throws
  * UnsupportedOperationException.
  */
 public static CoreENCPointSymbolizationType fromValue(int value) {
   CoreENCPointSymbolizationType theValue = null;
   for (CoreENCPointSymbolizationType curValue : values()) {
     if (value == curValue.mValue) {
       theValue = curValue;
       break;
     }
   }
   if (theValue == null) {
     throw new UnsupportedOperationException("Value " + value + " not found in CoreENCPointSymbolizationType.values()");
   }
   return theValue;
 }

 public final int getValue() {
   return mValue;
 }
}
