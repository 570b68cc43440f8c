/*
 * Maps the native update mode integers to constants, converting both ways through fromValue and
 * getValue.
 */
package com.esri.arcgisruntime.internal.jni;

/**
*  Contains information governing how updates are performed.
 *  PreplannedUpdateMode.noUpdates= 0
 *  PreplannedUpdateMode.syncWithFeatureServices= 1
 *  PreplannedUpdateMode.downloadScheduledUpdates= 2
 *  PreplannedUpdateMode.downloadScheduledUpdatesAndUploadNewFeatures= 3
 * 
*/
public enum CorePreplannedUpdateMode {
	NOUPDATES(0),
	SYNCWITHFEATURESERVICES(1),
	DOWNLOADSCHEDULEDUPDATES(2),
	DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES(3),
	;
	
	private final int mValue;
	
	CorePreplannedUpdateMode(int value) {
		mValue = value;
	}

	/**
	 * Linear search: fromValue(3) returns DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES, and a
	 * value outside 0 to 3 throws UnsupportedOperationException.
	 */
	public static CorePreplannedUpdateMode fromValue(int value) {
		 CorePreplannedUpdateMode[] allValues = CorePreplannedUpdateMode.values();
			CorePreplannedUpdateMode result = null;
			for (CorePreplannedUpdateMode oneValue : allValues) {
			if (value == oneValue.mValue) {
				result = oneValue;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CorePreplannedUpdateMode.values()");
		}
		return result;
	}
	/**
	 * The native integer for this mode, the inverse of fromValue.
	 */
	public final int getValue() {
		return mValue;
	}
}
