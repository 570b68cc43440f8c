/*
 * Maps the native color ramp type integers, which start at -1, to constants.
 */
package com.esri.arcgisruntime.internal.jni;

/**
*  An enumeration of color ramp types.
 *  PresetColorRampType.None= -1
 *  PresetColorRampType.Elevation= 0
 *  PresetColorRampType.DemScreen= 1
 *  PresetColorRampType.DemLight= 2
 * 
*/
public enum CorePresetColorRampType {
	/**
	 * Stored values are offset from ordinals by one, so getValue, not ordinal, must be sent to
	 * native code.
	 */
	NONE(-1),
	ELEVATION(0),
	DEMSCREEN(1),
	DEMLIGHT(2),
	;
	
	private final int mValue;
	
	CorePresetColorRampType(int value) {
		mValue = value;
	}

	/**
	 * fromValue(-1) returns NONE; a value outside -1 to 2 throws UnsupportedOperationException.
	 */
	public static CorePresetColorRampType fromValue(int value) {
		 CorePresetColorRampType[] allValues = CorePresetColorRampType.values();
			CorePresetColorRampType result = null;
			for (CorePresetColorRampType oneValue : allValues) {
			if (value == oneValue.mValue) {
				result = oneValue;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CorePresetColorRampType.values()");
		}
		return result;
	}
	public final int getValue() {
		return mValue;
	}
}
