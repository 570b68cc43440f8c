package com.esri.arcgisruntime.internal.jni;

/**
 * Indicates the type of edit operation performed for an element as it is processed.
 */
public enum CoreEditOperation {

	/**
	 * The edit operation performed has not been set. This value should be exceptional.
	 */
	UNKNOWN (-1),
	/**
	 * Added element/s for the most recently received 'add' message.
	 */
	ADD    (0),
	/**
	 * Element/s contained in this message are for a possibly previous update message. They include the new coordinates (shape), and/or the new attributes, but not both. This allows the client to have finer control over the update.
	 */
	UPDATE (1),
	/**
	 * Delete element/s for the most recently received delete message.
	 */
	DELETE (2);

	private final int mValue;

	CoreEditOperation(int value) {
		mValue = value;
	}

	/**
	 * Linear search over all constants. -1 maps to UNKNOWN, and any other unmatched code throws
	 * instead of returning null.
	 */
	public static CoreEditOperation fromValue(int value) {
		CoreEditOperation result = null;
		for (CoreEditOperation candidate: values()) {
			if (value == candidate.mValue) {
				result = candidate;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreEditOperation.values()");
		}
		return result;
	}

	/**
	 * The integer code shared with native code. For example, DELETE gives 2.
	 */
	public final int getValue() {
		return mValue;
	}
}
