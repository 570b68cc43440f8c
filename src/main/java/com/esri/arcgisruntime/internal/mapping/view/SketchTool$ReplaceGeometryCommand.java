package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.util.CommandManager;

/**
 * Undoable swap of the whole geometry between two snapshots: undo reinstalls mOld and redo mNew.
 * Each step replaces, then refreshes the sketch, then notifies.
 */
public final class SketchTool$ReplaceGeometryCommand implements CommandManager.Command {
    private final Geometry mNew;
    private final Geometry mOld;
    private final SketchTool mSketchTool;

    public SketchTool$ReplaceGeometryCommand(SketchTool sketchTool, Geometry oldGeometry, Geometry newGeometry) {
        this.mSketchTool = sketchTool;
        this.mOld = oldGeometry;
        this.mNew = newGeometry;
    }

    @Override
    public final void redo() {
        this.mSketchTool.replaceGeometryInternal(this.mNew);
        this.mSketchTool.updateSketch();
        this.mSketchTool.fireGeometryChanged();
    }

    @Override
    public final void undo() {
        this.mSketchTool.replaceGeometryInternal(this.mOld);
        this.mSketchTool.updateSketch();
        this.mSketchTool.fireGeometryChanged();
    }
}
