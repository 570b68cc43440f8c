package com.esri.arcgisruntime.internal.jni;

/**
 * Maps native severity codes to constants; the int values must match the native side, and UNKNOWN
 * is -1.
 */
public enum CoreJobMessageSeverity {
	/**
	 * The severity is not known.
	 */
	UNKNOWN(-1),
	/**
	 * The message is informative.
	 */
	INFO(0),
	/**
	 * The message represents a warning.
	 */
	WARNING(1),
	/**
	 * The message represents an error.
	 */
	ERROR(2);

	private final int mValue;

	CoreJobMessageSeverity(int aValue) {
		mValue = aValue;
	}

	/**
	 * Linear search over the constants; a code with no matching constant throws
	 * UnsupportedOperationException rather than returning null or UNKNOWN.
	 */
	public static CoreJobMessageSeverity fromValue(int aValue) {
		CoreJobMessageSeverity aCoreJobMessageSeverity = null;

		for (CoreJobMessageSeverity value : CoreJobMessageSeverity.values()) {
			if (aValue == value.getValue()) {
				aCoreJobMessageSeverity = value;
				break;
			}
		}

		if (aCoreJobMessageSeverity == null)
		{
			throw new UnsupportedOperationException("Value " + aValue+ " not found in CoreJobMessageSeverity.values()");
		}

		return aCoreJobMessageSeverity;
	}

	public final int getValue() {
		return mValue;
	}
}
