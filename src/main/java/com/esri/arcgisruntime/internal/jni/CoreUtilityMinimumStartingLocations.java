/*
 * Maps ONE and MANY to native codes 1 and 2; getValue and fromValue convert between them.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityMinimumStartingLocations {
	ONE(1),
	MANY(2);
	
	private final int mValue;
	
	CoreUtilityMinimumStartingLocations(int value)
	{
		mValue = value;
	}
	
  public final int getValue() {
  	return mValue;
  }
	
  public static CoreUtilityMinimumStartingLocations fromValue(int value) {
  	CoreUtilityMinimumStartingLocations result = null;
  	for (CoreUtilityMinimumStartingLocations rt : values()) {
  		if (value == rt.mValue) {
  			result = rt;
  			break;
  		}
  	}
  	// 0 has no constant here, so it throws, like any code above 2.
  	if (result == null) {
  		throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityMinimumStartingLocations.values()");
  	}
  	return result;
  }  
}
