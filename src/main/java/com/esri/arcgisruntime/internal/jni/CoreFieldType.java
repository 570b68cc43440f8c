package com.esri.arcgisruntime.internal.jni;

/**
 * Type of a field.
*/
public enum CoreFieldType {
	/**
	 * Unknown field type.
	 */
	 UNKNOWN(-1),
	/**
	 * 16-bit signed integer.
	 */
	 INT16(0),
	/**
	 * 32-bit signed integer.
	 */
	 INT32(1),
	/**
	 * 64-bit signed integer.
	 */
	 INT64(2),
	/**
	 * String representation of a GUID.
	 */
	 GUID(3),
	/**
	 * 32-bit floating point number.
	 */
	 FLOAT32(4),
	/**
	 * 64-bit floating point number.
	 */
	 FLOAT64(5),
	/**
	 * Datetime value.
	 */
	 DATE(6),
	/**
	 * Text string value.
	 */
	 TEXT(7),
	/**
	 * Object identifier.
	 */
	 OID(8),
	/**
	 * Object global identification.
	 */
	 GLOBALID(9),
	/**
	 * Binary large object.
	 */
	 BLOB(10),
	/**
	 * Geometry shape information.
	 */
	 GEOMETRY(11),
	/**
	 * Raster Image value.
	 */
	 RASTER(12),
	/**
	 * XML value.
	 */
	 XML(13),
	/**
	 * Datetime value, only containing a date component.
	 */
	 DATEONLY(14),
	/**
	 * Datetime value, only containing a time component.
	 */
	 TIMEONLY(15),
	/**
	 * Datetime value paired with a UTC offset.
	 */
	 TIMESTAMPOFFSET(16);

    private final int mValue;

    CoreFieldType(int value) {
        mValue = value;
    }

    /**
     * Linear search over every constant. Any int without a matching constant throws
     * UnsupportedOperationException rather than returning null. For example, 17 throws, while -1
     * maps to UNKNOWN.
     */
    public static CoreFieldType fromValue(int value) {
        CoreFieldType ret = null;
        for (CoreFieldType e : values()) {
            if (value == e.mValue) {
                ret = e;
                break;
            }
        }
        if (ret == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFieldType.values()");
        }
        return ret;
    }

	/**
	 * This value is the code handed to native methods. Constants must keep their numbers even if
	 * they are reordered.
	 */
	public final int getValue() {
		return mValue;
	}
}
