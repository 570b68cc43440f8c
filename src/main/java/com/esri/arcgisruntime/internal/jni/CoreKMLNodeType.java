/*
 * Maps native integer node kinds to Java constants and back. The codes run from -1 for UNKNOWN up
 * to 7 for KMLTOUR, and fromValue finds a code by scanning every constant in declaration order.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLNodeType {
    UNKNOWN(-1),
    KMLDOCUMENT(0),
    KMLFOLDER(1),
    KMLNETWORKLINK(2),
    KMLPLACEMARK(3),
    KMLPHOTOOVERLAY(4),
    KMLGROUNDOVERLAY(5),
    KMLSCREENOVERLAY(6),
    KMLTOUR(7);

    private final int mValue;

    private CoreKMLNodeType(int value) {
        mValue = value;
    }

    public static CoreKMLNodeType fromValue(int value) {
        CoreKMLNodeType result = null;
        for (CoreKMLNodeType enumValue : CoreKMLNodeType.values()) {
            if (value == enumValue.getValue()) {
                result = enumValue;
                break;
            }
        }
        // A code with no constant, such as 8, throws UnsupportedOperationException rather than
        // returning null.
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLNodeType.values()");
        }
        return result;
    }

    public final int getValue() {
        return mValue;
    }

}
