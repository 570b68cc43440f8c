package com.esri.arcgisruntime.internal.jni;

/**
 * Interface for Callback of OnStatusChanged for CoreJob.
 */
public interface CoreJobStatusChangedCallbackListener {
	
	/**
	 * Callback with CoreJobStatus.
	 * 
	 * @param aCoreJobStatus - Current status of the CoreJob.
	 */
	public abstract void statusChanged(CoreJobStatus aCoreJobStatus);

}
