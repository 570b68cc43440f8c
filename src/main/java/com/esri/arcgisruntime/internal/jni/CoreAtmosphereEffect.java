/*
 * Maps the three atmosphere effect codes exchanged with native code, 0 to 2, to named constants.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreAtmosphereEffect {
      NONE(0),
      HORIZONONLY(1),
      REALISTIC(2);

    private final int val;

    CoreAtmosphereEffect(int v) {
        this.val = v;
    }

    public final int getValue() {
        return val;
    }

    /**
     * The last matching constant wins, so fromValue(2) returns REALISTIC; an unknown code such as
     * 3 throws UnsupportedOperationException rather than returning null.
     */
    public static CoreAtmosphereEffect fromValue(int v) {
        CoreAtmosphereEffect r = null;
        for (CoreAtmosphereEffect i : CoreAtmosphereEffect.values()) {
            if (v == i.val) {
                r = i;
            }
        }

        if (r == null) {
            throw new UnsupportedOperationException("Value " + v + " not found in " +
                    "CoreAtmosphereEffect.values()");
        }

        return r;
    }
}
