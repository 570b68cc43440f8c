package com.esri.arcgisruntime.internal.jni;

/**
 * The type of the barrier added by the user.
 */
public enum CoreBarrierType {

    /**
     * The barrier will act as a restriction.
     *
     */
    RESTRICTION(0),

    /**
     * The barrier will add a cost adjustment.
     *
     */
    COSTADJUSTMENT(1);

    /**
     * Code 0 is RESTRICTION and 1 is COSTADJUSTMENT. fromValue throws
     * UnsupportedOperationException for any other code.
     */
    private final int mValue;

    private CoreBarrierType(int value) {
        this.mValue = value;
    }

    public static CoreBarrierType fromValue(int value) {
        CoreBarrierType result = null;

        for (CoreBarrierType t : CoreBarrierType.values()) {
            if (value == t.mValue) {
                result = t;

                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreBarrierType.values()");
        }

        return result;
    }

    public final int getValue() {
        return mValue;
    }
}
