/*
 * Maps each supported WMS version to an integer code made of its digits, and fromValue does the
 * reverse lookup.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Specifies the version of Web Map Service (WMS) to use.
 * 
 */
public enum CoreWMSVersion {
	/**
	 * Version 1.1.0.
	 */
	V110(110),
	/**
	 * Version 1.1.1.
	 */
	V111(111),
	/**
	 * Version 1.3.0.
	 */
	V130(130),
	;

	private final int mValue;

	CoreWMSVersion(int value){
		mValue = value;
	}

	/**
	 * For example, fromValue(111) returns V111, and fromValue(120) matches no constant and throws
	 * UnsupportedOperationException.
	 */
	public static CoreWMSVersion fromValue(int value){
		CoreWMSVersion result = null;
		for(CoreWMSVersion t : CoreWMSVersion.values()){
			if(value == t.getValue()){
				result = t;
				break;
			}
		}
		if(result == null){
			throw new UnsupportedOperationException("Value " + value + " not found in " + CoreWMSVersion.class.getSimpleName() + ".values()");
		}
		return result;
	}
	public final int getValue(){
		return mValue;
	}

}
