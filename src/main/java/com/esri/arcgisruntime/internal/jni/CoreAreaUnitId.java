/*
 * Names the area unit id codes used by native code; apart from OTHER at 0 the codes are sparse, so
 * conversion looks each code up rather than indexing.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreAreaUnitId {
    OTHER(0), HECTARES(109401), ACRES(109402), SQUAREMETERS(109404),
    SQUAREFEET(109405), SQUAREKILOMETERS(109414), SQUAREMILES(109439),
    SQUAREYARDS(109442), SQUAREDECIMETERS(109450), SQUARECENTIMETERS(109451),
    SQUAREMILLIMETERS(109452);

    private final int val;

    CoreAreaUnitId(int v) {
        this.val = v;
    }

    public final int getValue() {
        return val;
    }

    /**
     * fromValue(109404) returns SQUAREMETERS, while a code lying between listed ones, such as
     * 109403, throws UnsupportedOperationException.
     */
    public static CoreAreaUnitId fromValue(int v) {
        CoreAreaUnitId r = null;
        for (CoreAreaUnitId i : CoreAreaUnitId.values()) {
            if (v == i.val) {
                r = i;
            }
        }

        if (r == null) {
            throw new UnsupportedOperationException("Value " + v + " not found in " +
                    "CoreAreaUnitId.values()");
        }

        return r;
    }
}
