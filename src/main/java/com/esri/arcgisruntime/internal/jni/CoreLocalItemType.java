/*
 * Maps the native integer codes for kinds of local item to enum constants, with UNKNOWN as -1 and
 * the map and package kinds as 0 to 3.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLocalItemType {
   UNKNOWN(-1), 
   MOBILEMAP(0), 
   MOBILESCENE(1), 
   MOBILEMAPPACKAGE(2), 
   MOBILESCENEPACKAGE(3), 
   ;
   
   private final int mValue;
   
   CoreLocalItemType(int value){
      mValue = value;
   }
   
   /**
    * Scans the constants in order for a matching code: 2 gives MOBILEMAPPACKAGE, while 7 finds no
    * match and throws UnsupportedOperationException rather than returning UNKNOWN.
    */
   final static public CoreLocalItemType fromValue(int value){
      CoreLocalItemType retVal = null;
      for (CoreLocalItemType e : CoreLocalItemType.values()){
         if (value == e.mValue){
            retVal = e;
            break;
         }
      }
      if (retVal == null){
         throw new UnsupportedOperationException("Value " + value + " not found in CoreLocalItemType.values()");
      }
      return retVal;
   }
   
   
   final public int getValue(){
      return mValue;
   }
}
