/*
 * Maps HTTP operation kinds to their native int codes and back; UNKNOWN holds -1.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreHTTPOperation {
    UNKNOWN(-1),

    GET(0),

    POST(1),

    MULTIPARTPOST(2),

    RAWPOST(3);

    /**
     * Uses the same scan as the other enums. fromValue(-1) gives UNKNOWN and fromValue(3) gives
     * RAWPOST, while any code outside -1 to 3 throws UnsupportedOperationException.
     */
    public static CoreHTTPOperation fromValue(int value) {
        CoreHTTPOperation result = null;
        for (CoreHTTPOperation t : values()) {
            if (value == t.mValue) {
                result = t;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException(
                "Value " + value + " not found in CoreHTTPOperation.values()");
        }
        return result;
    }

    private final int mValue;

    CoreHTTPOperation(int value) {
        mValue = value;
    }

    public final int getValue() {
        return mValue;
    }

}
