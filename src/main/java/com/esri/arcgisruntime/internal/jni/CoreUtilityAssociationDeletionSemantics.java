/*
 * Maps the native integer codes 0, 1 and 2 to enum constants; getValue gives a constant's code and
 * fromValue looks a constant up from its code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityAssociationDeletionSemantics {
	NONE(0),
	CASCADE(1),
	RESTRICTED(2);
	
	private final int mValue;
	
	CoreUtilityAssociationDeletionSemantics(int value)
	{
		mValue = value;
	}
	
  public final int getValue() {
  	return mValue;
  }
	
  public static CoreUtilityAssociationDeletionSemantics fromValue(int value) {
  	CoreUtilityAssociationDeletionSemantics result = null;
  	for (CoreUtilityAssociationDeletionSemantics rt : values()) {
  		if (value == rt.mValue) {
  			result = rt;
  			break;
  		}
  	}
  	// Any code outside 0 to 2, such as 3, leaves result null and throws instead of returning null.
  	if (result == null) {
  		throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityAssociationDeletionSemantics.values()");
  	}
  	return result;
  }  
}
