package com.esri.arcgisruntime.internal.jni;

	/**
	 * Extrusion modes, each mapped to the int value used by the native layer.
	 */
	public enum CoreExtrusionMode {
	NONE(0),

	MINIMUM(1),

	MAXIMUM(2),

	ABSOLUTEHEIGHT(3),

	BASEHEIGHT(4);

	private final int mValue;

	/**
	 * Used to create a CoreExtrusionMode from a value. Note: if no value is found then an
	 * UnsupportedOperationException is thrown.
	 *
	 * @param value The int value to convert to CoreExtrusionMode
	 *
	 * @return CoreExtrusionMode that has the value specified
	 */
	public static CoreExtrusionMode fromValue(int value) {
		// Linear search over the five constants; any value outside 0 to 4 throws instead of
		// returning null.
		CoreExtrusionMode result = null;
		for (CoreExtrusionMode val : CoreExtrusionMode.values()) {
			if (value == val.mValue) {
				result = val;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreExtrusionMode.values()"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return result;
	}

	CoreExtrusionMode(int val) {
		this.mValue = val;
	}

	/**
	 * Returns the numeric representation of this CoreExtrusionMode.
	 *
	 * @return The int value of this CoreExtrusionMode
	 */
	public final int getValue() {
		// This is the number passed to and from the native layer, so the constant values must not
		// be renumbered.
		return mValue;
	}
}
