/*
 * Maps the native integer codes for a location data source's state, from STOPPED at 0 through
 * FAILEDTOSTART at 4, to enum constants and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLocationDataSourceStatus {
   STOPPED(0), 
   STARTING(1), 
   STARTED(2), 
   STOPPING(3), 
   FAILEDTOSTART(4), 
   ;
   
   private final int mValue;
   
   CoreLocationDataSourceStatus(int value){
      mValue = value;
   }
   
   /**
    * Linear scan over the five constants: 3 gives STOPPING, while -1 or 5 matches nothing and
    * throws UnsupportedOperationException, since this enum has no UNKNOWN.
    */
   final static public CoreLocationDataSourceStatus fromValue(int value){
      CoreLocationDataSourceStatus retVal = null;
      for (CoreLocationDataSourceStatus e : CoreLocationDataSourceStatus.values()){
         if (value == e.mValue){
            retVal = e;
            break;
         }
      }
      if (retVal == null){
         throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationDataSourceStatus.values()");
      }
      return retVal;
   }
   
   
   final public int getValue(){
      return mValue;
   }
}
