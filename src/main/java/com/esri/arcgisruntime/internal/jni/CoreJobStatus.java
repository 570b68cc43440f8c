package com.esri.arcgisruntime.internal.jni;

/**
 * Native job status codes 0 through 5; the order of the constants does not matter, only the int
 * values do.
 */
public enum CoreJobStatus {
	/**
	 * The job has not been started yet.
	 */
	NOTSTARTED(0),
	/**
	 * The job has been started and is currently in progress.
	 */
	STARTED(1),
	/**
	 * The job is paused.
	 */
	PAUSED(2),
	/**
	 * The job has completed successfully.
	 */
	SUCCEEDED(3),
	/**
	 * The job has failed.
	 */
	FAILED(4),
	/**
	 * The job is being canceled.
	 */
	CANCELING(5);

	private final int mValue;

	CoreJobStatus(int aValue) {
		mValue = aValue;
	}

	/**
	 * Returns the constant whose value equals aValue; an unmapped code throws
	 * UnsupportedOperationException.
	 */
	public static CoreJobStatus fromValue(int aValue) {
		CoreJobStatus aCoreJobStatus = null;

		for (CoreJobStatus value : CoreJobStatus.values()) {
			if (aValue == value.getValue()) {
				aCoreJobStatus = value;
				break;
			}
		}

		if (aCoreJobStatus == null)
		{
			throw new UnsupportedOperationException("Value " + aValue+ " not found in CoreJobStatus.values()");
		}

		return aCoreJobStatus;
	}

	public final int getValue() {
		return mValue;
	}
}
