package com.esri.arcgisruntime.internal.jni;

public enum CoreDeviceOrientation {

	/* Device is in portrait orientation */
	PORTRAIT(0),

	/* Device is in landscape-left orientation */
	LANDSCAPELEFT(1),

	/* Device is in reverse portrait orientation */
	REVERSEPORTRAIT(2),

	/* Device is in landscape-right orientation */
	LANDSCAPERIGHT(3);
	private final int mValue;

	private CoreDeviceOrientation(int value)
	 {
		mValue = value;
	}

/** Return the CoreDeviceOrientation enum value for the given int. **/
	public static CoreDeviceOrientation fromValue(int enumVal)
	 {
		// Maps the native int 0 to 3 back onto an orientation by scanning every constant.
		CoreDeviceOrientation result  = null;
		for (CoreDeviceOrientation candidate : CoreDeviceOrientation.values())
		 {
			if (enumVal == candidate.mValue)
			 {
				result = candidate;
				break;
			}
		}
		// Values outside 0 to 3 throw UnsupportedOperationException instead of returning null.
		if (result == null)
		 {
			throw new UnsupportedOperationException("Value " + enumVal + " not found in CoreDeviceOrientation.values()");
		}

		return result;
	}

	public final int getValue()
	 {
		return mValue;
	}
}
