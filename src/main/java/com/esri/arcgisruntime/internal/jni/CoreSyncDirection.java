package com.esri.arcgisruntime.internal.jni;

/**
 * Values 0 to 3 are the integers passed to and from native code by the sync parameter and layer
 * option classes. fromValue throws for any other value.
 */
public enum CoreSyncDirection {

	NONE(0), DOWNLOAD(1), UPLOAD(2), BIDIRECTIONAL(3);

	private final int mValue;

	private CoreSyncDirection(int value) {
		mValue = value;
	}

	/**
	 * Converts a native JNI integer into a Java enum
	 * 
	 * @param value
	 *            JNI integer value
	 * @return a Java enum corresponding to the integer value
	 */
	public static CoreSyncDirection fromValue(int value) {
		CoreSyncDirection thisValue = null;
		for (CoreSyncDirection options : CoreSyncDirection.values()) {
			if (value == options.mValue) {
				thisValue = options;
				break;
			}
		}
		if (thisValue == null) {
			throw new UnsupportedOperationException("Value "
					+ String.valueOf(value)
					+ " not found in CoreSyncDirection.values()");
		}
		return thisValue;
	}

	/**
	 * Gets the integer mapping for this enum value
	 * 
	 * @return integer value
	 */
	public final int getValue() {
		return mValue;
	}
}
