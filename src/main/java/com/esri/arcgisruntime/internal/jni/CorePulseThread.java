package com.esri.arcgisruntime.internal.jni;

/**
*  Specifies to which thread the internal timer used to drive the pulse is tied to.
 *  PulseThread.UserDefined= 0
 *  PulseThread.UseGeoView= 1
 * 
*/
public enum CorePulseThread {
	/**
	 * Numeric values are shared with native code, so keep them stable.
	 */
	USERDEFINED(0),
	USEGEOVIEW(1),
	;
	
	private final int mValue;
	
	CorePulseThread(int value) {
		mValue = value;
	}

	/**
	 * Converts a native value; anything but 0 or 1 throws UnsupportedOperationException.
	 */
	public static CorePulseThread fromValue(int value) {
		 CorePulseThread[] allValues = CorePulseThread.values();
			CorePulseThread result = null;
			for (CorePulseThread oneValue : allValues) {
			if (value == oneValue.mValue) {
				result = oneValue;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CorePulseThread.values()");
		}
		return result;
	}
	public final int getValue() {
		return mValue;
	}
}
