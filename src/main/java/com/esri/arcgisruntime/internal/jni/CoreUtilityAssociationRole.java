/*
 * Pairs each enum constant with the integer code used in native calls, 0 to 2, and converts both
 * ways through getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityAssociationRole {
	NONE(0),
	CONTAINER(1),
	STRUCTURE(2);
	
	private final int mValue;
	
	CoreUtilityAssociationRole(int value)
	{
		mValue = value;
	}
	
  public final int getValue() {
  	return mValue;
  }
	
  public static CoreUtilityAssociationRole fromValue(int value) {
  	CoreUtilityAssociationRole result = null;
  	for (CoreUtilityAssociationRole rt : values()) {
  		if (value == rt.mValue) {
  			result = rt;
  			break;
  		}
  	}
  	// An unknown code such as 5 reaches this point and throws.
  	if (result == null) {
  		throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityAssociationRole.values()");
  	}
  	return result;
  }  
}
