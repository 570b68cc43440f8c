package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.GeometryType;

@Deprecated(since = "200.2.0", forRemoval = true)
public final class FreehandSketchTool$FreehandPolylineSketchTool extends FreehandSketchTool
{
    public FreehandSketchTool$FreehandPolylineSketchTool(final MapViewImpl mapViewImpl, final SketchEditorImpl sketchEditorImpl) {
        // No fill graphic is created, so updateSketch draws only the part outlines.
        super(mapViewImpl, sketchEditorImpl);
    }
    
    @Override
    public final GeometryType getGeometryType() {
        return GeometryType.POLYLINE;
    }
}
