/*
 * Maps integer status codes from native code to Java constants, and back through getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLocationStatus {

		NOTLOCATED(0), 
		ONCLOSEST(1), 
		ONCLOSESTNOTRESTRICTED(2), 
		NOTREACHED(3);

	private final int mValue;

	private CoreLocationStatus(int value) {
		this.mValue = value;
	}

	/**
	 * Finds the constant by a linear scan of values(); an unknown code such as 4 throws
	 * UnsupportedOperationException instead of returning null.
	 */
	public static CoreLocationStatus fromValue(int value) {
		CoreLocationStatus returnObj = null;
        for (CoreLocationStatus obj : CoreLocationStatus.values()) {
        	if (value == obj.mValue) {
        		returnObj = obj;
        		break;
        	}
        }
        if (returnObj == null) {
        	throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationStatus.values()");
        }
        return returnObj;
	}

	public final int getValue() {
		return this.mValue;
	}

}
