package com.esri.arcgisruntime.internal.jni;

/**
 * The CoreStretchParametersType enumeration specifies the fixed list of
 * stretching classes that all inherit from the
 * Esri::ArcGISRuntime::StretchParameters abstract base class. Each one of these
 * values corresponds to an (C++) Esri::ArcGISRuntime::StretchParameters
 * subclass, and each such class provides algorithm-specific data members. A
 * CoreStretchParametersType value is intended to provide information to any
 * method that is passed an opaque
 * Esri::ArcGISRuntime::StretchParameters-derived instance.
 */

public enum CoreStretchParametersType {

    /**
     * Unknown stretch type
     */
    UNKNOWN(-1), /**
     * MinMaxStretchParameters
     */
    MINMAXSTRETCHPARAMETERS(0), /**
     * StandardDeviationStretchParameters
     */
    STANDARDDEVIATIONSTRETCHPARAMETERS(1), /**
     * HistogramEqualizationStretchParameters
     */
    HISTOGRAMEQUALIZATIONSTRETCHPARAMETERS(2), /**
     * PercentClipStretchParameters
     */
    PERCENTCLIPSTRETCHPARAMETERS(3);

    private final int mValue;

    private CoreStretchParametersType(int value) {
        mValue = value;
    }

    /**
     * Numeric code exchanged with native methods. Constants are matched by this code, not by
     * declaration order.
     */
    public final int getValue() {
        return mValue;
    }

    /**
     * Maps a native type code back to its constant by a linear search. -1 gives UNKNOWN. A code
     * with no constant, e.g. 4, throws UnsupportedOperationException rather than returning null.
     */
    public static CoreStretchParametersType fromValue(int value) {
        CoreStretchParametersType result = null;
        for (CoreStretchParametersType v : CoreStretchParametersType.values()) {
            if (value == v.mValue) {
                result = v;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value
                    + " not found in CoreStretchParametersType.values()");
        }
        return result;
    }
}
