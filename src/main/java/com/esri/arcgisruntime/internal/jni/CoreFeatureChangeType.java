package com.esri.arcgisruntime.internal.jni;

/**
 * The different types of changes that can occur.
 */
public enum CoreFeatureChangeType {

    /**
     * A change to a feature geometry occurred.
     */
    GEOMETRY(1),

    /**
     * A change to a feature attributes occurred.
     */
    ATTRIBUTES(2),

    /**
     * A change to a feature attributes and geometry occurred.
     */
    ATTRIBUTESANDGEOMETRY(3);

    private final int mValue;

    /**
     * The int values must match the native change codes, because fromValue searches by value, not
     * by ordinal.
     */
    CoreFeatureChangeType(int value) {
        mValue = value;
    }

    /**
     * Returns the enumeration corresponding to the given value.
     *
     * @param value the value
     * @return the enumeration corresponding to the given value
     * @throws UnsupportedOperationException if no enumeration has the given value
     */
    public static CoreFeatureChangeType fromValue(int value) {
        CoreFeatureChangeType choice = null;

        // A linear scan is fine, since there are only three constants.
        for (CoreFeatureChangeType c : CoreFeatureChangeType.values()) {
            if (value == c.mValue) {
                choice = c;
                break;
            }
        }

        // Unknown native values throw instead of returning null, so callers never have to check
        // for null.
        if (choice == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureChangeType.values()");
        }

        return choice;
    }

    /**
     * Gets the value.
     */
    public final int getValue() {
        return mValue;
    }
}
