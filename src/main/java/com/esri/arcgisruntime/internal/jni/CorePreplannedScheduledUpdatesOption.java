/*
 * Maps the native scheduled-updates option integers to constants, converting both ways through
 * fromValue and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

/**
*  This option indicates the way server updates should be incorporated into the map during periodic updates.
 *  PreplannedScheduledUpdatesOption.noUpdates= 0
 *  PreplannedScheduledUpdatesOption.downloadAllUpdates= 1
 * 
*/
public enum CorePreplannedScheduledUpdatesOption {
	NOUPDATES(0),
	DOWNLOADALLUPDATES(1),
	;
	
	private final int mValue;
	
	CorePreplannedScheduledUpdatesOption(int value) {
		mValue = value;
	}

	/**
	 * Searches the constants for a matching integer: fromValue(1) returns DOWNLOADALLUPDATES, and
	 * any value other than 0 or 1 throws UnsupportedOperationException.
	 */
	public static CorePreplannedScheduledUpdatesOption fromValue(int value) {
		 CorePreplannedScheduledUpdatesOption[] allValues = CorePreplannedScheduledUpdatesOption.values();
			CorePreplannedScheduledUpdatesOption result = null;
			for (CorePreplannedScheduledUpdatesOption oneValue : allValues) {
			if (value == oneValue.mValue) {
				result = oneValue;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CorePreplannedScheduledUpdatesOption.values()");
		}
		return result;
	}
	/**
	 * The native integer passed back across the boundary.
	 */
	public final int getValue() {
		return mValue;
	}
}
