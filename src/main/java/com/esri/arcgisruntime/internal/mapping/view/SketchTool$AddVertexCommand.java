package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.util.CommandManager;

/**
 * Undoable insertion of one vertex at (mPartIndex, mPointIndex). Undo removes that same position,
 * so the part's indices must not shift between the two steps.
 */
public final class SketchTool$AddVertexCommand implements CommandManager.Command {
    private final Point mPoint;
    private final int mPartIndex;
    private final int mPointIndex;
    private final SketchTool mSketchTool;

    public SketchTool$AddVertexCommand(SketchTool sketchTool, int partIndex, int pointIndex, Point point) {
        this.mSketchTool = sketchTool;
        this.mPartIndex = partIndex;
        this.mPointIndex = pointIndex;
        this.mPoint = point;
    }

    @Override
    public final void redo() {
        this.mSketchTool.insertPointInPart(this.mPartIndex, this.mPointIndex, this.mPoint);
        this.mSketchTool.updateSketch();
        this.mSketchTool.selectVertex(this.mPartIndex, this.mPointIndex);
        this.mSketchTool.fireGeometryChanged();
    }

    @Override
    public final void undo() {
        this.mSketchTool.removePointInPart(this.mPartIndex, this.mPointIndex);
        this.mSketchTool.updateSketch();
        // After removal the vertex before the inserted one is selected, e.g. pointIndex 3 selects
        // 2. An insertion at index 0 leaves nothing before it, so the selection is cleared.
        int previousIndex = this.mPointIndex - 1;
        if (previousIndex < 0) {
            this.mSketchTool.selectVertex(null);
        } else {
            this.mSketchTool.selectVertex(this.mPartIndex, previousIndex);
        }
        this.mSketchTool.fireGeometryChanged();
    }
}
