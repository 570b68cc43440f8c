/*
 * Pairs ten comparison operators with native integer codes 0 through 9, converted by getValue and
 * by the linear lookup in fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityAttributeComparisonOperator {
	EQUAL(0),
	NOTEQUAL(1),
	GREATERTHAN(2),
	GREATERTHANEQUAL(3),
	LESSTHAN(4),
	LESSTHANEQUAL(5),
	INCLUDESTHEVALUES(6),
	DOESNOTINCLUDETHEVALUES(7),
	INCLUDESANY(8),
	DOESNOTINCLUDEANY(9);
	
	private final int mValue;
	
	CoreUtilityAttributeComparisonOperator(int value)
	{
		mValue = value;
	}
	
  public final int getValue() {
  	return mValue;
  }
	
  public static CoreUtilityAttributeComparisonOperator fromValue(int value) {
  	CoreUtilityAttributeComparisonOperator result = null;
  	// Each call scans all ten constants in declaration order and stops at the first match; a code
  	// outside 0 to 9 falls through to the throw below.
  	for (CoreUtilityAttributeComparisonOperator rt : values()) {
  		if (value == rt.mValue) {
  			result = rt;
  			break;
  		}
  	}
  	if (result == null) {
  		throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityAttributeComparisonOperator.values()");
  	}
  	return result;
  }  
}
