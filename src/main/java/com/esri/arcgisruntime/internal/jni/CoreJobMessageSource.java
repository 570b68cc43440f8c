/*
 * Maps the integer codes used by native code to the two job message sources and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreJobMessageSource {
	/**
	 * The message was raised by the client.
	 */
	CLIENT(0),
	/**
	 * The message was raised on the server.
	 */
	SERVICE(1);

	private final int mValue;

	CoreJobMessageSource(int aValue) {
		mValue = aValue;
	}

	/**
	 * Scans values() linearly for a matching code; an unknown code such as 2 throws
	 * UnsupportedOperationException instead of returning null.
	 */
	public static CoreJobMessageSource fromValue(int aValue) {
		CoreJobMessageSource aCoreJobMessageSource = null;

		for (CoreJobMessageSource value : CoreJobMessageSource.values()) {
			if (aValue == value.getValue()) {
				aCoreJobMessageSource = value;
				break;
			}
		}

		if (aCoreJobMessageSource == null)
		{
			throw new UnsupportedOperationException("Value " + aValue+ " not found in CoreJobMessageSource.values()");
		}

		return aCoreJobMessageSource;
	}

	public final int getValue() {
		return mValue;
	}
}
