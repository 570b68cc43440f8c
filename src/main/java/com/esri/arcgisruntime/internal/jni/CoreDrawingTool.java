package com.esri.arcgisruntime.internal.jni;

/**
 * Codes run contiguously from -1 to 14. NONE is 7, a real tool code distinct from UNKNOWN at -1,
 * so no drawing mode and unknown stay separate.
 */
public enum CoreDrawingTool {
    /**
     * Unknown No Drawing Tool.
     */
    UNKNOWN(-1),

    /**
     * AutoCompletePolygon Auto-complete polygon drawing tool.
     */
    AUTOCOMPLETEPOLYGON(0),

    /**
     * Circle Circle drawing tool.
     */
    CIRCLE(1),

    /**
     * DownArrow Down arrow drawing tool.
     */
    DOWNARROW(2),

    /**
     * Ellipse Ellipse drawing tool.
     */
    ELLIPSE(3),

    /**
     * FreeHand Freehand drawing tool.
     */
    FREEHAND(4),

    /**
     * LeftArrow Left arrow drawing tool.
     */
    LEFTARROW(5),

    /**
     * Line Line drawing tool.
     */
    LINE(6),

    /**
     * NoneMode No drawing mode.
     */
    NONE(7),

    /**
     * Point Point drawing tool.
     */
    POINT(8),

    /**
     * Polygon Polygon drawing tool.
     */
    POLYGON(9),

    /**
     * Rectangle Rectangle drawing tool.
     */
    RECTANGLE(10),

    /**
     * RightArrow Right arrow drawing tool.
     */
    RIGHTARROW(11),

    /**
     * Text Text drawing tool.
     */
    TEXT(12),

    /**
     * Triangle Triangle drawing tool.
     */
    TRIANGLE(13),

    /**
     * UpArrow Up arrow drawing tool.
     */
    UPARROW(14);


    private final int mValue;

    private CoreDrawingTool(int value) {
        mValue = value;
    }

    /**
     * Linear scan over 16 constants. Codes below -1 or above 14 throw
     * UnsupportedOperationException.
     */
    public static CoreDrawingTool fromValue(int value) {
        CoreDrawingTool ret = null;
        for (CoreDrawingTool e : values()) {
            if (value == e.mValue) {
                ret = e;
                break;
            }
        }
        if (ret == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreDrawingTool.values()");
        }
        return ret;
    }

    public final int getValue() {
        return mValue;
    }
};
