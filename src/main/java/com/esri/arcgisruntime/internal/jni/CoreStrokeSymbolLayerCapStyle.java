package com.esri.arcgisruntime.internal.jni;

/**
 * The StrokeSymbolLayerCapStyle enumeration lists the different options for
 * finishing how the end points are configured to the Esri::ArcGISRuntime::Line
 * geometry.
 */

public enum CoreStrokeSymbolLayerCapStyle {

    /**
     * Choose to finish this line segment as a simple cut-off at the endpoint
     * itself.
     */
    BUTT(0), /**
     * Choose to finish this line segment with the line's ending rounded into a
     * half-circle shape.
     */
    ROUND(1), /**
     * Choose to finish this line segment with the line's ending proceeding past
     * the endpoint in a rectangular shape.
     */
    SQUARE(2);

    /**
     * Code exchanged with native methods: BUTT 0, ROUND 1, SQUARE 2.
     */
    private final int mValue;

    private CoreStrokeSymbolLayerCapStyle(int value) {
        mValue = value;
    }

    public final int getValue() {
        return mValue;
    }

    /**
     * Maps a native code back to its constant. Any other code, e.g. 3 or -1, throws
     * UnsupportedOperationException; this enum has no UNKNOWN fallback.
     */
    public static CoreStrokeSymbolLayerCapStyle fromValue(int value) {
        CoreStrokeSymbolLayerCapStyle result = null;
        for (CoreStrokeSymbolLayerCapStyle v : CoreStrokeSymbolLayerCapStyle
                .values()) {
            if (value == v.mValue) {
                result = v;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException(
                    "Value "
                            + value
                            + " not found in CoreStrokeSymbolLayerCapStyle.values()");
        }
        return result;
    }
}
