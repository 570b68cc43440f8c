package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLColorMode {
	/**
	 * Uses the color as-is, with no randomization.
	 */
	NORMAL(0),
	/**
	 * Randomizes the colors used for different features pulled from the same data source.
	 */
	RANDOM(1);

	private final int mValue;

	CoreKMLColorMode(int aValue) {
		mValue = aValue;
	}

	public static CoreKMLColorMode fromValue(int aValue) {
		CoreKMLColorMode aCoreKMLColorMode = null;

		for (CoreKMLColorMode value : CoreKMLColorMode.values()) {
			if (aValue == value.getValue()) {
				aCoreKMLColorMode = value;
				break;
			}
		}

		if (aCoreKMLColorMode == null)
		{
			throw new UnsupportedOperationException("Value " + aValue+ " not found in CoreKMLColorMode.values()");
		}

		return aCoreKMLColorMode;
	}

	public final int getValue() {
		return mValue;
	}
}
