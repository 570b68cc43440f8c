package com.esri.arcgisruntime.internal.jni;

/** CoreGeodatabaseDatasetType enumerates the types of datasets which can be obtained from a Geodatabase.
 * 
 */
public enum CoreGeodatabaseDatasetType {
	/** Indicates that the dataset type is an unknown type. */
	UNKNOWN (-1),
	/** Indicates that the dataset type is a TransportationNetworkDataset. */
	TRANSPORTATIONNETWORKDATASET (0);

	private final int mValue;

	private CoreGeodatabaseDatasetType(int value) {
		this.mValue = value;
	}

	/**
	 * Matches by linear scan over values(). -1 maps to UNKNOWN, but a code with no constant, such
	 * as 5, throws UnsupportedOperationException rather than returning UNKNOWN.
	 */
	public static CoreGeodatabaseDatasetType fromValue(int value) {
		CoreGeodatabaseDatasetType val = null;
		for (CoreGeodatabaseDatasetType type : values()) {
			if (value == type.getValue()) {
				val = type;
				break;
			}
		}
		if (val == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGeodatabaseDatasetType.values()");
		}	
		return val;
	}

	public final int getValue() {
		return this.mValue;
	}
}
