/*
 * Pairs six enum constants with native integer codes 1 through 6; getValue returns the code and
 * fromValue scans values() to find the constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityAssociationType {
	CONNECTIVITY(1),
	CONTAINMENT(2),
	ATTACHMENT(3),
	JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE(4),
	JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN(5),
	JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE(6);
	
	private final int mValue;
	
	CoreUtilityAssociationType(int value)
	{
		mValue = value;
	}
	
  public final int getValue() {
  	return mValue;
  }
	
  public static CoreUtilityAssociationType fromValue(int value) {
  	CoreUtilityAssociationType result = null;
  	for (CoreUtilityAssociationType rt : values()) {
  		if (value == rt.mValue) {
  			result = rt;
  			break;
  		}
  	}
  	// Codes start at 1, so 0 is not mapped and throws here, as does any value above 6.
  	if (result == null) {
  		throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityAssociationType.values()");
  	}
  	return result;
  }  
}
