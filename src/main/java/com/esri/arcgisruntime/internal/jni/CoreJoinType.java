package com.esri.arcgisruntime.internal.jni;

/**
 * Native join type codes, with UNKNOWN at -1.
 */
public enum CoreJoinType {
	/**
	 * The JoinType is unknown.
	 */
	UNKNOWN(-1),
	/**
	 * The result contains only rows where the related field matches between the origin and destination tables.
	 */
	INNERJOIN(0),
	/**
	 * The result also contains origin rows which did not have matching rows in the destination table.
	 */
	LEFTOUTERJOIN(1);

	private final int mValue;

	CoreJoinType(int aValue) {
		mValue = aValue;
	}

	/**
	 * Codes other than -1, 0 and 1 throw UnsupportedOperationException rather than returning
	 * UNKNOWN.
	 */
	public static CoreJoinType fromValue(int aValue) {
		CoreJoinType aCoreJoinType = null;

		for (CoreJoinType value : CoreJoinType.values()) {
			if (aValue == value.getValue()) {
				aCoreJoinType = value;
				break;
			}
		}

		if (aCoreJoinType == null)
		{
			throw new UnsupportedOperationException("Value " + aValue+ " not found in CoreJoinType.values()");
		}

		return aCoreJoinType;
	}

	public final int getValue() {
		return mValue;
	}
}
