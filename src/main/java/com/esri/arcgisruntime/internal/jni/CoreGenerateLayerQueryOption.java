/*
 * Lists the generate-layer query options together with the int codes exchanged with native code,
 * and turns a code back into its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGenerateLayerQueryOption {

    ALL(0), NONE(1), USEFILTER(2);

    private final int mValue;

    CoreGenerateLayerQueryOption(int value) {
        mValue = value;
    }

    /**
     * Scans values() for a matching code, so 2 gives USEFILTER; an unknown code such as 3 throws
     * UnsupportedOperationException instead of returning null.
     */
    public static CoreGenerateLayerQueryOption fromValue(int value) {
        CoreGenerateLayerQueryOption result = null;
        for (CoreGenerateLayerQueryOption coreGenerateLayerQueryOption : CoreGenerateLayerQueryOption
                .values()) {
            if (value == coreGenerateLayerQueryOption.mValue) {
                result = coreGenerateLayerQueryOption;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value
                    + " not found in CoreGenerateLayerQueryOption.values()");
        }
        return result;
    }

    public final int getValue() {
        return mValue;
    }
}
