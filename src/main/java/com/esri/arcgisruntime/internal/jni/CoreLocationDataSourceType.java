/*
 * Maps the native integer codes that tell which kind of location data source is in use to enum
 * constants, with UNKNOWN as -1 and the concrete kinds as 0 to 4.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLocationDataSourceType {
   UNKNOWN(-1), 
   LOCATIONDATASOURCE(0), 
   SIMULATEDLOCATIONDATASOURCE(1), 
   INDOORSLOCATIONDATASOURCE(2), 
   ROUTETRACKERLOCATIONDATASOURCE(3), 
   NMEALOCATIONDATASOURCE(4), 
   ;
   
   private final int mValue;
   
   CoreLocationDataSourceType(int value){
      mValue = value;
   }
   
   /**
    * Returns the first constant whose code equals the value, so -1 gives UNKNOWN and 4 gives
    * NMEALOCATIONDATASOURCE; any code outside -1 to 4 throws UnsupportedOperationException instead
    * of falling back to UNKNOWN.
    */
   final static public CoreLocationDataSourceType fromValue(int value){
      CoreLocationDataSourceType retVal = null;
      for (CoreLocationDataSourceType e : CoreLocationDataSourceType.values()){
         if (value == e.mValue){
            retVal = e;
            break;
         }
      }
      if (retVal == null){
         throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationDataSourceType.values()");
      }
      return retVal;
   }
   
   
   final public int getValue(){
      return mValue;
   }
}
