/*
 * Maps native integer location-type codes to Java constants and back; lookup matches the stored
 * code, not the ordinal.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLocationType {

		/**
		 * UNKNOWN has code -1, so fromValue(-1) returns it even though its ordinal is 0.
		 */
		UNKNOWN(-1), 
		LOCATION(0), 
		NMEALOCATION(1);

	private final int mValue;

	private CoreLocationType(int value) {
		this.mValue = value;
	}

	public static CoreLocationType fromValue(int value) {
		CoreLocationType returnObj = null;
        for (CoreLocationType obj : CoreLocationType.values()) {
        	if (value == obj.mValue) {
        		returnObj = obj;
        		break;
        	}
        }
        if (returnObj == null) {
        	throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationType.values()");
        }
        return returnObj;
	}

	public final int getValue() {
		return this.mValue;
	}

}
