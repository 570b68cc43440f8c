package com.esri.arcgisruntime.internal.jni;

/**
 * Native job type codes; UNKNOWN is -1 and the rest run from 0 to 9, so a new native code needs a
 * constant here.
 */
public enum CoreJobType {
	/**
	 * The job is unknown.
	 */
	UNKNOWN(-1),
	/**
	 * A job that is a Generate Geodatabase operation.
	 */
	GENERATEGEODATABASEJOB(0),
	/**
	 * A job that is a Sync Geodatabase operation.
	 */
	SYNCGEODATABASEJOB(1),
	/**
	 * A job that is an Export Tile Cache operation.
	 */
	EXPORTTILECACHEJOB(2),
	/**
	 * A job that is a Estimate Tile Cache Size operation.
	 */
	ESTIMATETILECACHESIZEJOB(3),
	/**
	 * A job that is a Geoprocessing operation.
	 */
	GEOPROCESSINGJOB(4),
	/**
	 * A job that is a Generate Offline Map operation.
	 */
	GENERATEOFFLINEMAPJOB(5),
	/**
	 * A job that is an Export Vector Tile operation.
	 */
	EXPORTVECTORTILESJOB(6),
	/**
	 * A job that is a Sync Offline Map operation.
	 */
	OFFLINEMAPSYNCJOB(7),
	/**
	 * A job that is a Download Preplanned Offline Map operation.
	 */
	DOWNLOADPREPLANNEDOFFLINEMAPJOB(8),
	/**
	 * A job that performs a Validate Utility Network operation.
	 */
	UTILITYNETWORKVALIDATIONJOB(9);

	private final int mValue;

	CoreJobType(int aValue) {
		mValue = aValue;
	}

	/**
	 * Codes outside -1 to 9 throw UnsupportedOperationException instead of mapping to UNKNOWN.
	 */
	public static CoreJobType fromValue(int aValue) {
		CoreJobType aCoreJobType = null;

		for (CoreJobType value : CoreJobType.values()) {
			if (aValue == value.getValue()) {
				aCoreJobType = value;
				break;
			}
		}

		if (aCoreJobType == null)
		{
			throw new UnsupportedOperationException("Value " + aValue+ " not found in CoreJobType.values()");
		}

		return aCoreJobType;
	}

	public final int getValue() {
		return mValue;
	}
}
