/*
 * Maps the integer codes exchanged with native code to Arcade expression return type constants and
 * back: getValue gives a constant's code and fromValue resolves a code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreArcadeExpressionReturnType {
    AUTOMATIC(0),
    NUMBER(1),
    STRING(2),
    DICTIONARY(3),
    ANY(4),
    BOOLEAN(5),
    DATE(6),
    DATEONLY(7),
    TIMEONLY(8),
    TIMESTAMPOFFSET(9);

    private final int val;

    CoreArcadeExpressionReturnType(int v) {
        this.val = v;
    }

    public final int getValue() {
        return val;
    }

    /**
     * Scans every constant and keeps the match, so fromValue(3) returns DICTIONARY; a code outside
     * 0 to 9, such as 10, throws UnsupportedOperationException instead of returning null.
     */
    public static CoreArcadeExpressionReturnType fromValue(int v) {
        CoreArcadeExpressionReturnType r = null;
        for (CoreArcadeExpressionReturnType i : CoreArcadeExpressionReturnType.values()) {
            if (v == i.val) {
                r = i;
            }
        }

        if (r == null) {
            throw new UnsupportedOperationException("Value " + v + " not found in " +
                    "CoreArcadeExpressionReturnType.values()");
        }

        return r;
    }
}
