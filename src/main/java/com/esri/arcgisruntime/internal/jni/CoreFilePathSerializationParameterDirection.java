package com.esri.arcgisruntime.internal.jni;

/**
 * The direction of the file path serialization.
*/
public enum CoreFilePathSerializationParameterDirection {
	/// The file paths will be serialized to JSON.
	TOJSON(0),
	/// The file paths will be unserialized from JSON.
	FROMJSON(1);

    private final int mValue;

    CoreFilePathSerializationParameterDirection(int value) {
        mValue = value;
    }

    /**
     * Maps 0 to TOJSON and 1 to FROMJSON. Any other value throws UnsupportedOperationException
     * instead of returning null.
     */
    public static CoreFilePathSerializationParameterDirection fromValue(int value) {
        CoreFilePathSerializationParameterDirection ret = null;
        for (CoreFilePathSerializationParameterDirection e : values()) {
            if (value == e.mValue) {
                ret = e;
                break;
            }
        }
        if (ret == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFilePathSerializationParameterDirection.values()");
        }
        return ret;
    }

	/**
	 * The number passed to native code, so a constant's value must never change.
	 */
	public final int getValue() {
		return mValue;
	}
}
