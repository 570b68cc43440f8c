package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.util.CommandManager;

/**
 * Undoable move of the whole geometry, held as two full snapshots. Undo reinstalls mFromGeometry
 * and redo mToGeometry, so neither depends on the current geometry.
 */
public final class SketchTool$MoveGeometryCommand implements CommandManager.Command {
    private final Geometry mFromGeometry;
    private final Geometry mToGeometry;
    private final SketchTool mSketchTool;

    public SketchTool$MoveGeometryCommand(SketchTool sketchTool, Geometry fromGeometry, Geometry toGeometry) {
        this.mSketchTool = sketchTool;
        this.mFromGeometry = fromGeometry;
        this.mToGeometry = toGeometry;
    }

    @Override
    public final void redo() {
        this.mSketchTool.replaceGeometryInternal(this.mToGeometry);
        this.mSketchTool.updateSketch();
        this.mSketchTool.fireGeometryChanged();
    }

    @Override
    public final void undo() {
        this.mSketchTool.replaceGeometryInternal(this.mFromGeometry);
        this.mSketchTool.updateSketch();
        this.mSketchTool.fireGeometryChanged();
    }
}
