/*
 * Maps the two category comparison operators to native codes 0 and 1 and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityCategoryComparisonOperator {
	EXISTS(0),
	DOESNOTEXIST(1);
	
	private final int mValue;
	
	CoreUtilityCategoryComparisonOperator(int value)
	{
		mValue = value;
	}
	
  public final int getValue() {
  	return mValue;
  }
	
  public static CoreUtilityCategoryComparisonOperator fromValue(int value) {
  	CoreUtilityCategoryComparisonOperator result = null;
  	for (CoreUtilityCategoryComparisonOperator rt : values()) {
  		if (value == rt.mValue) {
  			result = rt;
  			break;
  		}
  	}
  	// Any code other than 0 or 1 throws here.
  	if (result == null) {
  		throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityCategoryComparisonOperator.values()");
  	}
  	return result;
  }  
}
