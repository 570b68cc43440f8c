/*
 * Lists the auto-pan modes with the int codes passed to and from native code; getValue and
 * fromValue convert in each direction.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLocationDisplayAutoPanMode {
   OFF(0),
   RECENTER(1),
   NAVIGATION(2),
   COMPASSNAVIGATION(3);
	
	private final int mValue;
	
	private CoreLocationDisplayAutoPanMode(int value) {
		this.mValue = value;
	}
	
	public final int getValue() {
		return mValue;
	}
	
	/**
	 * Searches values() in order; for example, 2 yields NAVIGATION, while 4 throws
	 * UnsupportedOperationException rather than returning null.
	 */
	public static CoreLocationDisplayAutoPanMode fromValue(int value) {
    CoreLocationDisplayAutoPanMode values = null;
    for (CoreLocationDisplayAutoPanMode v : CoreLocationDisplayAutoPanMode.values()) {
      if (value == v.mValue) {
        values = v;
        break;
      }
    }
    if (values == null) {
      throw new java.lang.UnsupportedOperationException("Value " + value
          + " not found in CoreLocationDisplayAutoPanMode.values()");
    }
    return values;
	}
}
