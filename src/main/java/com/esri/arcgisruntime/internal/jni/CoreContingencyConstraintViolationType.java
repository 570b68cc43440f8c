package com.esri.arcgisruntime.internal.jni;

/**
 * Indicates the type of violation.
 */
public enum CoreContingencyConstraintViolationType {
	/**
	 * The constraint fired is a warning.
	 */
	WARNING(0),


	/**
	 * The constraint fired is an error.
	 */
	ERROR(1)

	;
	private final int mValue;

	/**
	 * 0 and 1 must match the native codes read by fromValue.
	 */
	CoreContingencyConstraintViolationType(int value) {
		mValue = value;
	}

	/**
	 * An unmatched integer throws UnsupportedOperationException. It never returns null.
	 */
	public static CoreContingencyConstraintViolationType fromValue(int value) {
		CoreContingencyConstraintViolationType valFound = null;
		for (CoreContingencyConstraintViolationType v : values()) {
			if (value == v.mValue) {
				valFound = v;
				break;
				}
		}
		if (valFound == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreContingencyConstraintViolationType.values()");
			}
		return valFound;
		}

	public final int getValue() {
		return mValue;
		}
	}
