/*
 * Tells the two native array kinds apart by code, so CoreArray.createFromHandle can choose between
 * the plain and the observable wrapper.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreArrayType {
    ARRAY(0), ARRAYOBSERVABLE(1);

    private final int val;

    CoreArrayType(int v) {
        this.val = v;
    }

    public final int getValue() {
        return val;
    }

    /**
     * fromValue(1) returns ARRAYOBSERVABLE; any code other than 0 or 1 throws
     * UnsupportedOperationException.
     */
    public static CoreArrayType fromValue(int v) {
        CoreArrayType r = null;
        for (CoreArrayType i : CoreArrayType.values()) {
            if (v == i.val) {
                r = i;
            }
        }

        if (r == null) {
            throw new UnsupportedOperationException("Value " + v + " not found in " +
                    "CoreArrayType.values()");
        }

        return r;
    }
}
