/*
 * Maps the integer feed type codes from native code to enum constants and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeotriggerFeedType {
    LOCATIONGEOTRIGGERFEED(0);

    private final int mValue;

    CoreGeotriggerFeedType(int value) {
        mValue = value;
    }

    /**
     * Linear search over the constants: fromValue(0) gives LOCATIONGEOTRIGGERFEED, and any other
     * code, such as 1, throws UnsupportedOperationException rather than returning null.
     */
    public static CoreGeotriggerFeedType fromValue(int value) {
        CoreGeotriggerFeedType foundValue = null;
        for (CoreGeotriggerFeedType candidateValue :
            CoreGeotriggerFeedType.values()) {
            if (value == candidateValue.mValue) {
                foundValue = candidateValue;
                break;
            }
        }

        if (null == foundValue) {
            throw new UnsupportedOperationException(
                   "Value " + value + " not found in CoreGeotriggerFeedType.values()");
        }

        return foundValue;
    }

    public final int getValue() {
        return mValue;
    }
}
