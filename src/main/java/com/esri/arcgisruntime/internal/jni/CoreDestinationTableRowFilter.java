/*
 * Maps native integer codes to destination table row filters and back, with ALL as 0 and
 * RELATEDONLY as 1.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreDestinationTableRowFilter {

	ALL(0),
	RELATEDONLY(1);
	private final int mValue;

	private CoreDestinationTableRowFilter(int value)
	 {
		mValue = value;
	}

/** Return the CoreDestinationTableRowFilter enum value for the given int. **/
	public static CoreDestinationTableRowFilter fromValue(int enumVal)
	 {
		CoreDestinationTableRowFilter result  = null;
		// Scans the constants in order; an unmatched code such as 2 leaves the result null, which
		// throws UnsupportedOperationException.
		for (CoreDestinationTableRowFilter candidate : CoreDestinationTableRowFilter.values())
		 {
			if (enumVal == candidate.mValue)
			 {
				result = candidate;
				break;
			}
		}
		if (result == null)
		 {
			throw new UnsupportedOperationException("Value " + enumVal + " not found in CoreDestinationTableRowFilter.values()");
		}

		return result;
	}

	public final int getValue()
	 {
		return mValue;
	}
}
