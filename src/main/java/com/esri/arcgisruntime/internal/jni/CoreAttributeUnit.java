/*
 * Enumerates units for a network attribute, each carrying the integer code exchanged with native
 * code; getValue gives the code and fromValue turns a code back into its constant.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Defines the unit used to measure a network attribute.
 */
public enum CoreAttributeUnit {

    /**
     * The unit is unknown.
     *
     */
    UNKNOWN(0),

    /**
     * Inches.
     *
     */
    INCHES(1),

    /**
     * Feet.
     *
     */
    FEET(2),

    /**
     * Yards.
     *
     */
    YARDS(3),

    /**
     * Miles.
     *
     */
    MILES(4),

    /**
     * Millimeters.
     *
     */
    MILLIMETERS(5),

    /**
     * Centimeters.
     *
     */
    CENTIMETERS(6),

    /**
     * Decimeters.
     *
     */
    DECIMETERS(7),

    /**
     * Meters.
     *
     */
    METERS(8),

    /**
     * Kilometers.
     *
     */
    KILOMETERS(9),

    /**
     * Nautical miles.
     *
     */
    NAUTICALMILES(10),

    /**
     * Decimal degrees.
     *
     */
    DECIMALDEGREES(11),

    /**
     * Seconds.
     *
     */
    SECONDS(12),

    /**
     * Minutes.
     *
     */
    MINUTES(13),

    /**
     * Hours.
     *
     */
    HOURS(14),

    /**
     * Days.
     *
     */
    DAYS(15);

    /**
     * Codes run without gaps from 0 for UNKNOWN to 15 for DAYS, but lookup compares this field,
     * not the ordinal.
     */
    private final int mValue;

    private CoreAttributeUnit(int value) {
        this.mValue = value;
    }

    public static CoreAttributeUnit fromValue(int value) {
        CoreAttributeUnit result = null;

        // Linear scan over all 16 constants; the break keeps the first match, so value 8 stops at
        // METERS.
        for (CoreAttributeUnit t : CoreAttributeUnit.values()) {
            if (value == t.mValue) {
                result = t;

                break;
            }
        }

        // Codes outside 0 to 15, such as -1 or 16, throw here rather than mapping to null or
        // UNKNOWN.
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreAttributeUnit.values()");
        }

        return result;
    }

    public final int getValue() {
        return mValue;
    }
}
