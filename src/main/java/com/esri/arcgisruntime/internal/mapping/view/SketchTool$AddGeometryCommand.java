package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.util.CommandManager;

/**
 * Undoable creation of the sketch geometry: redo installs mGeometry and undo removes it. Each step
 * refreshes the sketch before listeners hear of the change.
 */
public final class SketchTool$AddGeometryCommand implements CommandManager.Command {
    private final Geometry mGeometry;
    private final SketchTool mSketchTool;

    public SketchTool$AddGeometryCommand(SketchTool sketchTool, Geometry geometry) {
        this.mSketchTool = sketchTool;
        this.mGeometry = geometry;
    }

    @Override
    public final void redo() {
        this.mSketchTool.replaceGeometryInternal(this.mGeometry);
        this.mSketchTool.updateSketch();
        this.mSketchTool.fireGeometryChanged();
    }

    @Override
    public final void undo() {
        this.mSketchTool.removeGeometry();
        this.mSketchTool.updateSketch();
        this.mSketchTool.fireGeometryChanged();
    }
}
