package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.Point;

/**
 * Pairs a callout content type with the leader point. Both fields are set only in the constructor.
 */
public class SketchTool$CalloutInfo {
    private SketchTool$CalloutContentType mCalloutContentType;
    private Point mPoint;
    final SketchTool sketchTool;

    public SketchTool$CalloutInfo(SketchTool sketchTool, SketchTool$CalloutContentType calloutContentType, Point point) {
        this.sketchTool = sketchTool;
        this.mCalloutContentType = calloutContentType;
        this.mPoint = point;
    }

    public SketchTool$CalloutContentType getCalloutContentType() {
        return this.mCalloutContentType;
    }

    public Point getLeaderPoint() {
        return this.mPoint;
    }
}
