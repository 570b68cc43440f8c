package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.util.CommandManager;

/**
 * Inverse of AddGeometryCommand: redo removes the geometry, and undo reinstalls the snapshot taken
 * at construction. Each step refreshes the sketch before listeners are notified.
 */
public final class SketchTool$RemoveGeometryCommand implements CommandManager.Command {
    private final Geometry mGeometry;
    private final SketchTool mSketchTool;

    public SketchTool$RemoveGeometryCommand(SketchTool sketchTool, Geometry geometry) {
        this.mSketchTool = sketchTool;
        this.mGeometry = geometry;
    }

    @Override
    public final void redo() {
        this.mSketchTool.removeGeometry();
        this.mSketchTool.updateSketch();
        this.mSketchTool.fireGeometryChanged();
    }

    @Override
    public final void undo() {
        this.mSketchTool.replaceGeometryInternal(this.mGeometry);
        this.mSketchTool.updateSketch();
        this.mSketchTool.fireGeometryChanged();
    }
}
