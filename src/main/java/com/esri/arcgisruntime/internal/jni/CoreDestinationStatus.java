package com.esri.arcgisruntime.internal.jni;

public enum CoreDestinationStatus {

	/* Destination not reached */
	NOTREACHED(0),

	/* Approaching destination */
	APPROACHING(1),

	/* Reached destination */
	REACHED(2);
	private final int mValue;

	private CoreDestinationStatus(int value)
	 {
		mValue = value;
	}

/** Return the CoreDestinationStatus enum value for the given int. **/
	public static CoreDestinationStatus fromValue(int enumVal)
	 {
		// Linear scan over values(); with three constants the cost is negligible and no lookup map
		// is kept.
		CoreDestinationStatus result  = null;
		for (CoreDestinationStatus candidate : CoreDestinationStatus.values())
		 {
			if (enumVal == candidate.mValue)
			 {
				result = candidate;
				break;
			}
		}
		// Unknown ints fail loudly rather than mapping to null, so callers never see a null
		// status.
		if (result == null)
		 {
			throw new UnsupportedOperationException("Value " + enumVal + " not found in CoreDestinationStatus.values()");
		}

		return result;
	}

	public final int getValue()
	 {
		return mValue;
	}
}
